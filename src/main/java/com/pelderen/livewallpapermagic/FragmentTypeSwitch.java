/*
 * Builds a table, indexed by each fragmentType constant's ordinal, that gives the case number 1 to
 * 7 used when switching on fragment types; an entry that is never set stays 0.
 */
package com.pelderen.livewallpapermagic;

import com.pelderen.livewallpapermagic.util.BaseConstants;

class FragmentTypeSwitch
{
  // Maps fragment types to the case labels used when switching fragments
  static final int[] CASE_NUMBERS = new int[BaseConstants.fragmentType.values().length];
  
  /**
   * Runs once, when the class is first used. Each store has its own try, so a constant missing
   * from the enum at run time only leaves its entry at 0 instead of failing the class load.
   */
  static
  {
    try
    {
      // For example, if MAIN_FRAGMENT has ordinal 0, CASE_NUMBERS[0] becomes 1.
      CASE_NUMBERS[BaseConstants.fragmentType.MAIN_FRAGMENT.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      CASE_NUMBERS[BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      CASE_NUMBERS[BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      CASE_NUMBERS[BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      CASE_NUMBERS[BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      CASE_NUMBERS[BaseConstants.fragmentType.STICKER_LIST_FRAGMENT.ordinal()] = 6;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      CASE_NUMBERS[BaseConstants.fragmentType.STICKER_DETAIL_FRAGMENT.ordinal()] = 7;
    }
    catch (NoSuchFieldError e) {}
  }
}
