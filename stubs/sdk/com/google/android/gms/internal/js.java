/*
 * Stand-in for the internal request data of Google Mobile Ads (not the real SDK): what
 * AdRequest.Builder sets, copied into an immutable request. The stand-in ads don't target by it.
 */
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class js {
    private final List<String> keywords;
    private final List<String> testDevices;
    private final List<String> liveTestDevices;
    private final Bundle networkExtras;
    private final Date birthday;
    private final Location location;
    private final int gender;
    private final boolean manualImpressions;
    private final boolean designedForFamilies;

    public js(a builder) {
        keywords = new ArrayList<>(builder.keywords);
        testDevices = new ArrayList<>(builder.testDevices);
        liveTestDevices = new ArrayList<>(builder.liveTestDevices);
        networkExtras = new Bundle(builder.networkExtras);
        birthday = builder.birthday;
        location = builder.location;
        gender = builder.gender;
        manualImpressions = builder.manualImpressions;
        designedForFamilies = builder.designedForFamilies;
    }

    public static final class a {
        private final List<String> keywords = new ArrayList<>();
        private final List<String> testDevices = new ArrayList<>();
        private final List<String> liveTestDevices = new ArrayList<>();
        private final Bundle networkExtras = new Bundle();
        private Date birthday;
        private Location location;
        private int gender = -1;
        private boolean manualImpressions;
        private boolean designedForFamilies;

        public void a(int gender) {
            this.gender = gender;
        }

        public void a(Location location) {
            this.location = location;
        }

        public void a(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
        }

        public void a(String keyword) {
            keywords.add(keyword);
        }

        public void a(Date birthday) {
            this.birthday = birthday;
        }

        public void a(boolean manualImpressions) {
            this.manualImpressions = manualImpressions;
        }

        public void b(String testDevice) {
            testDevices.add(testDevice);
        }

        public void b(boolean designedForFamilies) {
            this.designedForFamilies = designedForFamilies;
        }

        public void c(String liveTestDevice) {
            liveTestDevices.add(liveTestDevice);
        }
    }
}
