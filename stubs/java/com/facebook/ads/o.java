// Stand-in for the ad network's SDK (not served by any registry): an interstitial for a placement id.
// A load reports loaded on the main looper for a non-empty id and an error for an empty one;
// a show reports displayed, then dismissed; a destroyed ad reports nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o implements a_2 {
    private final String placementId;
    private u listener;
    private boolean loaded;
    private boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public o(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(u listener) {
        this.listener = listener;
    }

    public void a() {
        handler.post(new Runnable() {
            public void run() {
                if (destroyed || listener == null) return;
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(o.this, new h(1001, "No fill: empty placement id"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(o.this);
                }
            }
        });
    }

    public boolean c() {
        if (!loaded || destroyed) return false;
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                if (destroyed || listener == null) return;
                listener.onInterstitialDisplayed(o.this);
                listener.onInterstitialDismissed(o.this);
            }
        });
        return true;
    }

    public void b() {
        destroyed = true;
    }
}
