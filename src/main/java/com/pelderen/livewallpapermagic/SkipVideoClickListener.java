/*
 * Skip button of the reward dialog: it turns off the rewarding process, closes the dialog and
 * shows the "open" interstitial instead of the video.
 */
package com.pelderen.livewallpapermagic;

import android.view.View;

class SkipVideoClickListener
  implements View.OnClickListener
{
  final MainActivity mainActivity;
  
  SkipVideoClickListener(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void onClick(View v)
  {
    mainActivity.rewardingProcessEnabled = false;
    mainActivity.rewardDialog.dismiss();
    mainActivity.displayInterstitial("open");
  }
}
