/*
 * Receives ad lifecycle events from the advertising layer and turns them into MainActivity
 * actions. When an ad closes, the activity reacts first, then AdClosedScreenUpdate is scheduled on
 * the UI thread. After that, the action of the button that triggered the ad runs: a local
 * broadcast for the set button, the more-apps page, or the server-provided dynamic button's store
 * link. A failed provider can still release the loading dialog when it was the preferred "open"
 * provider and another interstitial is loaded.
 */
package com.pelderen.livewallpapermagic;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.pelderen.livewallpapermagic.advertising.TMEAdvertisingCallback;
import com.pelderen.livewallpapermagic.api.response.ButtonResponse;
import com.pelderen.livewallpapermagic.api.response.InterstitialToogleResponse;
import com.pelderen.livewallpapermagic.util.Global;
import com.pelderen.livewallpapermagic.util.Utils;

class AdvertisingCallback
  implements TMEAdvertisingCallback
{
  final MainActivity mainActivity;
  
  AdvertisingCallback(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void oneClosed(String buttonId)
  {
    mainActivity.handleOneClosed();
    // runOnUiThread keeps the fragment lookup on the UI thread whichever thread delivers this
    // callback.
    mainActivity.runOnUiThread(new AdClosedScreenUpdate(this));
    // With a null id only the two steps above run and no button action follows.
    if (buttonId != null) {
      switch (buttonId)
      {
      case "btn_set": 
        // ApplyButtonReceiver reads this same extra before it swaps to the top themes list.
        Intent intent = new Intent("apply_button_dismiss_ad");
        intent.putExtra("apply_button_dismiss_ad", true);
        LocalBroadcastManager.getInstance(mainActivity).sendBroadcast(intent);
        break;
      case "btn_moreth": 
        Utils.moreApps(mainActivity);
        break;
      case "btn_dynamic": 
        ButtonResponse dynamicButton = Global.getDynamicButton();
        assert dynamicButton != null;
        Utils.openGooglePlay(mainActivity, dynamicButton.url);
        break;
      default: 
        break;
      }
    }
  }
  
  public void oneFailed(String provider)
  {
    Log.d("AdTrace", "provider failed" + provider);
    if (mainActivity.loadingScreenDialog != null)
    {
      // Config for the "open" placement; its preferred field names the provider that is compared
      // with the failed one below.
      InterstitialToogleResponse open = Global.getInterstitialOnObject("open");
      Log.d("AdTrace", open.preferred + " " + mainActivity.mTMEAdvertising.oneInterstitialLoaded());
      // The preferred provider failed but another interstitial is loaded
      if ((open.preferred != null) && (open.preferred.equals(provider)) && (mainActivity.mTMEAdvertising.oneInterstitialLoaded())) {
        mainActivity.loadingScreenDialog.adLoaded();
      }
    }
  }
  
  public void oneReady(String provider)
  {
    mainActivity.handleOneReady(provider);
  }
  
  public void onShow(String provider, String context) {}
}
