/*
 * Runnable posted to the UI thread after an interstitial closes. It finds the fragment in the main
 * container and restarts the moving hand on a BaseMainFragment. It then asks the activity to show
 * its ads identifier when the pager's current page is a BaseApplyThemePage.
 */
package com.pelderen.livewallpapermagic;

import android.support.v4.app.Fragment;

import com.pelderen.livewallpapermagic.fragments.BaseApplyThemePage;
import com.pelderen.livewallpapermagic.fragments.BaseMainFragment;

class AdClosedScreenUpdate
  implements Runnable
{
  final AdvertisingCallback advertisingCallback;
  
  AdClosedScreenUpdate(AdvertisingCallback callback)
  {
    advertisingCallback = callback;
  }
  
  public void run()
  {
    Fragment fragment = advertisingCallback.mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if ((fragment instanceof BaseMainFragment)) {
      ((BaseMainFragment)fragment).initMovingHand();
    }
    // Page currently shown by the main fragment's pager, if any
    Fragment currentPage = null;
    if ((fragment instanceof BaseMainFragment)) {
      // Looks the page up by the pager's current item index; a null or other page type skips the
      // ads identifier below.
      currentPage = ((BaseMainFragment)fragment).pages.get(((BaseMainFragment)fragment).viewPager.getCurrentItem());
    }
    if ((currentPage instanceof BaseApplyThemePage)) {
      advertisingCallback.mainActivity.showAdsIdentifier();
    }
  }
}
