/*
 * Static entry point for Unity rewarded ads. init passes the game id and test-mode flag to
 * UnityRewardedAds, and readiness and showing are then handled per placement id.
 */
package com.zenranor.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.zenranor.ads.unity.UnityRewardedAds;

/**
 * Unity广告开启入口类
 */
public class UnityStart {

    private static final String TAG = "UnityStart";

    public static void init(Activity activity, String gameId, boolean testMode) {
        // Init is skipped for a null activity or an empty game id.
        if (activity != null && !TextUtils.isEmpty(gameId)) {
            UnityRewardedAds.init(activity, gameId, testMode);
        }
    }

    public static boolean isLoadRewarded(String placementId) {
        return UnityRewardedAds.isRewardedReady(placementId);
    }

    public static void showRewarded(Activity activity, String placementId) {
        if (activity != null) {
            UnityRewardedAds.showRewarded(activity, placementId);
        }
    }

}
