/*
 * Loads an AdMob native express ad and places it on an activity's window at a position the caller
 * gives. loadExpressAd destroys any earlier ad view, records the requested aspect ratio, creates
 * the view with muted video and starts the request. When the ad arrives, the shared listener sets
 * adLoaded, which callers poll through isExpressAdLoaded before calling showExpressAd. Showing
 * wraps the view in a full-window LinearLayout on the decor view and clears the flag, so one load
 * gives one positive check. destroyExpressAd, which also runs when the ad closes, releases the
 * view and the container.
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
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.DisplayUtils;

public class AdmobExpressManager {

    private static Activity activity;
    private static LinearLayout container;
    private static NativeExpressAdView expressAdView;
    private static VideoController videoController;
    /**
     * Height divided by width of the size the ad was loaded with; showExpressAd uses it to derive
     * the shown height from the shown width.
     */
    private static float aspectRatio;

    /**
     * True only between a successful load and the next show, open, close, failure, reload or
     * destroy.
     */
    private static boolean adLoaded = false;

    static AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            DebugLogger.log("GExpressManager", "onAdLoaded");
            super.onAdLoaded();

            FirebaseAnalyticsManager.logAdEvent(activity, "gp_ex", "loaded");
            GaManager.sendEvent(activity, "gp", "native", "loaded");

            adLoaded = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            DebugLogger.log("GExpressManager", "onAdFailedToLoad");
            super.onAdFailedToLoad(errorCode);

            FirebaseAnalyticsManager.logAdEvent(activity, "gp_ex", "failed");
            GaManager.sendEvent(activity, "gp", "native", "failed");

            adLoaded = false;
        }

        @Override
        public void onAdOpened() {
            DebugLogger.log("GExpressManager", "onAdOpened");
            super.onAdOpened();
            FirebaseAnalyticsManager.logAdEvent(activity, "gp_ex", "opened");
            GaManager.sendEvent(activity, "gp", "native", "opened");

            // Opening the ad also clears the flag, so the ad is not reported as ready to show
            // again.
            adLoaded = false;
        }

        @Override
        public void onAdClosed() {
            DebugLogger.log("GExpressManager", "onAdClosed");
            super.onAdClosed();
            adLoaded = false;

            destroyExpressAd();
        }
    };

    public static void showExpressAd(Activity act, int x, int y, int w, int h) {
        DebugLogger.log("GExpressManager", "showExpress: x=" + x + ", y=" + y + ", w=" + w + ", h=" + h);
        // act replaces the stored activity only when it is not null, so the ad goes onto the
        // window of the activity passed in.
        if (act != null) activity = act;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (expressAdView != null) {
            if (container != null) {
                container.removeAllViews();
                DisplayUtils.removeFromParent(container);
                container = null;
            }

            container = new LinearLayout(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(container, params);

            Point point = DisplayUtils.getScreenSize(activity);
            // A zero or negative width, or one wider than the screen less both side margins,
            // becomes that full width; e.g. a 1080 px screen with x = 20 allows at most 1040.
            if (w <= 0 || w > point.x - x * 2) {
                w = point.x - x * 2;
            }
            // Height keeps the aspect ratio of the size the ad was loaded with
            h = (int) (aspectRatio * w);
            // Example: a load at 320 x 150 gives a ratio of 0.46875, so a width of 1040 yields a
            // height of 487 after truncation; the h argument is always overwritten.
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(w, h);
            // Left and right margins are both x, matching the 2x taken off the width; y is the top
            // offset inside the full-window container.
            adParams.setMargins(x, y, x, 0);
            container.addView(expressAdView, adParams);
            container.setVisibility(View.VISIBLE);

            FirebaseAnalyticsManager.logAdEvent(activity, "gp_ex", "showed");
            GaManager.sendEvent(activity, "gp", "native", "showed");
        }
        // The flag is cleared even when no ad view exists, so every show call ends the ready
        // state.
        adLoaded = false;
    }

    public static void loadExpressAd(Activity acti, String unitId, int w, int h) {
        DebugLogger.log("GExpressManager", "loadExpress");
        // An ad view from an earlier load is destroyed first.
        destroyExpressAd();
        activity = acti;

        adLoaded = false;

        // Float division keeps the fraction; with w = 0 the ratio becomes infinite, or NaN when h
        // is also 0.
        aspectRatio = (float) h / w;
        AdSize adSize = new AdSize(w, h);

        expressAdView = new NativeExpressAdView(activity);
        expressAdView.setAdUnitId(unitId);
        expressAdView.setAdSize(adSize);

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        expressAdView.setVideoOptions(videoOptions);
        // The controller is kept in a static field. Only the end-of-playback callback is
        // registered, and it just logs.
        videoController = expressAdView.getVideoController();

        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                DebugLogger.log("GExpressManager", "Video playback is finished.");
                super.onVideoEnd();
            }
        });

        expressAdView.setAdListener(adListener);
        expressAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reports the flag kept by the listener and the show path, not the view's own state.
     */
    public static boolean isExpressAdLoaded () {
        DebugLogger.log("GExpressManager", "isLoadExpress : " + adLoaded);
        return adLoaded;
    }

    /**
     * Clears the flag first, then releases and nulls the view and the container behind null
     * checks, so repeated calls do nothing more.
     */
    public static void destroyExpressAd() {
        adLoaded = false;
        if (expressAdView != null) {
            expressAdView.removeAllViews();
            expressAdView.destroy();
            expressAdView = null;
        }
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            DisplayUtils.removeFromParent(container);
            container = null;
        }
    }
}
