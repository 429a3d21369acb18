// Stand-in for the Audience Network SDK, whose ads come from its servers, which this machine can't reach:
// its settings.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    static final Set<String> testDevices = new HashSet<String>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
