package com.pelderen.livewallpapermagic.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelderen.livewallpapermagic.R;

public class Utils {
    /**
     * Opens the Play Store's search for the developer's apps.
     */
    public static void moreApps(Activity activity) {
        openGooglePlay(activity, "market://search?q=pub:" + activity.getString(R.string.developer_name));
    }

    public static void openGooglePlay(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
