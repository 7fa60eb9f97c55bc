/*
 * Shows an Audience Network banner pinned to the bottom of an activity's window. loadBanner
 * destroys any current banner, snaps the height to 50 or 90, picks a size and starts loading. When
 * the ad arrives, the shared listener calls showBanner, which places the AdView in a full-window
 * LinearLayout on the decor view. Load, failure, click and impression are logged to Firebase
 * Analytics, and destroyBanner releases the view and detaches the container.
 */
package com.zenranor.ads.facebook;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.DisplayUtils;

public class FacebookBannerManager {

    private static Activity activity;
    private static AdView adView;
    private static LinearLayout bannerContainer;
    /**
     * Always 50 or 90 once loadBanner has run; showBanner converts it from dp to pixels.
     */
    private static int bannerHeight;

    static AdListener adListener = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            DebugLogger.log("FBannerManager", "onError = " + adError.getErrorMessage());
            FirebaseAnalyticsManager.logAdEvent(activity, "fb_bn", "failed");
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // A banner destroyed before its load completed is not shown.
            if (adView == null) return;
            DebugLogger.log("FBannerManager", "onLoadedAds - adView Height = " + adView.getHeight() + ", adView Width = " + adView.getWidth());
            FirebaseAnalyticsManager.logAdEvent(activity, "fb_bn", "loaded");

            showBanner();
        }

        @Override
        public void onAdClicked(Ad ad) {
            DebugLogger.log("FBannerManager", "onAdClicked");
            FirebaseAnalyticsManager.logAdEvent(activity, "fb_bn", "clicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            DebugLogger.log("FBannerManager", "onLoggingImpression");
            FirebaseAnalyticsManager.logAdEvent(activity, "fb_bn", "showed");
        }
    };

    public static void showBanner() {
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (adView != null) {
            // The banner leaves the container of an earlier show, which is taken off the window.
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
                DisplayUtils.removeFromParent(bannerContainer);
            }
            bannerContainer = new LinearLayout(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(bannerContainer, params);

            // The banner spans the screen width and sits at the bottom edge
            Point point = DisplayUtils.getScreenSize(activity);
            int w = point.x;
            int h = DisplayUtils.dpToPx(activity, bannerHeight);
            DebugLogger.log("FBannerManager", "width = " + w + ", height = " + h);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(w, h);
            // The top margin is screen height minus banner height; e.g. a 1920 px screen and a
            // banner converted to 150 px give a top margin of 1770.
            adParams.setMargins(0, point.y - h, 0, 0);
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView, adParams);
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    public static void loadBanner(Activity acti, String placementID, int w, int h) {
        DebugLogger.log("FBannerManager", "loadBanner");
        // A banner already loaded is destroyed and taken off the window first.
        destroyBanner();

        activity = acti;

        // Heights below 90 become 50 and all others become 90, e.g. h = 60 gives 50 and h = 250
        // gives 90.
        if (h < 90) {
            bannerHeight = 50;
        } else {
            bannerHeight = 90;
        }
        AdSize size;
        // Widths below 320 use the SDK's fixed banner size of the chosen height. From 320 up, the
        // custom size pairs w with the snapped height, e.g. w = 400 and h = 60 give 400 x 50.
        if (w < 320) {
            size = bannerHeight == 50 ? AdSize.BANNER_HEIGHT_50 : AdSize.BANNER_HEIGHT_90;
        } else {
            size = new AdSize(w, bannerHeight);
        }
        adView = new AdView(activity, placementID, size);
        adView.setAdListener(adListener);
        adView.loadAd();
    }

    /**
     * Releases and nulls the AdView. The container is emptied, hidden and detached, but the field
     * still holds it, and showBanner detaches it again before making a new one.
     */
    public static void destroyBanner() {
        if (adView != null) {
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
            DisplayUtils.removeFromParent(bannerContainer);
        }
    }
}
