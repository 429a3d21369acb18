// Stand-in for the ad network's SDK (not served by any registry): an ad, as its listeners receive it.
package com.facebook.ads;

public interface a_2 {
}
