// Stand-in for the ad network's SDK (not served by any registry): the interstitial listener.
package com.facebook.ads;

public interface u extends i {
    void onInterstitialDisplayed(a_2 ad);

    void onInterstitialDismissed(a_2 ad);
}
