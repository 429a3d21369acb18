// Stand-in for the ad network's SDK (not served by any registry): the ad choices label of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class b_2 extends TextView {

    public b_2(Context context, v nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
