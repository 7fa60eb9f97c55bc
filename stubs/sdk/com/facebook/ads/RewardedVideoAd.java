/*
 * Stand-in for Facebook Audience Network's RewardedVideoAd (not the real SDK, no network, no video): loadAd answers at once, onAdLoaded
 * for a placement id and onError for none; show runs impression, completed and closed in turn and
 * uses the ad up.
 */
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener adListener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.i("FBAdsStub", "RewardedVideoAd loadAd " + placementId);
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
        Log.i("FBAdsStub", "RewardedVideoAd show " + placementId);
        if (adListener != null) {
            adListener.onLoggingImpression(this);
            adListener.onRewardedVideoCompleted();
            adListener.onRewardedVideoClosed();
        }
        return true;
    }
}
