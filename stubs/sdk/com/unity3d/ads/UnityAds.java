/*
 * Stand-in for the Unity Ads SDK (not the real SDK, no network, no video): after initialize with
 * a game id every placement is ready, and stays ready after a show, as Unity caches the next ad of
 * a placement itself.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public final class UnityAds {
    private static String gameId;
    private static boolean testMode;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        Log.i("UnityAdsStub", "initialize " + gameId + (testMode ? " (test mode)" : ""));
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
    }

    public static boolean isReady(String placementId) {
        return !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            Log.w("UnityAdsStub", "show " + placementId + ": not ready");
            return;
        }
        Log.i("UnityAdsStub", "show " + placementId + ": started, finished COMPLETED");
    }
}
