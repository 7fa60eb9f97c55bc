/*
 * Shows an AdMob banner pinned to the bottom of an activity's window, with all state held in
 * static fields. loadBanner destroys any previous banner, stores the activity and height, builds
 * an AdView and starts a request. When the ad arrives, the shared listener calls showBanner, which
 * wraps the AdView in a full-window LinearLayout added to the decor view. Load, failure, open and
 * show are reported to both analytics managers. destroyBanner releases the AdView and removes the
 * container, and it also runs when the ad's closed callback fires.
 */
package com.zenranor.ads.admob;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.DisplayUtils;

public class AdmobBannerManager {

    private static Activity activity;
    private static AdView adView;
    private static LinearLayout container;

    /**
     * Banner height in dp as passed to loadBanner; showBanner converts it to pixels for the
     * layout.
     */
    private static int bannerHeight;

    /**
     * The AdView built by loadBanner gets this one listener, which reads the static fields at
     * callback time, so it acts on whichever banner and activity are current.
     */
    static AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            DebugLogger.log("GBannerManager", "onAdLoaded");
            FirebaseAnalyticsManager.logAdEvent(activity, "gp_bn", "loaded");
            GaManager.sendEvent(activity, "gp", "banner", "loaded");

            // If destroyBanner ran while the request was in flight, adView is null here and
            // nothing is shown.
            if (adView != null) {
                showBanner();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            DebugLogger.log("GBannerManager", "onAdFailedToLoad");
            FirebaseAnalyticsManager.logAdEvent(activity, "gp_bn", "failed");
            GaManager.sendEvent(activity, "gp", "banner", "failed");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            DebugLogger.log("GBannerManager", "onAdOpened");
            FirebaseAnalyticsManager.logAdEvent(activity, "gp_bn", "opened");
            GaManager.sendEvent(activity, "gp", "banner", "opened");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            DebugLogger.log("GBannerManager", "onAdClosed");
            // Closing the ad tears down the banner and its container, so a new loadBanner call is
            // needed to show one again.
            destroyBanner();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            DebugLogger.log("GBannerManager", "onAdLeftApplication");
        }
    };

    public static void showBanner() {
        DebugLogger.log("GBannerManager", "showBanner");

        // Before loadBanner has stored an activity there is no window to attach to, so the call
        // does nothing.
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (adView != null) {

            // The previous container is emptied and taken off the window before a new one is made,
            // so only one copy of the banner is visible.
            if (container != null) {
                container.removeAllViews();
                DisplayUtils.removeFromParent(container);
                container = null;
            }

            container = new LinearLayout(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(container, params);

            Point point = DisplayUtils.getScreenSize(activity);
            int w = point.x;
            int h = DisplayUtils.dpToPx(activity, bannerHeight);
            DebugLogger.log("GBannerManager", "width = " + w + ", height = " + h);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(w, h);
            // The top margin puts the banner's top edge at screen height minus banner height, so
            // it rests on the bottom edge; e.g. a 1920 px screen and a 150 px banner give a top
            // margin of 1770.
            adParams.setMargins(0, point.y - h, 0, 0);
            container.addView(adView, adParams);
            container.setVisibility(View.VISIBLE);

            FirebaseAnalyticsManager.logAdEvent(activity, "gp_bn", "showed");
            GaManager.sendEvent(activity, "gp", "banner", "showed");
        }
    }

    public static void loadBanner(Activity acti, String appId, String unitId, int w, int h) {
        // A banner already loaded is torn down first, so its listener cannot show the new one.
        destroyBanner();
        activity = acti;

        // The SDK is initialized with the given app id on every load, before the AdView is built.
        MobileAds.initialize(activity, appId);
        adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        bannerHeight = h;
        AdSize adSize;
        // For example, w = 250 is replaced by the screen's pixel width converted to dp, while w =
        // 320 is used as given; h is used unchanged in both cases.
        if (w <= 300) {
            // Small widths fall back to the full screen width
            Point point = DisplayUtils.getScreenSize(activity);
            w = DisplayUtils.pxToDp(activity, point.x);
            adSize = new AdSize(w, h);
        } else {
            adSize = new AdSize(w, h);
        }
        adView.setAdSize(adSize);
        adView.setAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);
    }

    /**
     * Each step is guarded by a null check, so a call with no banner or container does nothing.
     * Both fields are nulled so a later showBanner or loadBanner starts fresh.
     */
    public static void destroyBanner() {
        if (adView != null) {
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            DisplayUtils.removeFromParent(container);
            container = null;
        }
    }
}
