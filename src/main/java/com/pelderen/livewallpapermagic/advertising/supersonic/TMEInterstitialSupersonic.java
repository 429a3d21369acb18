/*
 * Adapts the Supersonic mediation SDK's interstitial to the TMEInterstitial base under the name
 * "supersonic". The constructor attaches mInterstitialListener and starts initialization. A load
 * requested before onInterstitialInitSuccess is deferred through shouldStartLoading and replayed
 * once initialized is set. Loads run on the UI thread through mDelegate. show only displays an ad
 * when the SDK reports one ready, and pause and resume are passed on to the SDK's onPause and
 * onResume.
 */
package com.pelderen.livewallpapermagic.advertising.supersonic;

import android.app.Activity;
import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.pelderen.livewallpapermagic.advertising.AdvertisingError;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitial;
import com.pelderen.livewallpapermagic.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialSupersonic extends TMEInterstitial {
    /**
     * Set only by onInterstitialInitSuccess; load checks it to choose between loading now and
     * deferring.
     */
    boolean initialized = false;
    /**
     * Set by load when it is called before initialization, so the init callback knows to start
     * loading.
     */
    boolean shouldStartLoading = false;
    private InterstitialListener mInterstitialListener = new InterstitialListener() {
        @Override
        public void onInterstitialInitSuccess() {
            initialized = true;
            if (shouldStartLoading) {
                // If init succeeds before any load call, it only sets initialized, and nothing
                // loads until load is called.
                load();
            }
        }

        @Override
        public void onInterstitialInitFailed(SupersonicError supersonicError) {
        }

        @Override
        public void onInterstitialReady() {
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onInterstitialLoadFailed(SupersonicError supersonicError) {
            // The message is logged before the pause check, so it is logged even while paused.
            Log.d("supersonic", supersonicError.getErrorMessage());
            if (mPaused) {
                mStateInPause = TMEInterstitial.StateInPause.ad_failed;
            } else {
                adFailed(new AdvertisingError(supersonicError.getErrorCode(), supersonicError.getErrorMessage()));
            }
        }

        @Override
        public void onInterstitialOpen() {

        }

        @Override
        public void onInterstitialClose() {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }

        @Override
        public void onInterstitialShowSuccess() {
        }

        @Override
        public void onInterstitialShowFailed(SupersonicError supersonicError) {
        }

        @Override
        public void onInterstitialClick() {
            adClicked();
        }
    };

    /**
     * Obtained from SupersonicFactory.getInstance() during field initialization, so it is
     * available before the constructor body runs.
     */
    Supersonic mSupersonicInstance = SupersonicFactory.getInstance();

    public TMEInterstitialSupersonic(int ordering,
                                     TMEInterstitialCallbacks delegate,
                                     Activity currentActivity,
                                     String key) {
        super("supersonic", ordering, delegate, currentActivity);
        mSupersonicInstance.setInterstitialListener(mInterstitialListener);
        mSupersonicInstance.initInterstitial(currentActivity, key, "userId");
    }

    @Override
    public void load() {
        if (initialized) {
            if (mDelegate != null) {
                // If mDelegate is null, a load after initialization does nothing at all.
                mDelegate.runOnUiThread(new Runnable() {
                    public void run() {
                        mSupersonicInstance.loadInterstitial();
                    }
                });
            }
        } else {
            shouldStartLoading = true;
        }
    }


    @Override
    public void show(String location) {
        super.show(location);
        // super.show has already run even when no ad is ready and nothing is shown.
        if (mSupersonicInstance.isInterstitialReady()) {
            mSupersonicInstance.showInterstitial(location);
        }
    }

    @Override
    public void pause() {
        super.pause();
        // The null check covers calls made after destroy, which nulls mSupersonicInstance.
        if (mSupersonicInstance != null) {
            mSupersonicInstance.onPause(mDelegate);
        }
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity currentActivity) {
        super.resume(delegate, currentActivity);
        if (mSupersonicInstance != null) {
            mSupersonicInstance.onResume(currentActivity);
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        // Removing the listener means later SDK events no longer call into this destroyed object.
        mSupersonicInstance.setInterstitialListener(null);
        mInterstitialListener = null;
        mSupersonicInstance = null;
    }
}
