/*
 * Receiver that restarts MainActivity in a fresh task, flagged with requiredAppIsInstalled; the
 * incoming intent is replaced and its contents are never read.
 */
package com.pelderen.livewallpapermagic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PackageAddedReceiver
  extends BroadcastReceiver
{
  final MainActivity mainActivity;
  
  PackageAddedReceiver(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void onReceive(Context context, Intent intent)
  {
    intent = new Intent(context, MainActivity.class);
    // CLEAR_TASK only takes effect together with NEW_TASK and clears the existing task before the
    // activity starts again.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("requiredAppIsInstalled", true);
    mainActivity.startActivity(intent);
  }
}
