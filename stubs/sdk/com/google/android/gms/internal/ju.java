/*
 * Stand-in for the internal interstitial of Google Mobile Ads (not the real SDK, no network): a
 * load answers at once, onAdLoaded for an ad unit id and onAdFailedToLoad for none; a show of a
 * loaded ad calls onAdOpened, then onAdClosed, and uses the ad up.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class ju {
    private final Context context;
    private AdListener adListener;
    private in inListener;
    private RewardedVideoAdListener rewardedVideoAdListener;
    private String adUnitId;
    private boolean immersiveMode;
    private boolean loaded;

    public ju(Context context) {
        this.context = context;
    }

    public void a(AdListener listener) {
        adListener = listener;
    }

    public void a(in listener) {
        inListener = listener;
    }

    public void a(RewardedVideoAdListener listener) {
        rewardedVideoAdListener = listener;
    }

    public void a(js request) {
        Log.i("AdMobStub", "InterstitialAd loadAd " + adUnitId);
        loaded = !TextUtils.isEmpty(adUnitId);
        if (adListener == null) return;
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(1);
        }
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public boolean a() {
        return loaded;
    }

    /** Loads finish within the load call, so none is ever under way. */
    public boolean b() {
        return false;
    }

    public void c() {
        if (!loaded) return;
        loaded = false;
        Log.i("AdMobStub", "InterstitialAd show " + adUnitId);
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
