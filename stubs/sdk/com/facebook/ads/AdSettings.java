/*
 * Stand-in for Facebook Audience Network's AdSettings (not the real SDK): keeps the test devices; the stand-in serves the same ads to
 * all devices.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> TEST_DEVICES = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        TEST_DEVICES.add(deviceIdHash);
    }
}
