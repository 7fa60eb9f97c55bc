/*
 * Static entry point for Vungle rewarded ads that passes every call to VungleRewardedAds
 * unchanged, with no null or empty checks. init registers an app id together with an array of
 * placement ids. Load, the ready check and show then each take a single placement id.
 */
package com.zenranor.ads;

import android.app.Activity;

import com.zenranor.ads.vungle.VungleRewardedAds;

/**
 * Vungle广告开启入口类
 */
public class VungleStart {

    private static final String TAG = "VungleStart";

    public static void init(Activity activity, String appId, String[] placementIds) {
        VungleRewardedAds.init(activity, appId, placementIds);
    }

    public static void loadRewarded(String placementId) {
        VungleRewardedAds.loadRewarded(placementId);
    }

    public static boolean isLoadRewarded(String placementId) {
        return VungleRewardedAds.isRewardedReady(placementId);
    }

    public static void showRewarded(String placementId) { VungleRewardedAds.showRewarded(placementId); }

}
