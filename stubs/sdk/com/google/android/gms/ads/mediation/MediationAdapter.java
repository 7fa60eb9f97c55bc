/*
 * Stand-in for Google Mobile Ads' mediation adapter type (not the real SDK): a marker for
 * adapter classes such as AdMobAdapter.
 */
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
