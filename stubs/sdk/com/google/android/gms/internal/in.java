/*
 * Stand-in for an internal listener type of Google Mobile Ads (not the real SDK): listeners of
 * this type also fill the interstitial's second listener slot.
 */
package com.google.android.gms.internal;

public interface in {
}
