// Stand-in for the ad network's SDK (not served by any registry): an ad image, here a plain colour.
package com.facebook.ads;

public class ac {
    final int color;

    ac(int color) {
        this.color = color;
    }
}
