package com.pelderen.livewallpapermagic.api.response;

/**
 * Whether an action shows an interstitial, and from which provider it prefers one.
 */
public class InterstitialToogleResponse {
    public String name;
    public boolean enabled;
    public String preferred;
}
