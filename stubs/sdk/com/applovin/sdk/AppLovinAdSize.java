/*
 * Stand-in for the AppLovin SDK's AppLovinAdSize (not the real SDK): the ad sizes with their heights in dp; the interstitial
 * fills the screen (-1).
 */
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER", 50);
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTERSTITIAL", -1);
    public static final AppLovinAdSize NATIVE = new AppLovinAdSize("NATIVE", 250);

    private final String label;
    private final int height;

    private AppLovinAdSize(String label, int height) {
        this.label = label;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return label;
    }
}
