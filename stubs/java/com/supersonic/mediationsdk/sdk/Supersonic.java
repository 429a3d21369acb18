// Stand-in for the mediation SDK (not served by any registry). Its callbacks arrive on the main looper.
// Interstitial: init with a non-empty app key reports init success, an empty one init failure; a load
// after a successful init reports ready, before it a load failure; a show of a ready interstitial
// reports open, show success and close.
// Rewarded video: init with a non-empty app key reports init success, then a video available; an
// empty one init failure, then no video available; a show of an available video reports opened,
// started, ended, rewarded and closed.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public class Supersonic {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialListener interstitialListener;
    private boolean interstitialInitialized;
    private boolean interstitialReady;
    private RewardedVideoListener rewardedVideoListener;
    private boolean videoAvailable;

    Supersonic() {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public void initInterstitial(Activity activity, final String appKey, String userId) {
        handler.post(new Runnable() {
            public void run() {
                interstitialInitialized = appKey != null && !appKey.isEmpty();
                if (interstitialListener == null) return;
                if (interstitialInitialized) {
                    interstitialListener.onInterstitialInitSuccess();
                } else {
                    interstitialListener.onInterstitialInitFailed(new SupersonicError(508, "Init failed: empty app key"));
                }
            }
        });
    }

    public void loadInterstitial() {
        handler.post(new Runnable() {
            public void run() {
                interstitialReady = interstitialInitialized;
                if (interstitialListener == null) return;
                if (interstitialReady) {
                    interstitialListener.onInterstitialReady();
                } else {
                    interstitialListener.onInterstitialLoadFailed(new SupersonicError(510, "Load failed: not initialized"));
                }
            }
        });
    }

    public boolean isInterstitialReady() {
        return interstitialReady;
    }

    public void showInterstitial(String placementName) {
        if (!interstitialReady) return;
        interstitialReady = false;
        handler.post(new Runnable() {
            public void run() {
                if (interstitialListener == null) return;
                interstitialListener.onInterstitialOpen();
                interstitialListener.onInterstitialShowSuccess();
                interstitialListener.onInterstitialClose();
            }
        });
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public void initRewardedVideo(Activity activity, final String appKey, String userId) {
        handler.post(new Runnable() {
            public void run() {
                videoAvailable = appKey != null && !appKey.isEmpty();
                if (rewardedVideoListener == null) return;
                if (videoAvailable) {
                    rewardedVideoListener.onRewardedVideoInitSuccess();
                } else {
                    rewardedVideoListener.onRewardedVideoInitFail(new SupersonicError(508, "Init failed: empty app key"));
                }
                rewardedVideoListener.onVideoAvailabilityChanged(videoAvailable);
            }
        });
    }

    public void showRewardedVideo(final String placementName) {
        if (!videoAvailable) return;
        handler.post(new Runnable() {
            public void run() {
                if (rewardedVideoListener == null) return;
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onVideoStart();
                rewardedVideoListener.onVideoEnd();
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
                rewardedVideoListener.onRewardedVideoAdClosed();
            }
        });
    }

    // Nothing here depends on the activity's life cycle.
    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }
}
