/*
 * Registers one fixed test device with AdSettings; both Facebook wrappers call it when they are
 * constructed.
 */
package com.pelderen.livewallpapermagic.advertising.facebook;

import com.facebook.ads.AdSettings;

public class FacebookUtils {
    public static void setup() {
        AdSettings.addTestDevice("3df529b64625d05974ece3660f3df5e0");
    }
}
