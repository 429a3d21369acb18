/*
 * Keeps one flag, "theme_applied", in the default shared preferences. notifyIsApplied sets it to
 * true and saves asynchronously with apply. isThemeActivated reads it and returns false when it
 * was never set. Nothing here clears the flag.
 */
package com.pelderen.livewallpapermagic.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Whether the theme has been applied, kept in the default preferences.
 */
public class ApplyUtils {
    private static final String THEME_APPLIED = "theme_applied";

    public static boolean isThemeActivated(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(THEME_APPLIED, false);
    }

    public static void notifyIsApplied(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(THEME_APPLIED, true).apply();
    }
}
