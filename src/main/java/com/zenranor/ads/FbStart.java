/*
 * Static entry point for Facebook ads that passes each call to one manager class per format:
 * interstitial, native, banner and rewarded video. Callers poll the is-loaded methods to see
 * whether an ad is ready before showing it, and use them to avoid reloading one that already is.
 * Load and show calls are dropped when the context or activity is null. Interstitial, banner and
 * rewarded loads are also dropped when the placement id is empty.
 */
package com.zenranor.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenranor.ads.facebook.FacebookBannerManager;
import com.zenranor.ads.facebook.FacebookInterstitialManager;
import com.zenranor.ads.facebook.FacebookNativeManager;
import com.zenranor.ads.facebook.FacebookRewardedVideoManager;

/**
 * Facebook开启入口类
 */
public class FbStart {

    private static final String TAG = "FbStart";

    public static boolean isLoadInterstitial() {
        return FacebookInterstitialManager.isInterstitialLoaded();
    }

    public static void loadInterstitial(Context context, String placementId) {
        // TextUtils.isEmpty treats null and "" alike, so a missing config value skips the request
        // instead of reaching the manager.
        if (context != null && !TextUtils.isEmpty(placementId)) {
            FacebookInterstitialManager.loadInterstitial(context, placementId);
        }
    }

    public static void showInterstitial() {
        FacebookInterstitialManager.showInterstitial();
    }

    public static void hideInterstitial() {
        FacebookInterstitialManager.destroyInterstitial();
    }

    public static boolean isLoadNative() {
        return FacebookNativeManager.isNativeAdLoaded();
    }

    public static void loadNative(Activity activity, String placementId, int dp) {
        // Only the activity is checked here. The placement id and the height in dp reach the
        // manager as given.
        if (activity != null) {
            FacebookNativeManager.loadNativeAd(activity, placementId, dp);
        }
    }

    public static void showNative(Activity activity, int id, int row, int way, int offY) {
        if (activity != null) {
            // id, row, way and offY are passed through unchanged to the native renderer, which
            // places the ad with them.
            FacebookNativeManager.renderNativeAd(activity, id, row, way, offY);
        }
    }

    public static void hideNative() {
        FacebookNativeManager.destroyNativeAd();
    }

    public static void loadBanner(Activity activity, String placementId, int w, int h) {
        if (activity != null && !TextUtils.isEmpty(placementId)) {
            FacebookBannerManager.loadBanner(activity, placementId, w, h);
        }
    }

    public static void hideBanner() {
        FacebookBannerManager.destroyBanner();
    }

    public static boolean isLoadRewarded() {
        return FacebookRewardedVideoManager.isRewardedVideoLoaded();
    }

    public static void loadRewarded(Context context, String placementId) {
        if (context != null && !TextUtils.isEmpty(placementId)) {
            FacebookRewardedVideoManager.loadRewardedVideo(context, placementId);
        }
    }

    public static void showRewarded() {
        FacebookRewardedVideoManager.showRewardedVideo();
    }

}
