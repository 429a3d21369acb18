/*
 * Wraps a NativeInterstitialAd from com.tme.ads behind the TMEInterstitial base under the name
 * "t-me", and uses the Facebook InterstitialAdListener interface for its events. The constructor
 * registers the Facebook test device and sets the ad's interstitial, web action and video size
 * options. load starts a request and show displays the ad. The listener is attached in resume, and
 * it forwards load, close, error and click events, or stores them in mStateInPause while paused.
 */
package com.pelderen.livewallpapermagic.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tme.ads.NativeInterstitialAd;
import com.pelderen.livewallpapermagic.advertising.AdvertisingError;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitial;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitialCallbacks;

public class TMECustomInterstitialFacebook extends TMEInterstitial {
    /**
     * While paused, every event except clicks overwrites the single mStateInPause value instead of
     * being forwarded.
     */
    private InterstitialAdListener facebookListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (mPaused) {
                mStateInPause = TMEInterstitial.StateInPause.ad_failed;
            } else {
                adFailed(new AdvertisingError(adError.getErrorCode(), adError.getErrorMessage()));
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            adClicked();
        }
    };
    private NativeInterstitialAd nativeAd;

    public TMECustomInterstitialFacebook(int ordering,
                                         TMEInterstitialCallbacks delegate,
                                         Activity currentActivity,
                                         String key,
                                         boolean isInterstitial,
                                         boolean isWebAction,
                                         int videoSize) {
        super("t-me", ordering, delegate, currentActivity);
        Log.d(mName, isInterstitial + " " + isWebAction + " " + videoSize);
        FacebookUtils.setup();
        // currentActivity is used directly here, so it must not be null.
        nativeAd = new NativeInterstitialAd(currentActivity, key, videoSize);
        nativeAd.setInterstitial(isInterstitial);
        nativeAd.setWebAction(isWebAction);
    }

    @Override
    public void load() {
        // The state becomes loading before the request, and an exception from loadAd is swallowed,
        // so the state stays at loading.
        mState = States.loading;
        try {
            nativeAd.loadAd();
        } catch (Exception e) {
        }
    }

    @Override
    public void show(String location) {
        super.show(location);
        nativeAd.show();
    }


    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity currentActivity) {
        super.resume(delegate, currentActivity);
        // The listener is attached here, so events from nativeAd reach this object only after
        // resume has run.
        nativeAd.setAdListener(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        // nativeAd.destroy() is called before the listener is cleared, and the fields are nulled last,
        // so any later call on this object fails.
        nativeAd.destroy();
        nativeAd.setAdListener(null);
        facebookListener = null;
        nativeAd = null;
    }
}
