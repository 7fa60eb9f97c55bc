/*
 * Stand-in for the internal entry point of Google Mobile Ads (not the real SDK): keeps the
 * application id that MobileAds.initialize gives and hands out the one shared rewarded video ad.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class jv {
    private static final jv INSTANCE = new jv();
    private String applicationId;
    private RewardedVideoAd rewardedVideoAd;

    public static jv a() {
        return INSTANCE;
    }

    public RewardedVideoAd a(Context context) {
        if (rewardedVideoAd == null) rewardedVideoAd = new RewardedVideoAd();
        return rewardedVideoAd;
    }

    public void a(Context context, String applicationId, jw settings) {
        Log.i("AdMobStub", "initialize " + applicationId);
        this.applicationId = applicationId;
    }
}
