/*
 * Adapts a Facebook Audience Network InterstitialAd to the TMEInterstitial base under the name
 * "facebook". The constructor registers the test device, creates the ad for the given key and
 * attaches facebookListener. load requests an ad, and show displays it after the base class's show
 * has run. SDK events go to adLoaded, adFailed, adClosed and adClicked, or are stored in
 * mStateInPause while mPaused is set. handleAdFailedErrorCode makes the internal error code
 * trigger another load.
 */
package com.pelderen.livewallpapermagic.advertising.facebook;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pelderen.livewallpapermagic.advertising.AdvertisingError;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitial;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialFacebook extends TMEInterstitial {
    /**
     * Clicks bypass the pause check; for the other three events mStateInPause keeps only the most
     * recent one.
     */
    private InterstitialAdListener facebookListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {
            adClicked();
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
        public void onError(Ad ad, AdError adError) {
            if (mPaused) {
                mStateInPause = TMEInterstitial.StateInPause.ad_failed;
            } else {
                // Both the SDK's error code and its message are passed on.
                adFailed(new AdvertisingError(adError.getErrorCode(), adError.getErrorMessage()));
            }
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }
    };

    private InterstitialAd facebookInterstitial;

    public TMEInterstitialFacebook(int ordering,
                                   TMEInterstitialCallbacks delegate,
                                   Activity currentActivity,
                                   String key) {
        super("facebook", ordering, delegate, currentActivity);
        FacebookUtils.setup();
        // Unlike the AdMob wrapper, there is no null check here, so currentActivity must be
        // non-null.
        facebookInterstitial = new InterstitialAd(currentActivity, key);
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void load() {
        // If loadAd throws, the state becomes invalid instead of staying at loading.
        mState = States.loading;
        try {
            facebookInterstitial.loadAd();
        } catch (Exception e) {
            mState = States.invalid;
        }
    }

    @Override
    public void handleAdFailedErrorCode(int code) {
        // Only an internal error reloads, and load() sets the state back to loading. There is no
        // retry counter here, so repeated internal errors keep reloading.
        switch (code) {
            case AdError.INTERNAL_ERROR_CODE:
                // Retry loading on this error code.
                load();
                break;
            default:
                break;
        }
    }


    @Override
    public void show(String location) {
        super.show(location);
        facebookInterstitial.show();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity currentActivity) {
        super.resume(delegate, currentActivity);
        // The same listener instance is attached again, replacing whatever listener the ad had.
        facebookInterstitial.setAdListener(facebookListener);
    }


    @Override
    public void destroy() {
        super.destroy();

        // The listener is cleared after facebookInterstitial.destroy(), and the fields are nulled last.
        facebookInterstitial.destroy();
        facebookInterstitial.setAdListener(null);
        facebookListener = null;
        facebookInterstitial = null;
    }
}
