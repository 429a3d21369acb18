package com.pelderen.livewallpapermagic.api.response;

/**
 * An ad provider: its name, its key (placement, unit or app key) and its priority, where a lower
 * current value wins.
 */
public class ProviderResponse {
    public String name;
    public String key;
    public Priority priority;

    public static class Priority {
        public int start;
        public int current;
        public int change;
    }
}
