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

    /**
     * Opens a package's page in the Play Store.
     */
    public static void openStore(String pkg, Activity activity) {
        openGooglePlay(activity, "market://details?id=" + pkg);
    }

    public static void openGooglePlay(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
