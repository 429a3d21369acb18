/*
 * Facebook native ad listener that fills MainActivity's ad views when an ad loads and decides
 * whether to show them. On load it copies title, subtitle, icon, call to action and media into the
 * layout, and it adds the AdChoices view only once. It then registers the layout for clicks, shows
 * or hides the ad depending on how the activity was opened and which page is current, and records
 * the load time. Errors hide the ad, and clicks count toward a reload.
 */
package com.pelderen.livewallpapermagic;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.pelderen.livewallpapermagic.util.AnalyticsUtil;

class NativeAdListener
  implements AdListener
{
  final MainActivity mainActivity;
  
  NativeAdListener(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void onAdClicked(Ad ad)
  {
    // Reload the native ad after a couple of clicks
    if (mainActivity.nativeAdCounter > 1)
    {
      // Starting from 0, clicks one and two raise the counter to 1 and 2; click three clears
      // nativeAd, requests a new ad and resets the counter to 0.
      mainActivity.nativeAd = null;
      mainActivity.customInitNativeAd();
      mainActivity.nativeAdCounter = 0;
      return;
    }
    mainActivity.nativeAdCounter++;
  }
  
  public void onAdLoaded(Ad ad)
  {
    mainActivity.nativeError = false;
    String title = mainActivity.nativeAd.getAdTitle();
    String subtitle = mainActivity.nativeAd.getAdSubtitle();
    NativeAd.Image adIcon = mainActivity.nativeAd.getAdIcon();
    if (adIcon != null) {
      NativeAd.downloadAndDisplayImage(adIcon, mainActivity.adIcon);
    }
    mainActivity.adTitle.setText(title);
    mainActivity.adSubtitle.setText(subtitle);
    mainActivity.nativeAdCallToAction.setText(mainActivity.nativeAd.getAdCallToAction());
    mainActivity.mediaView.setNativeAd(mainActivity.nativeAd);
    // Added only on the first load; later loads keep the view already placed at index 0.
    if (mainActivity.adChoicesView == null)
    {
      mainActivity.adChoicesView = new AdChoicesView(mainActivity.context, mainActivity.nativeAd, true);
      mainActivity.adChoiceLayout.addView(mainActivity.adChoicesView, 0);
    }
    mainActivity.nativeAd.registerViewForInteraction(mainActivity.adLayout);
    // The hides below run after this show, so the ad stays hidden on a hyperpush "wallpapers"
    // launch or on the apply theme page.
    if ((!mainActivity.comingFromWallpaperSource()) && (!mainActivity.comingFromPlayStore())) {
      mainActivity.showNativeAd();
    }
    if ((mainActivity.comingFromHyperpush()) && (mainActivity.getIntent().getStringExtra("hyper_type").equals("wallpapers"))) {
      mainActivity.hideNativeAd();
    }
    if ((mainActivity.mainFragment != null) && (mainActivity.mainFragment.isApplyThemePage())) {
      mainActivity.hideNativeAd();
    }
    mainActivity.nativeLoadedCallback();
    // Milliseconds from the static nativeAdInitTime to this load, logged and sent as an analytics
    // timing event.
    long time = System.currentTimeMillis() - MainActivity.nativeAdInitTime;
    Log.v("time_log", "Load_Time_Native_Ad " + time);
    AnalyticsUtil.getInstance().sendTimeEvent("Load_Time_Native_Ad", time);
  }
  
  public void onError(Ad ad, AdError error)
  {
    mainActivity.hideNativeAd();
  }
}
