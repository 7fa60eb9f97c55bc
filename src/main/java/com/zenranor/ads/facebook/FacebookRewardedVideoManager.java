package com.zenranor.ads.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.zenranor.ads.util.DebugLogger;

/**
 * Manages one Facebook rewarded video. The callbacks only log, so reward and close state are not
 * tracked here.
 */
public class FacebookRewardedVideoManager {

    private static RewardedVideoAd rewardedVideoAd;

    static RewardedVideoAdListener adListener = new RewardedVideoAdListener() {
        @Override
        public void onError(Ad ad, AdError error) {
            // rewarded video ad failed to load
            DebugLogger.log("FRewardedVideoMgr", "onError = " + error.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // rewarded video ad is loaded and ready to be displayed
            DebugLogger.log("FRewardedVideoMgr", "onAdLoaded");
        }

        @Override
        public void onAdClicked(Ad ad) {
            // rewarded video ad clicked
            DebugLogger.log("FRewardedVideoMgr", "onAdClicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // rewarded video ad impression logged
            DebugLogger.log("FRewardedVideoMgr", "onLoggingImpression");
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Rewarded Video View Complete - the video has been played to the end.
            DebugLogger.log("FRewardedVideoMgr", "onRewardedVideoCompleted");
        }

        @Override
        public void onRewardedVideoClosed() {
            DebugLogger.log("FRewardedVideoMgr", "onRewardedVideoClosed");
            // The Rewarded Video ad was closed - this can occur during the video
            // by closing the app, or closing the video at the end.
        }
    };

    public static void loadRewardedVideo(Context context, String placementID) {
        // Registers this hash as a test device before every load, so that device receives test
        // ads.
        AdSettings.addTestDevice("285e835b48b6ebfdaf27fd00d461d4ce");
        if (rewardedVideoAd != null) rewardedVideoAd.destroy();
        rewardedVideoAd = new RewardedVideoAd(context, placementID);
        rewardedVideoAd.setAdListener(adListener);
        rewardedVideoAd.loadAd();
    }

    public static boolean isRewardedVideoLoaded() {
        // The loaded state comes from the SDK and is false before the first load.
        return rewardedVideoAd == null ? false : rewardedVideoAd.isAdLoaded();
    }

    public static void showRewardedVideo() {
        // A show request is skipped silently when no ad is loaded.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        }
    }
}
