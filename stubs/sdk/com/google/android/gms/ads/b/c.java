/*
 * Stand-in for the callback type of Google Mobile Ads that InterstitialAd hands on (not the real
 * SDK); the stand-in interstitial only keeps it.
 */
package com.google.android.gms.ads.b;

public interface c {
}
