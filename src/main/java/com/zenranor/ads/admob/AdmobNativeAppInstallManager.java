/*
 * Loads an AdMob native app-install ad and places it on an activity's window.
 * loadNativeAppInstallAd initializes the SDK and builds an AdLoader whose app-install callback
 * hands each ad to populateAdView. populateAdView builds a NativeAppInstallAdView holding a
 * MediaView, while the shared listener tracks success in adLoaded. showNativeAppInstallAd puts the
 * built view into a full-window LinearLayout on the decor view at the given offset, and
 * destroyNativeAppInstallAd removes both. Nothing here reports to analytics, and closing the ad
 * clears the flag without destroying the view.
 */
package com.zenranor.ads.admob;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.DisplayUtils;

public class AdmobNativeAppInstallManager {

    private static Activity activity;
    private static LinearLayout container;
    private static NativeAppInstallAdView installAdView;

    /**
     * Set by the listener's success callback and cleared on failure, close, reload or destroy;
     * showing leaves it unchanged.
     */
    private static boolean adLoaded = false;

    /**
     * Passed to the AdLoader rather than to a view, so these callbacks cover the request as a
     * whole, while the ad content arrives separately through the app-install callback.
     */
    static AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            DebugLogger.log("GAdvancedManager", "onAdLoaded");
            adLoaded = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            DebugLogger.log("GAdvancedManager", "onAdFailedToLoad");
            adLoaded = false;
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            DebugLogger.log("GAdvancedManager", "onAdOpened");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            DebugLogger.log("GAdvancedManager", "onAdClosed");
            adLoaded = false;
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            DebugLogger.log("GAdvancedManager", "onAdLeftApplication");
        }
    };

    public static void showNativeAppInstallAd(Activity acti, int x, int y, int w, int h) {
        DebugLogger.log("GAdvancedManager", "showExpress: x=" + x + ", y=" + y + ", w=" + w + ", h=" + h);
        // acti replaces the activity stored by loadNativeAppInstallAd, so the ad is placed on the
        // current window.
        if (acti != null) activity = acti;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Until an ad has arrived, installAdView is null and nothing is added, even though the
        // activity has already been replaced.
        if (installAdView != null) {
            if (container != null) {
                container.removeAllViews();
                DisplayUtils.removeFromParent(container);
                container = null;
            }

            container = new LinearLayout(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(container, params);

            Point point = DisplayUtils.getScreenSize(activity);
            // Only a zero or negative width is replaced by the screen width less both side
            // margins, e.g. 1080 - 2 x 24 = 1032. Larger widths and the height h are used as
            // given.
            if (w <= 0) w = point.x - x * 2;
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(w, h);
            // Margins of x on both sides and a top margin of y position the view inside the
            // full-window container.
            adParams.setMargins(x, y, x, 0);
            container.addView(installAdView, adParams);
            container.setVisibility(View.VISIBLE);
        }
    }

    public static void loadNativeAppInstallAd(Activity acti, String appId, String unitId) {
        DebugLogger.log("GAdvancedManager", "loadAdvanced");

        activity = acti;

        // Cleared before the request, so isNativeAppInstallAdLoaded reports false until this
        // request succeeds.
        adLoaded = false;

        MobileAds.initialize(activity, appId);
        AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                DebugLogger.log("GAdvancedManager", "onAppInstallAdLoaded");
                // Each arriving ad replaces installAdView, and the previous view is destroyed. A
                // view already on screen stays in its container until the next show or destroy.
                populateAdView(appInstallAd);
            }
        });

        // Video in this format starts with sound, unlike the muted express ad.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(adListener).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    public static boolean isNativeAppInstallAdLoaded() {
        DebugLogger.log("GAdvancedManager", "isLoadAdvanced : " + adLoaded);
        return adLoaded;
    }

    /**
     * Clears the flag, destroys and drops the view, then hides and detaches the container; each
     * step is skipped when its field is already null.
     */
    public static void destroyNativeAppInstallAd() {
        adLoaded = false;
        if (installAdView != null) {
            installAdView.removeAllViews();
            installAdView.destroy();
            installAdView = null;
        }
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            DisplayUtils.removeFromParent(container);
            container = null;
        }
    }

    /**
     * Builds the view for an ad that has arrived. It destroys the previous view, creates a
     * NativeAppInstallAdView holding a MediaView registered as its media view, binds the ad and
     * sets a fixed background colour, using the activity stored by the last load.
     */
    private static void populateAdView(NativeAppInstallAd nativeAd) {

        VideoController videoController = nativeAd.getVideoController();

        // The callback only forwards to the superclass, so the end of a video has no effect here.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        if (installAdView != null) installAdView.destroy();
        installAdView = new NativeAppInstallAdView(activity);
        MediaView mediaView = new MediaView(activity);
        installAdView.addView(mediaView);
        installAdView.setMediaView(mediaView);
        installAdView.setNativeAd(nativeAd);
        installAdView.setBackgroundColor(Color.parseColor("#B0E0E6"));
    }
}
