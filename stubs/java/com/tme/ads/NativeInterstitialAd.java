// Stand-in for the maker's ad SDK (not served by any registry): a native ad shown as an interstitial,
// built with (activity, key, rate). A load reports loaded on the main looper for a non-empty key and an
// error for an empty one; a show reports displayed, then dismissed; a destroyed ad reports nothing.
package com.tme.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class NativeInterstitialAd implements Ad {
    private final String key;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeInterstitialAd(Activity activity, String key, int rate) {
        this.key = key;
    }

    // How the ad is presented (as an interstitial, with a web action) makes no difference here.
    public void setInterstitial(boolean isInterstitial) {
    }

    public void setWebAction(boolean isWebAction) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            public void run() {
                if (destroyed || listener == null) return;
                if (key == null || key.isEmpty()) {
                    listener.onError(NativeInterstitialAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill: empty key"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(NativeInterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        if (!loaded || destroyed) return;
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                if (destroyed || listener == null) return;
                listener.onInterstitialDisplayed(NativeInterstitialAd.this);
                listener.onInterstitialDismissed(NativeInterstitialAd.this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
