package com.zenranor.ads.unity;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.zenranor.ads.util.DebugLogger;

/**
 * Unity rewarded ads by placement id. The Unity SDK caches each placement itself once it is
 * initialised, so there is no load call here.
 */
public class UnityRewardedAds {

    public static void init(Activity activity, String gameId, boolean testMode) {
        DebugLogger.log("URewardedAds", "init: gameId = " + gameId + ", testMode = " + testMode);
        UnityAds.initialize(activity, gameId, testMode);
    }

    public static boolean isRewardedReady(String placementId) {
        boolean ready = UnityAds.isReady(placementId);
        DebugLogger.log("URewardedAds", "isRewardedReady: " + placementId + " = " + ready);
        return ready;
    }

    public static void showRewarded(Activity activity, String placementId) {
        DebugLogger.log("URewardedAds", "showRewarded: " + placementId);
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
        }
    }
}
