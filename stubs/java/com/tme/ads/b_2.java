// Stand-in for the maker's ad SDK (not served by any registry): a native ad shown as an interstitial,
// built with (activity, key, rate). a() loads, b() shows, d() destroys, a(listener) sets the listener.
// A load reports loaded on the main looper for a non-empty key and an error for an empty one; a show
// reports displayed, then dismissed; a destroyed ad reports nothing.
package com.tme.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.u;

public class b_2 implements a_2 {
    private final String key;
    private u listener;
    private boolean loaded;
    private boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b_2(Activity activity, String key, int rate) {
        this.key = key;
    }

    // How the ad is presented (as an interstitial, with a web action) makes no difference here.
    public void a(boolean isInterstitial) {
    }

    public void b(boolean isWebAction) {
    }

    public void a(u listener) {
        this.listener = listener;
    }

    public void a() {
        handler.post(new Runnable() {
            public void run() {
                if (destroyed || listener == null) return;
                if (key == null || key.isEmpty()) {
                    listener.onError(b_2.this, new h(1001, "No fill: empty key"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(b_2.this);
                }
            }
        });
    }

    public void b() {
        if (!loaded || destroyed) return;
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                if (destroyed || listener == null) return;
                listener.onInterstitialDisplayed(b_2.this);
                listener.onInterstitialDismissed(b_2.this);
            }
        });
    }

    public void d() {
        destroyed = true;
    }
}
