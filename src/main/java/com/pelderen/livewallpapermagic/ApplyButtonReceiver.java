/*
 * Local broadcast receiver that switches the activity to the top themes list once the ad shown for
 * the set button closes, as signalled by AdvertisingCallback.
 */
package com.pelderen.livewallpapermagic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelderen.livewallpapermagic.util.BaseConstants;

class ApplyButtonReceiver
  extends BroadcastReceiver
{
  final MainActivity mainActivity;
  
  ApplyButtonReceiver(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void onReceive(Context context, Intent intent)
  {
    // The extra defaults to true, so an intent without it still triggers the swap; only an
    // explicit false is ignored.
    if ((intent != null) && (intent.getBooleanExtra("apply_button_dismiss_ad", true))) {
      mainActivity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
    }
  }
}
