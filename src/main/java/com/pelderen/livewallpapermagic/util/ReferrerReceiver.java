/*
 * Receives the install referrer broadcast, hands it to the analytics campaign receiver, then sends
 * a non-empty referrer with the device's Android ID to the harvester REST API.
 */
package com.pelderen.livewallpapermagic.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.pelderen.livewallpapermagic.api.NetService;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReferrerReceiver extends CampaignTrackingReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Let the analytics campaign receiver handle the referrer first.
        super.onReceive(context, intent);

        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The referrer extra may be absent, which yields null.
        final String referrer = intent.getStringExtra("referrer");
        Log.d("DEVLOG", "referrer");
        // A missing or empty referrer is not reported.
        if (referrer != null && referrer.length() >= 1) {
            // The call runs asynchronously; the callback only logs on success and does nothing on
            // failure, so a failed report is not retried.
            NetService.getRestApi("harvester", context)
                    .logReferrer(androidId, referrer, new Callback<Object>() {

                        @Override
                        public void success(Object result, Response response) {
                            Log.d("DEVLOG", "Refferer is " + referrer);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });

        }

    }
}
