/*
 * Names the app's screens, one constant for each kind of fragment.
 */
package com.pelderen.livewallpapermagic.util;

public class BaseConstants {
    public enum fragmentType {
        MAIN_FRAGMENT,
        WALLPAPER_LIST_FRAGMENT,
        WALLPAPER_PREVIEW_FRAGMENT,
        TOP_THEMES_LIST_FRAGMENT,
        TOP_THEMES_PREVIEW_FRAGMENT,
        STICKER_LIST_FRAGMENT,
        STICKER_DETAIL_FRAGMENT
    }
}
