// Stand-in for the ad network's SDK (not served by any registry): settings; a(hash) adds a test device.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class j {
    static final Set<String> testDevices = new HashSet<String>();

    public static void a(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
