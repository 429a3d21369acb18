/*
 * One promoted theme: its preview image, screenshots and package name.
 */
package com.pelderen.livewallpapermagic.api.response;

import java.util.List;

public class PromotedThemesResponse {
    public String preview_image;
    public List<String> screenshots;
    public String package_name;
}
