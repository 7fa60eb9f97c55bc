/*
 * Stand-in for Facebook Audience Network's InterstitialAd (not the real SDK, no network): loads as StubAd; show runs displayed,
 * impression and dismissed in turn and uses the ad up.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StubAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean show() {
        if (!useUp()) return false;
        InterstitialAdListener listener = (InterstitialAdListener) adListener;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
