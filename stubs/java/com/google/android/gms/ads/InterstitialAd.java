// Stand-in for the ad network's SDK (not served by any registry): an interstitial.
// a(unitId) sets its unit, a(listener) its listener, a(request) loads, a() shows. A load reports
// loaded on the main looper for a non-empty unit and an error for an empty one; a show reports
// opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
    public static final int ERROR_CODE_NO_FILL = 3;
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        handler.post(new Runnable() {
            public void run() {
                if (listener == null) return;
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                } else {
                    loaded = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void a() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                if (listener == null) return;
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
