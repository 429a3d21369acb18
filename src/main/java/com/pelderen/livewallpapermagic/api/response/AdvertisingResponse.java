/*
 * The configuration's advertising section: providers and per-action interstitial toggles.
 */
package com.pelderen.livewallpapermagic.api.response;

import java.util.List;

public class AdvertisingResponse {
    public List<ProviderResponse> providers;
    public List<InterstitialToogleResponse> interstitialsOn;
}
