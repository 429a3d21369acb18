package com.pelderen.livewallpapermagic.util;

import com.pelderen.livewallpapermagic.api.response.ButtonResponse;
import com.pelderen.livewallpapermagic.api.response.InterstitialToogleResponse;
import com.pelderen.livewallpapermagic.api.response.ServerResponse;

/**
 * The server's latest configuration, for code that has no activity at hand.
 */
public class Global {
    private static ServerResponse serverResponse;

    public static void setServerResponse(ServerResponse response) {
        serverResponse = response;
    }

    /**
     * The interstitial toggle of this action, or null when the configuration has none.
     */
    public static InterstitialToogleResponse getInterstitialOnObject(String name) {
        if (serverResponse == null || serverResponse.advertising == null || serverResponse.advertising.interstitialsOn == null) return null;
        for (InterstitialToogleResponse toggle : serverResponse.advertising.interstitialsOn) {
            if (name.equals(toggle.name)) return toggle;
        }
        return null;
    }

    public static ButtonResponse getDynamicButton() {
        return serverResponse == null ? null : serverResponse.dynamicButton;
    }
}
