/*
 * Watch button of the reward dialog: it asks the Supersonic SDK to play the rewarded video for the
 * "HyperpushRewardVideo" placement and clears rewardingProcessEnabled.
 */
package com.pelderen.livewallpapermagic;

import android.view.View;

class WatchVideoClickListener
  implements View.OnClickListener
{
  final MainActivity mainActivity;
  
  WatchVideoClickListener(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void onClick(View v)
  {
    mainActivity.mSupersonic.showRewardedVideo("HyperpushRewardVideo");
    mainActivity.rewardingProcessEnabled = false;
  }
}
