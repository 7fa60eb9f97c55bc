/*
 * Stand-in for Facebook Audience Network's InterstitialAd (not the real SDK, no network): loadAd answers at once, onAdLoaded for a
 * placement id and onError for none; show runs displayed, impression and dismissed in turn and
 * uses the ad up.
 */
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.i("FBAdsStub", "InterstitialAd loadAd " + placementId);
        loaded = !TextUtils.isEmpty(placementId);
        if (adListener == null) return;
        if (loaded) {
            adListener.onAdLoaded(this);
        } else {
            adListener.onError(this, AdError.NO_PLACEMENT);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        Log.i("FBAdsStub", "InterstitialAd show " + placementId);
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
            adListener.onLoggingImpression(this);
            adListener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
        adListener = null;
    }
}
