/*
 * Handles keys on the dialog built by MainActivity.showRewardDialog, where back acts like the skip
 * button.
 */
package com.pelderen.livewallpapermagic;

import android.content.DialogInterface;
import android.view.KeyEvent;

class RewardDialogKeyListener
  implements DialogInterface.OnKeyListener
{
  final MainActivity mainActivity;
  
  RewardDialogKeyListener(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // Back key closes the reward dialog and falls back to the interstitial
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      mainActivity.rewardingProcessEnabled = false;
      mainActivity.rewardDialog.dismiss();
      mainActivity.displayInterstitial("open");
      // Returning true consumes back, so the dialog's own cancel doesn't run as well.
      return true;
    }
    // Every other key keeps its default handling.
    return false;
  }
}
