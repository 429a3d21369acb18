// Stand-in for the ad network's SDK (not served by any registry): the ad listener.
package com.facebook.ads;

public interface i {
    void onError(a_2 ad, h error);

    void onAdLoaded(a_2 ad);

    void onAdClicked(a_2 ad);
}
