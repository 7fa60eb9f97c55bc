/*
 * Stand-in for Facebook Audience Network (not the real SDK): the load that the stand-in interstitial, native and rewarded video ads
 * share. loadAd answers at once, onAdLoaded for a placement id and onError for none.
 */
package com.facebook.ads;

import android.text.TextUtils;
import android.util.Log;

abstract class StubAd implements Ad {
    private final String placementId;
    AdListener adListener;
    private boolean loaded;

    StubAd(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("FBAdsStub", getClass().getSimpleName() + " loadAd " + placementId);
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

    /** A show takes the loaded ad: false when none is loaded. */
    boolean useUp() {
        if (!loaded) return false;
        loaded = false;
        Log.i("FBAdsStub", getClass().getSimpleName() + " show " + placementId);
        return true;
    }

    public void destroy() {
        loaded = false;
        adListener = null;
    }
}
