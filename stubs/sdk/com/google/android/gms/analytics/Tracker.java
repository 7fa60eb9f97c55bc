/*
 * Stand-in for Google Analytics' Tracker (not the real library, no network): send writes each hit
 * with its tracking id to the log under "GAStub". a, b and c are the tracker's three on/off
 * settings that GaManager turns on; the stand-in only keeps them.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final String trackingId;
    private final boolean[] settings = new boolean[3];

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void a(boolean on) {
        settings[0] = on;
    }

    public void b(boolean on) {
        settings[1] = on;
    }

    public void c(boolean on) {
        settings[2] = on;
    }

    public void send(Map<String, String> hit) {
        Log.i("GAStub", "send " + trackingId + " " + new TreeMap<>(hit));
    }
}
