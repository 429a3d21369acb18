/*
 * A process-wide singleton built lazily under a synchronized getInstance. It only stores the
 * Context passed to setContext.
 */
package com.pelderen.livewallpapermagic.util;

import android.content.Context;

public class Experiments {
    private static Experiments instance;
    private Context context;

    public static synchronized Experiments getInstance() {
        if (instance == null) instance = new Experiments();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
