/*
 * Shows one AppLovin banner as an overlay pinned to the bottom of an activity's window, keeping
 * the banner view, the activity and the overlay in static fields. loadBanner tears down any
 * earlier banner, builds a new view with load, display and click listeners, and requests an ad.
 * When the ad arrives, the load listener calls showBanner itself. showBanner wraps the view in a
 * full-window LinearLayout added to the decor view. destroyBanner, which also runs when the ad is
 * hidden, removes both.
 */
package com.zenranor.ads.applovin;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.DisplayUtils;

public class AppLovinBannerManager {

    private static AppLovinAdView banner;
    /**
     * Kept after loading because showBanner puts the overlay on this activity's window and the
     * listeners log analytics against it.
     */
    private static Activity activity;
    /**
     * Full-window overlay that holds the banner; null while nothing is shown.
     */
    private static LinearLayout container;

    public static void loadBanner(Activity activityContext) {
        // A banner already loaded is torn down first.
        destroyBanner();
        activity = activityContext;
        banner = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
        banner.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                DebugLogger.log("LBannerManager", "adReceived");
                FirebaseAnalyticsManager.logAdEvent(activity, "lovin_bn", "loaded");
                GaManager.sendEvent(activity, "lovin", "banner", "loaded");

                // The null check skips the show if destroyBanner ran between the request and its
                // result.
                if (banner != null) showBanner();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                DebugLogger.log("LBannerManager", "failedToReceiveAd");
                FirebaseAnalyticsManager.logAdEvent(activity, "lovin_bn", "failed");
                GaManager.sendEvent(activity, "lovin", "banner", "failed");
            }
        });
        banner.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                DebugLogger.log("LBannerManager", "adDisplayed");
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                DebugLogger.log("LBannerManager", "adHidden");
                // Hiding the ad tears down both view and overlay, so another loadBanner is needed
                // before a banner can appear again.
                destroyBanner();
            }
        });
        banner.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                DebugLogger.log("LBannerManager", "adClicked");
                FirebaseAnalyticsManager.logAdEvent(activity, "lovin_bn", "opened");
                GaManager.sendEvent(activity, "lovin", "banner", "opened");
            }
        });
        banner.loadNextAd();
    }

    public static void showBanner() {
        DebugLogger.log("LBannerManager", "showBanner");

        // Before loadBanner, or after destroyBanner has cleared the banner, this method shows
        // nothing.
        if (activity != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (banner != null) {
                // An earlier overlay is emptied and taken off the window first. A view that still
                // has a parent cannot be added again; addView throws IllegalStateException.
                if (container != null) {
                    container.removeAllViews();
                    DisplayUtils.removeFromParent(container);
                    container = null;
                }

                container = new LinearLayout(activity);
                ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                decorView.addView(container, ll);

                Point screenSize = DisplayUtils.getScreenSize(activity);
                int width = screenSize.x;
                // Width spans the whole screen; height is the SDK's banner height in dp converted
                // to pixels for this display.
                int height = AppLovinSdkUtils.dpToPx(activity, AppLovinAdSize.BANNER.getHeight());

                // Place the banner at the bottom of the screen
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                // The top margin pushes the banner down inside the full-window overlay. Example: a
                // 1920 px tall screen and a 150 px banner give a margin of 1770, so the banner
                // covers rows 1770 to 1919.
                layoutParams.setMargins(0, screenSize.y - height, 0, 0);
                container.addView(banner, layoutParams);
                container.setVisibility(View.VISIBLE);

                FirebaseAnalyticsManager.logAdEvent(activity, "lovin_bn", "showed");
                GaManager.sendEvent(activity, "lovin", "banner", "showed");
            }
        }
    }

    /**
     * The banner view is destroyed first, then the overlay is emptied, hidden and taken off the
     * window. Both references end up null.
     */
    public static void destroyBanner() {
        destroyBannerView();
        destroyContainer();
    }

    /**
     * Handles only the banner view; destroyBanner runs destroyContainer right after to take the
     * overlay off the window.
     */
    private static void destroyBannerView() {
        if (banner != null) {
            banner.removeAllViews();
            banner.destroy();

            banner = null;
        }
    }

    private static void destroyContainer() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            DisplayUtils.removeFromParent(container);

            container = null;
        }
    }

}
