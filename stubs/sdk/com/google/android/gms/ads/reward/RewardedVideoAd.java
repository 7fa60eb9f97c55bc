/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd (not the real SDK, no network, no video): loadAd
 * answers at once (loaded for an ad unit id, failed for none); show runs opened, started, rewarded
 * and closed in turn and uses the ad up.
 */
package com.google.android.gms.ads.reward;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i("AdMobStub", "RewardedVideoAd loadAd " + adUnitId);
        loaded = !TextUtils.isEmpty(adUnitId);
        if (listener == null) return;
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(1);
        }
    }

    public void show() {
        RewardedVideoAdListener l = listener;
        if (!loaded || l == null) return;
        loaded = false;
        l.onRewardedVideoAdOpened();
        l.onRewardedVideoStarted();
        l.onRewarded(new RewardItem() {
        });
        l.onRewardedVideoAdClosed();
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
