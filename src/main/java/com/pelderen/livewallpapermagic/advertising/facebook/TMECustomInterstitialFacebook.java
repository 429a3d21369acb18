package com.pelderen.livewallpapermagic.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.u;
import com.tme.ads.b_2;
import com.pelderen.livewallpapermagic.advertising.AdvertisingError;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitial;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitialCallbacks;

public class TMECustomInterstitialFacebook extends TMEInterstitial {
    /**
     * This listener is attached only in resume, not in the constructor, so no callbacks are
     * delivered before the first resume.
     */
    private u facebookListener = new u() {
        @Override
        public void onInterstitialDisplayed(a_2 ad) {

        }

        @Override
        public void onInterstitialDismissed(a_2 ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }

        @Override
        public void onError(a_2 ad, h adError) {
            if (mPaused) {
                mStateInPause = TMEInterstitial.StateInPause.ad_failed;
            } else {
                adFailed(new AdvertisingError(adError.a(), adError.b()));
            }
        }

        @Override
        public void onAdLoaded(a_2 ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onAdClicked(a_2 ad) {
            adClicked();
        }
    };
    private b_2 nativeAd;

    public TMECustomInterstitialFacebook(int ordering,
                                         TMEInterstitialCallbacks delegate,
                                         Activity currentActivity,
                                         String key,
                                         boolean isInterstitial,
                                         boolean isWebAction,
                                         int videoSize) {
        super("t-me", ordering, delegate, currentActivity);
        // Logs the three settings under mName.
        Log.d(mName, isInterstitial + " " + isWebAction + " " + videoSize);
        // Runs before nativeAd is created.
        FacebookUtils.setup();
        nativeAd = new b_2(currentActivity, key, videoSize);
        nativeAd.a(isInterstitial);
        nativeAd.b(isWebAction);
    }

    @Override
    public void load() {
        mState = States.loading;
        try {
            // Any exception is ignored, and the state stays loading instead of becoming invalid.
            nativeAd.a();
        } catch (Exception e) {
        }
    }

    @Override
    public void show(String location) {
        super.show(location);
        nativeAd.b();
    }


    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity currentActivity) {
        super.resume(delegate, currentActivity);
        nativeAd.a(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        // nativeAd.d() is called before the listener is cleared, and the fields are nulled last,
        // so any later call on this object fails.
        nativeAd.d();
        nativeAd.a((u) null);
        facebookListener = null;
        nativeAd = null;
    }
}
