/*
 * Stand-in for Google Mobile Ads' AdMobAdapter (not the real SDK): the adapter class whose extras
 * AdRequest.Builder looks at.
 */
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationAdapter;

public final class AdMobAdapter implements MediationAdapter {
}
