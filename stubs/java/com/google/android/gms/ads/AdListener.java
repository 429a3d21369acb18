// Stand-in for the ad network's SDK (not served by any registry): the ad listener.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }
}
