/*
 * Listens to the rewarded video SDK and drives the activity's reward flow through shared flags. An
 * init failure or lost availability sets skipVideoReward, and lost availability also clears
 * rewardingProcessEnabled. LoaderDismissListener reads these flags to decide whether to show the
 * open interstitial. When a video becomes available, the loading dialog is dismissed and the
 * reward dialog is shown; a granted reward dismisses that dialog.
 */
package com.pelderen.livewallpapermagic;

import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;

class HyperpushRewardVideoListener
  implements RewardedVideoListener
{
  final MainActivity mainActivity;
  
  HyperpushRewardVideoListener(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void onRewardedVideoAdClosed()
  {
    Log.d("Reward", "Video Closed");
  }
  
  public void onRewardedVideoAdOpened() {}
  
  public void onRewardedVideoAdRewarded(Placement placement)
  {
    if (mainActivity.rewardDialog != null) {
      mainActivity.rewardDialog.dismiss();
    }
  }
  
  public void onRewardedVideoInitFail(SupersonicError error)
  {
    mainActivity.skipVideoReward = true;
  }
  
  public void onRewardedVideoInitSuccess()
  {
    Log.d("Reward", "Reward Video Initialized successfully");
  }
  
  public void onRewardedVideoShowFail(SupersonicError error) {}
  
  public void onVideoAvailabilityChanged(boolean isOneAvailable)
  {
    if (!isOneAvailable)
    {
      // Set before any dismiss below, so the flags are already in place when LoaderDismissListener
      // checks them.
      mainActivity.skipVideoReward = true;
      mainActivity.rewardingProcessEnabled = false;
      // Only close the loader here if an interstitial is ready to take over
      if ((mainActivity.loadingScreenDialog != null) && (!mainActivity.isLoaderDismissed) && (mainActivity.mTMEAdvertising.oneReady())) {
        mainActivity.loadingScreenDialog.dismiss();
      }
      Log.d("Reward", "Video not availale");
      return;
    }
    // Here rewardingProcessEnabled is left as is, so LoaderDismissListener skips the interstitial
    // unless that flag is false or a skip was recorded earlier.
    if (mainActivity.loadingScreenDialog != null) {
      mainActivity.loadingScreenDialog.dismiss();
    }
    Log.d("Reward", "Video reward in progress");
    mainActivity.showRewardDialog();
  }
  
  public void onVideoEnd() {}
  
  public void onVideoStart() {}
}
