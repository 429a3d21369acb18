// Stand-in for the Audience Network SDK, whose ads come from its servers, which this machine can't reach:
// shows a native ad's cover image, here a plain colour.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setImageDrawable(new ColorDrawable(0xFF90CAF9));
    }
}
