// Stand-in for the Audience Network SDK, whose ads come from its servers, which this machine can't reach:
// the interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
