/*
 * Fetches AppLovin native ads and draws the first one's image as an ImageView in a full-window
 * overlay on the activity's decor view. loadNativeAds requests count ads, keeps only the first and
 * starts precaching its resources. showNativeAd draws only once that ad reports a precached image
 * or video, the same test isNativeAdReady applies. hideNativeAd drops the ad and detaches the
 * overlay, so the cycle starts again with loadNativeAds. The callbacks here only log and send no
 * analytics.
 */
package com.zenranor.ads.applovin;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.DisplayUtils;

import java.util.List;

public class AppLovinNativeManager {

    /**
     * First ad of the latest successful load; null before any load and after hideNativeAd.
     */
    private static AppLovinNativeAd nativeAd;
    private static Activity activity;
    private static LinearLayout container;


    public static void loadNativeAds(Activity activityContext, int count) {
        activity = activityContext;

        AppLovinSdk.getInstance(activity).getNativeAdService().loadNativeAds(count, new AppLovinNativeAdLoadListener() {

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                DebugLogger.log("LNativeManager", "onNativeAdsFailedToLoad");
            }

            @Override
            public void onNativeAdsLoaded(List<AppLovinNativeAd> loadedNativeAds) {
                DebugLogger.log("LNativeManager", "onNativeAdsLoaded");

                // An empty result leaves any ad already kept in place.
                if (loadedNativeAds.size() > 0) {
                    nativeAd = loadedNativeAds.get(0);

                    // showNativeAd and isNativeAdReady wait for this ad to report its image or
                    // video as precached; the precache callbacks below only log.
                    precacheNativeAd(nativeAd);
                }
            }
        });
    }

    public static void showNativeAd(Activity activityContext, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // The activity passed in replaces the stored one, so the overlay goes on the current
        // window.
        if (activityContext != null) activity = activityContext;

        if (activity != null && nativeAd != null) {
            // An ad that is still precaching is skipped without any callback, so callers can check
            // isNativeAdReady first.
            if (nativeAd.isImagePrecached() || nativeAd.isVideoPrecached()) {
                // The old overlay is removed before a new one is added, so repeated shows do not
                // stack overlays on the window.
                if (container != null) {
                    container.removeAllViews();
                    DisplayUtils.removeFromParent(container);
                    container = null;
                }

                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

                container = new LinearLayout(activity);
                ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                decorView.addView(container, ll);

                Point screenSize = DisplayUtils.getScreenSize(activity);
                // The same leftMargin is used on both sides, so it is subtracted twice. Example: a
                // 1080 px wide screen with leftMargin 40 gives a width of 1000.
                int width = screenSize.x - 2 * leftMargin;
                int height = AppLovinSdkUtils.dpToPx(activity, AppLovinAdSize.NATIVE.getHeight());
                DebugLogger.log("LNativeManager", "width = " + width + ", height = " + height);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                // The image sits topMargin pixels below the top of the overlay and is centred by
                // equal side margins.
                layoutParams.setMargins(leftMargin, topMargin, leftMargin, 0);
                ImageView adView = new ImageView(activity);
                // decodeFile reads a local file, so only the path part of the image URL is used. A
                // path that names no readable image yields a null bitmap and an empty view.
                adView.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(nativeAd.getImageUrl()).getPath()));
                container.addView(adView, layoutParams);
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    public static boolean isNativeAdReady() {
        return nativeAd != null && (nativeAd.isImagePrecached() || nativeAd.isVideoPrecached());
    }

    /**
     * Dropping the ad means loadNativeAds must run again before the next show.
     */
    public static void hideNativeAd() {
        if (nativeAd != null) {
            nativeAd = null;
        }
        destroyContainer();
    }

    /**
     * Empties, hides and detaches the overlay but keeps its reference; the next showNativeAd
     * replaces it.
     */
    private static void destroyContainer() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            DisplayUtils.removeFromParent(container);
        }
    }

    /**
     * The parameter shadows the field; callers pass the ad just stored in it.
     */
    private static void precacheNativeAd(AppLovinNativeAd nativeAd) {
        AppLovinSdk.getInstance(activity).getNativeAdService().precacheResources(nativeAd, new AppLovinNativeAdPrecacheListener() {
            @Override
            public void onNativeAdImagePrecachingFailed(AppLovinNativeAd nativeAd, int errorCode) {
                DebugLogger.log("LNativeManager", "onNativeAdImagePrecachingFailed");
            }

            @Override
            public void onNativeAdImagesPrecached(AppLovinNativeAd nativeAd) {
                DebugLogger.log("LNativeManager", "onNativeAdImagesPrecached");
            }

            @Override
            public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd nativeAd, int errorCode) {
                DebugLogger.log("LNativeManager", "onNativeAdVideoPrecachingFailed");
            }

            @Override
            public void onNativeAdVideoPreceached(AppLovinNativeAd nativeAd) {
                DebugLogger.log("LNativeManager", "onNativeAdVideoPreceached");
            }
        });
    }

}
