// Stand-in for the ad network's SDK (not served by any registry): an ad request, built by f.
package com.google.android.gms.ads;

import java.util.Set;

public class d_2 {
    final Set<String> testDevices;

    d_2(Set<String> testDevices) {
        this.testDevices = testDevices;
    }
}
