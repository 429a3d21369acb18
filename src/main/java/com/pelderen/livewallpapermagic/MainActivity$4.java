package com.pelderen.livewallpapermagic;

import android.view.View;

class MainActivity$4
  implements View.OnClickListener
{
  final MainActivity mainActivity;
  
  MainActivity$4(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void onClick(View v)
  {
    // Cleared before dismissing, so anything run on dismiss sees the reward flow as off.
    mainActivity.rewardingProcessEnabled = false;
    mainActivity.rewardDialog.dismiss();
    mainActivity.displayInterstitial("open");
  }
}
