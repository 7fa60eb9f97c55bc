/*
 * Static entry point for AppLovin ads: it starts the AppLovin SDK and passes interstitial, native,
 * banner and rewarded calls to one manager per format. Unlike the other networks' entry classes,
 * none of these calls carries a placement or unit id, so each needs only a context or activity,
 * and calls with a null one are dropped. UnionStart calls init before each load pass, then polls
 * the ready checks before showing.
 */
package com.zenranor.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.zenranor.ads.applovin.AppLovinBannerManager;
import com.zenranor.ads.applovin.AppLovinInterstitialManager;
import com.zenranor.ads.applovin.AppLovinNativeManager;
import com.zenranor.ads.applovin.AppLovinRewardedManager;

/**
 * AppLovin广告开启入口类
 */
public class LovinStart {

    private static final String TAG = "LovinStart";

    public static void init(Context context) {
        if (context != null) {
            // Calls AppLovinSdk.initializeSdk directly. UnionStart.loadLovinAds calls this on
            // every load pass, not once.
            AppLovinSdk.initializeSdk(context);
        }
    }

    public static boolean isLoadInterstitial() {
        return AppLovinInterstitialManager.isInterstitialReady();
    }

    public static void loadInterstitial(Context context) {
        if (context != null) {
            AppLovinInterstitialManager.loadInterstitial(context);
        }
    }

    public static void showInterstitial(Context context) {
        if (context != null) {
            AppLovinInterstitialManager.showInterstitial(context);
        }
    }

    public static boolean isLoadNative() {
        return AppLovinNativeManager.isNativeAdReady();
    }

    public static void loadNative(Activity activity, int size) {
        if (activity != null) {
            // A size of zero or less becomes 1, so at least one native ad is requested: 0 or -3
            // gives 1, while 5 stays 5.
            AppLovinNativeManager.loadNativeAds(activity, size <= 0 ? 1 : size);
        }
    }

    public static void showNative(Activity activity, int id, int row, int way, int offY) {
        if (activity != null) {
            AppLovinNativeManager.showNativeAd(activity, id, row, way, offY);
        }
    }

    public static void hideNative() {
        AppLovinNativeManager.hideNativeAd();
    }

    public static void loadBanner(Activity activity) {
        if (activity != null) {
            AppLovinBannerManager.loadBanner(activity);
        }
    }

    public static void hideBanner() {
        AppLovinBannerManager.destroyBanner();
    }

    public static boolean isLoadRewarded() {
        return AppLovinRewardedManager.isRewardedReady();
    }

    public static void loadRewarded(Context context) {
        if (context != null) {
            AppLovinRewardedManager.loadRewarded(context);
        }
    }

    public static void showRewarded(Context context) {
        if (context != null) {
            AppLovinRewardedManager.showRewarded(context);
        }
    }

    public static void hideRewarded() {
        // Takes no context, unlike the rewarded load and show calls, and goes straight to the
        // manager's dismiss call.
        AppLovinRewardedManager.dismissRewarded();
    }

}
