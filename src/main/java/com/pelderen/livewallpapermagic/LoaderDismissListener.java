/*
 * Dismiss listener for the loading dialog that shows the "open" interstitial at most once, when
 * the rewarded video flow is off or has been skipped. Setting isLoaderDismissed stops a later
 * dismiss from showing it again.
 */
package com.pelderen.livewallpapermagic;

import android.content.DialogInterface;

class LoaderDismissListener
  implements DialogInterface.OnDismissListener
{
  final MainActivity mainActivity;
  
  LoaderDismissListener(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void onDismiss(DialogInterface dialog)
  {
    if ((!mainActivity.isLoaderDismissed) && (
      (!mainActivity.rewardingProcessEnabled) || (mainActivity.skipVideoReward)))
    {
      mainActivity.displayInterstitial("open");
      mainActivity.isLoaderDismissed = true;
    }
  }
}
