package com.pelderen.livewallpapermagic.views;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.pelderen.livewallpapermagic.R;

/**
 * Covers the screen with balloons to celebrate an applied theme.
 */
public class BalloonCoverDialog extends Dialog {

    public BalloonCoverDialog(Activity activity) {
        super(activity);
        ImageView balloon = new ImageView(activity);
        balloon.setImageResource(R.drawable.balloon);
        setContentView(balloon);
    }
}
