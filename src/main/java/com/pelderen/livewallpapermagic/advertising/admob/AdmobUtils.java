/*
 * Builds AdMob ad requests that register two fixed devices as test devices; TMEInterstitialAdmob
 * calls it for every load.
 */
package com.pelderen.livewallpapermagic.advertising.admob;

import com.google.android.gms.ads.AdRequest;

/**
 * AdmobUtils.java
 * <p>
 * <p>
 * Utility for generating a AdRequest
 */

public class AdmobUtils {

    public static AdRequest newReq() {
        return new AdRequest.Builder()
                .addTestDevice("2790DB40067E85A60C985340EB556AC1")
                .addTestDevice("6A6FC7E4301594A02CF36BB558EBD374")
                .build();
    }
}
