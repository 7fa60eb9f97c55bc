/*
 * Static entry point for Google AdMob ads that passes each call to one manager per format:
 * interstitial, native app-install (called advanced here), express, banner and rewarded. Callers
 * poll an is-loaded method before showing. Loads pass the AdMob app id along with the ad unit id,
 * except express loads, which take only a unit id. Interstitial, banner and rewarded loads need a
 * non-null context or activity and non-empty app and unit ids, or nothing is requested. The
 * advanced and express calls check only the activity.
 */
package com.zenranor.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenranor.ads.admob.AdmobBannerManager;
import com.zenranor.ads.admob.AdmobExpressManager;
import com.zenranor.ads.admob.AdmobInterstitialManager;
import com.zenranor.ads.admob.AdmobNativeAppInstallManager;
import com.zenranor.ads.admob.GoogleRewardedManager;

/**
 * Google广告开启入口类
 */
public class GpStart {

    private static final String TAG = "GpStart";

    public static boolean isLoadInterstitial() {
        return AdmobInterstitialManager.isInterstitialLoaded();
    }

    public static void loadInterstitial(Context context, String appId, String unitId) {
        // Both ids must be present, because a null or "" app id or unit id skips the request
        // entirely.
        if (context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(unitId)) {
            AdmobInterstitialManager.loadInterstitial(context, appId, unitId);
        }
    }

    public static void showInterstitial() {
        AdmobInterstitialManager.showInterstitial();
    }

    public static boolean isLoadAdvanced() {
        return AdmobNativeAppInstallManager.isNativeAppInstallAdLoaded();
    }

    public static void loadAdvanced(Activity activity, String appId, String unitId) {
        // Unlike the interstitial load, the ids are not checked here and reach the manager as
        // given.
        if (activity != null) {
            AdmobNativeAppInstallManager.loadNativeAppInstallAd(activity, appId, unitId);
        }
    }

    public static void showAdvanced(Activity activity, int id, int row, int way, int offY) {
        if (activity != null) {
            AdmobNativeAppInstallManager.showNativeAppInstallAd(activity, id, row, way, offY);
        }
    }

    public static void hideAdvanced() {
        AdmobNativeAppInstallManager.destroyNativeAppInstallAd();
    }

    public static boolean isLoadExpress() {
        return AdmobExpressManager.isExpressAdLoaded();
    }

    /**
     * Express ads are sized by w and h and need no app id.
     */
    public static void loadExpress(Activity activity, String unitId, int w, int h) {
        if (activity != null) {
            AdmobExpressManager.loadExpressAd(activity, unitId, w, h);
        }
    }

    public static void showExpress(Activity activity, int id, int row, int way, int offY) {
        if (activity != null) {
            AdmobExpressManager.showExpressAd(activity, id, row, way, offY);
        }
    }

    public static void hideExpress() {
        AdmobExpressManager.destroyExpressAd();
    }

    /**
     * w and h are the banner size. UnionStart reads them from the nutunion_gp_banner_w and
     * nutunion_gp_banner_h config entries.
     */
    public static void loadBanner(Activity activity, String appId, String unitId, int w, int h) {
        if (activity != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(unitId)) {
            AdmobBannerManager.loadBanner(activity, appId, unitId, w, h);
        }
    }

    public static void hideBanner() {
        AdmobBannerManager.destroyBanner();
    }

    public static boolean isLoadRewarded() {
        return GoogleRewardedManager.isLoaded();
    }

    public static void loadRewarded(Context context, String appId, String unitId) {
        if (context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(unitId)) {
            GoogleRewardedManager.loadRewarded(context, appId, unitId);
        }
    }

    public static void showRewarded() {
        GoogleRewardedManager.showRewarded();
    }

}
