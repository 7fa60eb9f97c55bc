/*
 * Runs AppLovin incentivized video ads through one static ad object and a stored context.
 * loadRewarded creates the ad and preloads it. showRewarded plays it only when it is ready,
 * attaching playback, display and click listeners for that show. When the ad is hidden, the object
 * is dismissed and dropped and a fresh load starts at once, so after the first load the class
 * keeps the next ad in preparation by itself. Each step is reported to Firebase and the GA
 * tracker.
 */
package com.zenranor.ads.applovin;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.DebugLogger;

public class AppLovinRewardedManager {

    /**
     * Set by loadRewarded and reused by the reload after each hide; showRewarded fills it only
     * when it is empty.
     */
    private static Context context;
    private static AppLovinIncentivizedInterstitial incentivizedAd;

    public static void loadRewarded(Context ctx) {
        DebugLogger.log("LRewardedManager", "loadRewarded");

        context = ctx;
        // Each call creates a new ad object, replacing any earlier one without dismissing it.
        incentivizedAd = AppLovinIncentivizedInterstitial.create(ctx);
        incentivizedAd.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                DebugLogger.log("LRewardedManager", "adReceived");
                FirebaseAnalyticsManager.logAdEvent(context, "lovin_rw", "loaded");
                GaManager.sendEvent(context, "lovin", "rewarded", "loaded");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                DebugLogger.log("LRewardedManager", "failedToReceiveAd");
                FirebaseAnalyticsManager.logAdEvent(context, "lovin_rw", "failed");
                GaManager.sendEvent(context, "lovin", "rewarded", "failed");
            }
        });
    }

    public static boolean isRewardedReady() {
        return incentivizedAd != null && incentivizedAd.isAdReadyToDisplay();
    }

    public static void dismissRewarded() {
        if (incentivizedAd != null) {
            incentivizedAd.dismiss();
            // Once this is null, isRewardedReady returns false and showRewarded does nothing until
            // the next loadRewarded.
            incentivizedAd = null;
        }
    }

    public static void showRewarded(Context ctx) {
        DebugLogger.log("LRewardedManager", "showRewarded");

        // A stored context wins over ctx, so the ad is shown on the context of the last load,
        // which need not be the caller's.
        if (context == null) context = ctx;
        if (incentivizedAd != null && incentivizedAd.isAdReadyToDisplay()) {
            AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
                @Override
                public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                    DebugLogger.log("LRewardedManager", "videoPlaybackBegan");
                    FirebaseAnalyticsManager.logAdEvent(context, "lovin_rw", "started");
                    GaManager.sendEvent(context, "lovin", "rewarded", "started");
                }

                @Override
                public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                    DebugLogger.log("LRewardedManager", "videoPlaybackEnded");
                    FirebaseAnalyticsManager.logAdEvent(context, "lovin_rw", "ended");
                    GaManager.sendEvent(context, "lovin", "rewarded", "ended");
                }
            };
            AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    DebugLogger.log("LRewardedManager", "adDisplayed");
                    FirebaseAnalyticsManager.logAdEvent(context, "lovin_rw", "showed");
                    GaManager.sendEvent(context, "lovin", "rewarded", "showed");
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    DebugLogger.log("LRewardedManager", "adHidden");
                    // Order matters: dismissRewarded clears the field before loadRewarded stores
                    // the new ad, so the reload is not undone.
                    dismissRewarded();
                    loadRewarded(context);
                }
            };
            AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                    DebugLogger.log("LRewardedManager", "adClicked");
                    FirebaseAnalyticsManager.logAdEvent(context, "lovin_rw", "opened");
                    GaManager.sendEvent(context, "lovin", "rewarded", "opened");
                }
            };
            // null is passed in the second listener slot, so this class handles no callback there.
            incentivizedAd.show(context, null, videoPlaybackListener, displayListener, clickListener);
        }
    }

}
