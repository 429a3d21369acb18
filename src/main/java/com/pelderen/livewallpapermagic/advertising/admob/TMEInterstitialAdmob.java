/*
 * Adapts an AdMob InterstitialAd to the TMEInterstitial base under the name "admob". The
 * constructor creates the ad and attaches admobListener. load requests an ad through AdmobUtils.
 * SDK callbacks go to adLoaded, adClosed, adFailed or adClicked, or are stored in mStateInPause
 * while mPaused is set. destroy detaches the listener and drops both the listener and the ad.
 */
package com.pelderen.livewallpapermagic.advertising.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.pelderen.livewallpapermagic.advertising.AdvertisingError;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitial;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialAdmob extends TMEInterstitial {
    /**
     * While mPaused is true, load, close and failure events only set mStateInPause, which holds
     * one value, so a later event overwrites an earlier one. Clicks are forwarded either way.
     */
    private AdListener admobListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            if (mPaused) {
                mStateInPause = TMEInterstitial.StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the interstitial ad is closed.
            if (mPaused) {
                mStateInPause = TMEInterstitial.StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.
            if (mPaused) {
                mStateInPause = TMEInterstitial.StateInPause.ad_failed;
            } else {
                // Only the numeric code comes from the SDK; the message is a fixed text.
                adFailed(new AdvertisingError(errorCode, "some admob error"));
            }
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when the ad is displayed.
        }

        // Leaving the app is the only event this listener reports as a click.
        @Override
        public void onAdLeftApplication() {
            // Code to be executed when the user has left the app.
            adClicked();
        }
    };

    private InterstitialAd admobInterstitial;

    public TMEInterstitialAdmob(int ordering,
                                TMEInterstitialCallbacks delegate,
                                Activity currentActivity,
                                String admobId) {
        super("admob", ordering, delegate, currentActivity);
        // With a null activity no ad is created, so admobInterstitial stays null.
        if (currentActivity != null) {
            admobInterstitial = new InterstitialAd(currentActivity.getApplicationContext());
            admobInterstitial.setAdUnitId(admobId);
            admobInterstitial.setAdListener(admobListener);
        }
    }

    @Override
    public void load() {
        // If loadAd throws, including on a null admobInterstitial, the ad is marked invalid and
        // the exception does not propagate.
        try {
            mState = States.loading;
            admobInterstitial.loadAd(AdmobUtils.newReq());
        } catch (Exception e) {
            mState = States.invalid;
        }
    }

    @Override
    public void show(String location) {
        super.show(location);
        admobInterstitial.show();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity currentActivity) {
        super.resume(delegate, currentActivity);
        try {
            // Exceptions are swallowed, so resuming an instance that has no admobInterstitial does
            // not throw.
            admobInterstitial.setAdListener(admobListener);
        } catch (Exception e) {

        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run on an instance that was built without an activity.
        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            admobListener = null;
            admobInterstitial = null;
        }
    }
}
