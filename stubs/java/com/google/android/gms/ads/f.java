// Stand-in for the ad network's SDK (not served by any registry): the request builder; b(id) adds a test device, a() builds.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class f {
    private final Set<String> testDevices = new HashSet<String>();

    public f b(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    public d_2 a() {
        return new d_2(testDevices);
    }
}
