/*
 * A process-wide singleton created lazily. getInstance is synchronized, so concurrent first calls
 * build only one instance; setContext just stores the context.
 */
package com.pelderen.livewallpapermagic.util;

import android.content.Context;

public class DynamicPackageName {
    private static DynamicPackageName instance;
    private Context context;

    public static synchronized DynamicPackageName getInstance() {
        if (instance == null) instance = new DynamicPackageName();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
