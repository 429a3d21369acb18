package com.pelderen.livewallpapermagic.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Covers the screen with a progress view while the opening ad loads.
 */
public class LoadingScreenDialog extends Dialog {

    public LoadingScreenDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    /**
     * An ad is ready: the loader ends, and its dismiss listener decides what to show.
     */
    public void adLoaded() {
        dismiss();
    }
}
