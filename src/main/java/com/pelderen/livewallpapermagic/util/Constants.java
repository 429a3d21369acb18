package com.pelderen.livewallpapermagic.util;

public class Constants {
    /**
     * Prefixes stripped from package names before they are compared.
     */
    public static final String[] PACKAGE_PREFIX = {"com.pelderen.", "com."};
}
