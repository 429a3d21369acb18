// Stand-in for the Audience Network SDK, whose ads come from its servers, which this machine can't reach:
// a native ad for a placement id. setAdListener sets its listener, loadAd loads: loaded on the main
// looper for a non-empty id, an error for an empty one. Its texts name the placement; its images are
// plain colours; registerViewForInteraction makes a click on the view an ad click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(image.color));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            public void run() {
                if (listener == null) return;
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill: empty placement id"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return loaded ? "Ad for placement " + placementId : null;
    }

    public String getAdSubtitle() {
        return loaded ? "A native ad served to " + placementId : null;
    }

    public Image getAdIcon() {
        return loaded ? new Image(0xFF1E88E5) : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (listener != null) listener.onAdClicked(NativeAd.this);
            }
        });
    }

    /**
     * An ad image, here a plain colour.
     */
    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
