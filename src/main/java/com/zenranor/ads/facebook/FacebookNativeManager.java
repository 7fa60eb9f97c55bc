/*
 * Loads an Audience Network native ad and renders it with the SDK's template onto an activity's
 * window. loadNativeAd maps the requested size to a height in dp, replaces any earlier ad and
 * starts loading, while the shared listener only logs events to Firebase Analytics. renderNativeAd
 * runs only once the ad reports loaded; it renders the ad into a view and adds it inside a
 * full-window LinearLayout at the given offset. destroyNativeAd destroys the ad and detaches the
 * container.
 */
package com.zenranor.ads.facebook;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.DisplayUtils;

public class FacebookNativeManager {

    private static Activity activity;
    private static NativeAd nativeAd;
    private static LinearLayout bannerContainer;
    /**
     * Height in dp chosen by loadNativeAd from its size argument; renderNativeAd converts it to
     * pixels.
     */
    private static int bannerHeight;

    static AdListener adListener = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            DebugLogger.log("FNativeManager", "onError = " + adError.getErrorMessage());
            FirebaseAnalyticsManager.logAdEvent(activity, "fb_na", "failed");
        }

        @Override
        public void onAdLoaded(Ad ad) {
            DebugLogger.log("FNativeManager", "onAdLoaded");

            // Only the current ad's load is logged, so a load event from a replaced ad instance is
            // ignored.
            if (ad == nativeAd) {
                FirebaseAnalyticsManager.logAdEvent(activity, "fb_na", "loaded");
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            DebugLogger.log("FNativeManager", "onAdClicked");
            FirebaseAnalyticsManager.logAdEvent(activity, "fb_na", "clicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            FirebaseAnalyticsManager.logAdEvent(activity, "fb_na", "showed");
        }
    };

    public static void renderNativeAd(Activity acti, int pX, int pY, int w, int h) {
        // acti replaces the activity stored by loadNativeAd, so the ad is placed on the current
        // window.
        if (acti != null) activity = acti;
        // With no activity from an earlier load and none passed in, there is no window, so nothing
        // is rendered.
        if (activity == null) return;

        if (nativeAd == null) {
            return;
        }

        // Rendering waits for the ad's own loaded state, because the listener keeps no flag.
        if (!nativeAd.isAdLoaded()) {
            return;
        }

        NativeAdViewAttributes att = new NativeAdViewAttributes()
                .setBackgroundColor(Color.LTGRAY) // The color used to fill in the background of the ad's view. Note that this can be a color with alpha, if a semi-transparent background is desired.
                .setTitleTextColor(Color.WHITE) // color of text for the ad's title.
                .setButtonColor(Color.CYAN); // color of the rectangular button.

        // The template type is always the 300 one, while the shown height comes from bannerHeight.
        View adView = NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300, att);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        if (adView != null) {

            // The earlier container is emptied and taken off the decor view, so its rendering no
            // longer shows.
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
                DisplayUtils.removeFromParent(bannerContainer);
                bannerContainer = null;
            }
            bannerContainer = new LinearLayout(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(bannerContainer, params);

            // Width is the screen width less pX on each side, e.g. 1080 - 2 x 30 = 1020 px.
            int width = DisplayUtils.getScreenSize(activity).x - pX * 2;
            int height = DisplayUtils.dpToPx(activity, bannerHeight);
            DebugLogger.log("FNativeManager", "width = " + width + ", height = " + height);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(width, height);
            adParams.setMargins(pX, pY, pX, 0);
            bannerContainer.addView(adView, adParams);
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    public static void loadNativeAd(Activity acti, String placementID, int size) {

        activity = acti;

        // Sizes up to 100 give 100, up to 120 give 120, up to 300 give 300 and up to 400 give 400,
        // e.g. 110 gives 120. A size above 400 keeps the previous height, which is 0 if none was
        // ever set.
        if (size <= 100) {
            bannerHeight = 100;
        } else if (size <= 120) {
            bannerHeight = 120;
        } else if (size <= 300) {
            bannerHeight = 300;
        } else if (size <= 400) {
            bannerHeight = 400;
        }
        // The earlier ad is destroyed before it is replaced. A container already on screen keeps
        // its rendered view until the next render or destroy.
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = new NativeAd(activity, placementID);
        nativeAd.setAdListener(adListener);
        nativeAd.loadAd();
    }

    /**
     * False until the current ad object reports loaded, and false again after destroyNativeAd has
     * cleared the field.
     */
    public static boolean isNativeAdLoaded() {
        return nativeAd == null ? false : nativeAd.isAdLoaded();
    }

    /**
     * The ad is destroyed and nulled. The container is hidden and detached, but the field keeps it
     * until renderNativeAd replaces it.
     */
    public static void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
            DisplayUtils.removeFromParent(bannerContainer);
        }
    }

}
