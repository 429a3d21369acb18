/*
 * Key listener for the loading dialog that consumes no keys: returning false lets every key event,
 * including back, fall through to the dialog's default handling.
 */
package com.pelderen.livewallpapermagic;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoaderKeyListener
  implements DialogInterface.OnKeyListener
{
  final MainActivity mainActivity;
  
  LoaderKeyListener(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    return false;
  }
}
