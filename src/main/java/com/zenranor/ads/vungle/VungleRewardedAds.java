/*
 * Wraps the VunglePub singleton for rewarded ads. init registers the app id and placement ids with
 * a listener that only logs success or failure. loadRewarded requests an ad for one placement, and
 * showRewarded plays it only when isAdPlayable reports it ready. Every call goes through the same
 * VunglePub instance.
 */
package com.zenranor.ads.vungle;

import android.app.Activity;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;
import com.zenranor.ads.util.DebugLogger;

/**
 * Vungle rewarded ads, loaded, checked and played per placement id.
 */
public class VungleRewardedAds {

    public static void init(Activity activity, String appId, String[] placementIds) {
        DebugLogger.log("VRewardedAds", "init: appId = " + appId);
        VunglePub.getInstance().init(activity, appId, placementIds, new VungleInitListener() {
            @Override
            public void onSuccess() {
                DebugLogger.log("VRewardedAds", "onSuccess");
            }

            @Override
            public void onFailure(Throwable e) {
                // getMessage() can be null, which shows as "null" in the log line.
                DebugLogger.log("VRewardedAds", "onFailure: " + e.getMessage());
            }
        });
    }

    public static void loadRewarded(String placementId) {
        DebugLogger.log("VRewardedAds", "loadRewarded: " + placementId);
        VunglePub.getInstance().loadAd(placementId);
    }

    public static boolean isRewardedReady(String placementId) {
        return VunglePub.getInstance().isAdPlayable(placementId);
    }

    public static void showRewarded(String placementId) {
        DebugLogger.log("VRewardedAds", "showRewarded: " + placementId);
        // Showing an unready placement does nothing and reports nothing to the caller.
        if (isRewardedReady(placementId)) {
            VunglePub.getInstance().playAd(placementId, new AdConfig());
        }
    }
}
