package com.pelderen.livewallpapermagic.util;

import android.content.Context;
import android.util.Log;

/**
 * There is no analytics server here: each screen and timing is written to the log.
 */
public class AnalyticsUtil {
    private static final String TAG = "Analytics";
    private static AnalyticsUtil instance;
    private Context context;

    public static synchronized AnalyticsUtil getInstance() {
        if (instance == null) instance = new AnalyticsUtil();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void sendScreen(String screenName) {
        Log.i(TAG, "screen " + screenName);
    }

    public void sendTimeEvent(String name, long time) {
        Log.i(TAG, "time " + name + " " + time);
    }
}
