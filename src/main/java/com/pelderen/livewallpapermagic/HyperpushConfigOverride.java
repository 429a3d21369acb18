/*
 * Applies a hyperpush opening's changes after the configuration loads, then calls MainActivity's
 * steps in a fixed order.
 */
package com.pelderen.livewallpapermagic;

import com.pelderen.livewallpapermagic.api.response.InterstitialToogleResponse;

class HyperpushConfigOverride
  implements Runnable
{
  final MainActivity mainActivity;
  
  HyperpushConfigOverride(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void run()
  {
    // Disable the "open" interstitial
    for (InterstitialToogleResponse response : mainActivity.serverResponse.advertising.interstitialsOn) {
      if (response.name.equals("open")) {
        response.enabled = false;
      }
    }
    // Runs after the toggle loop, so the response it publishes to Global already has "open" turned
    // off.
    mainActivity.overrideInterstitialBehaviour();
    mainActivity.overrideWithHyperpushData();
    mainActivity.resolveIncomingIntent();
    mainActivity.checkForVip();
  }
}
