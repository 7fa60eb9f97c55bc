/*
 * Wraps one rewarded video ad from the Google Mobile Ads SDK behind static methods, so the whole
 * app shares one ad and one loaded flag. loadRewarded initializes the SDK, attaches the shared
 * listener and starts a load. The listener then updates the flag and reports each lifecycle step
 * to Firebase and the GA tracker. showRewarded plays the ad only when the SDK instance reports it
 * ready. Closing the ad destroys the instance, so loadRewarded must run again before the next
 * show.
 */
package com.zenranor.ads.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.DebugLogger;

public class GoogleRewardedManager {
    /**
     * Set by loadRewarded before the listener is attached, so every listener callback has a
     * context for its analytics calls.
     */
    private static Context appContext;
    private static RewardedVideoAd rewardedAd;
    /**
     * This class's own view of readiness, which isLoaded returns. It is set by the loaded callback
     * or by finding an ad already held, and cleared on a new load, a failed load or a close.
     * showRewarded does not read it; it asks rewardedAd.isLoaded() instead.
     */
    private static boolean loaded = false;


    /**
     * One listener is shared across all loads and reads the static fields when each callback
     * fires, so it always acts on the context and ad set by the latest load.
     */
    static RewardedVideoAdListener listener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            DebugLogger.log("GRewardedManager", "onRewardedVideoAdLoaded");
            FirebaseAnalyticsManager.logAdEvent(appContext, "gp_rw", "loaded");
            GaManager.sendEvent(appContext, "gp", "rewarded", "loaded");

            loaded = true;
        }

        @Override
        public void onRewardedVideoAdOpened() {
            DebugLogger.log("GRewardedManager", "onRewardedVideoAdOpened");
            FirebaseAnalyticsManager.logAdEvent(appContext, "gp_rw", "showed");
            GaManager.sendEvent(appContext, "gp", "rewarded", "showed");
        }

        @Override
        public void onRewardedVideoStarted() {
            DebugLogger.log("GRewardedManager", "onRewardedVideoStarted");
            FirebaseAnalyticsManager.logAdEvent(appContext, "gp_rw", "started");
            GaManager.sendEvent(appContext, "gp", "rewarded", "started");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            DebugLogger.log("GRewardedManager", "onRewardedVideoAdClosed");
            loaded = false;
            // After a close the instance is destroyed and dropped, so showRewarded does nothing
            // until loadRewarded fetches a fresh instance.
            rewardedAd.destroy();
            rewardedAd = null;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            DebugLogger.log("GRewardedManager", "onRewardedVideoAdLeftApplication");
            FirebaseAnalyticsManager.logAdEvent(appContext, "gp_rw", "opened");
            GaManager.sendEvent(appContext, "gp", "rewarded", "opened");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int error) {
            DebugLogger.log("GRewardedManager", "onRewardedVideoAdFailedToLoad");
            FirebaseAnalyticsManager.logAdEvent(appContext, "gp_rw", "failed");
            GaManager.sendEvent(appContext, "gp", "rewarded", "failed");

            // The error code is not passed on; analytics records only that the load failed.
            loaded = false;
        }

        @Override
        public void onRewarded(RewardItem reward) {
            DebugLogger.log("GRewardedManager", "onRewarded");
            FirebaseAnalyticsManager.logAdEvent(appContext, "gp_rw", "ended");
            GaManager.sendEvent(appContext, "gp", "rewarded", "ended");
        }
    };


    public static void loadRewarded(Context context, String appId, String unitId) {
        DebugLogger.log("GRewardedManager", "loadRewarded: appId = " + appId + ", unitId = " + unitId);

        appContext = context;
        // Reset before the request so that isLoaded reports false while the new load is in flight.
        loaded = false;

        MobileAds.initialize(context, appId);
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedAd.setRewardedVideoAdListener(listener);

        // The SDK's instance is shared: an ad it already holds counts as loaded, as no load
        // callback follows.
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd(unitId, new AdRequest.Builder().build());
        } else {
            loaded = true;
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void showRewarded() {
        // rewardedAd is null before the first load and after a close.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show();

            FirebaseAnalyticsManager.logAdEvent(appContext, "gp_rw", "showed");
            GaManager.sendEvent(appContext, "gp", "rewarded", "showed");
        }
    }

}
