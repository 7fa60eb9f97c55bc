/*
 * Stand-in for Facebook Audience Network's NativeAd (not the real SDK, no network): loadAd answers at once, onAdLoaded for a placement
 * id and onError for none.
 */
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener adListener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.i("FBAdsStub", "NativeAd loadAd " + placementId);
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

    public void destroy() {
        loaded = false;
        adListener = null;
    }
}
