// Stand-in for the ad network's SDK (not served by any registry): shows a native ad's cover image,
// here a plain colour.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(v nativeAd) {
        setImageDrawable(new ColorDrawable(0xFF90CAF9));
    }
}
