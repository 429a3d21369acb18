// Stand-in for the Audience Network SDK, whose ads come from its servers, which this machine can't reach:
// the ad listener.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
