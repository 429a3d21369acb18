package com.pelderen.livewallpapermagic.advertising.facebook;

import android.app.Activity;

import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.o;
import com.facebook.ads.u;
import com.pelderen.livewallpapermagic.advertising.AdvertisingError;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitial;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialFacebook extends TMEInterstitial {
    /**
     * While paused, load, error and dismiss outcomes are kept in mStateInPause, and only the
     * latest one remains.
     */
    private u facebookListener = new u() {
        @Override
        public void onInterstitialDisplayed(a_2 ad) {

        }

        @Override
        public void onAdClicked(a_2 ad) {
            adClicked();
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
        public void onError(a_2 ad, h adError) {
            if (mPaused) {
                mStateInPause = TMEInterstitial.StateInPause.ad_failed;
            } else {
                adFailed(new AdvertisingError(adError.a(), adError.b()));
            }
        }

        @Override
        public void onInterstitialDismissed(a_2 ad) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }
    };

    private o facebookInterstitial;

    public TMEInterstitialFacebook(int ordering,
                                   TMEInterstitialCallbacks delegate,
                                   Activity currentActivity,
                                   String key) {
        super("facebook", ordering, delegate, currentActivity);
        FacebookUtils.setup();
        facebookInterstitial = new o(currentActivity, key);
        // The listener is set here and set again on every resume.
        facebookInterstitial.a(facebookListener);
    }

    @Override
    public void load() {
        mState = States.loading;
        try {
            facebookInterstitial.a();
        } catch (Exception e) {
            // A load that throws leaves this ad invalid instead of loading.
            mState = States.invalid;
        }
    }

    @Override
    public void handleAdFailedErrorCode(int code) {
        // Only 2001 reloads, and load() sets the state back to loading. There is no retry counter
        // here, so repeated 2001 failures keep reloading.
        switch (code) {
            case 2001:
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
        facebookInterstitial.c();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity currentActivity) {
        super.resume(delegate, currentActivity);
        facebookInterstitial.a(facebookListener);
    }


    @Override
    public void destroy() {
        super.destroy();

        // The listener is cleared after facebookInterstitial.b(), and the fields are nulled last.
        facebookInterstitial.b();
        facebookInterstitial.a(null);
        facebookListener = null;
        facebookInterstitial = null;
    }
}
