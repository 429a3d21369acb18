package com.pelderen.livewallpapermagic;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MainActivity$9
  implements DialogInterface.OnKeyListener
{
  final MainActivity mainActivity;
  
  MainActivity$9(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // Returning false for every key leaves all keys, back included, to the dialog's default
    // handling.
    return false;
  }
}
