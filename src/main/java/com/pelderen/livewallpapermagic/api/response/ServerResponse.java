/*
 * Root of the config reply; a null dynamicButton hides the dynamic button.
 */
package com.pelderen.livewallpapermagic.api.response;

import java.util.List;

public class ServerResponse {
    public AdvertisingResponse advertising;
    public List<PromotedThemesResponse> promoted;
    public boolean balloons;
    public ButtonResponse dynamicButton;
}
