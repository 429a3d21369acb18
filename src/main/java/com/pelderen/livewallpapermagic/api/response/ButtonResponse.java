/*
 * Dynamic button settings; tapping the button opens this url.
 */
package com.pelderen.livewallpapermagic.api.response;

public class ButtonResponse {
    public String url;
}
