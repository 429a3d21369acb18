// Stand-in for the ad network's SDK (not served by any registry): a native ad for a placement id.
// a(listener) sets its listener, a() loads: loaded on the main looper for a non-empty id, an error
// for an empty one. Its texts name the placement; a(view) makes a click on the view an ad click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class v implements a_2 {
    private final String placementId;
    private i listener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public v(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void a(ac image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(image.color));
    }

    public void a(i listener) {
        this.listener = listener;
    }

    public void a() {
        handler.post(new Runnable() {
            public void run() {
                if (listener == null) return;
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(v.this, new h(1001, "No fill: empty placement id"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(v.this);
                }
            }
        });
    }

    public String g() {
        return loaded ? "Ad for placement " + placementId : null;
    }

    public String h() {
        return loaded ? "A native ad served to " + placementId : null;
    }

    public ac e() {
        return loaded ? new ac(0xFF1E88E5) : null;
    }

    public String j() {
        return loaded ? "Install" : null;
    }

    public void a(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (listener != null) listener.onAdClicked(v.this);
            }
        });
    }
}
