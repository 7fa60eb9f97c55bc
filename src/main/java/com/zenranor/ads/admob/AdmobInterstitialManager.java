/*
 * Loads and shows an AdMob interstitial through static state. loadInterstitial stores the context,
 * initializes the SDK, creates a fresh InterstitialAd with the shared listener and requests an ad.
 * The listener sets adLoaded on success and clears it on failure, open or close. showInterstitial
 * shows the ad only when the ad object itself reports loaded, and then logs the show to both
 * analytics managers. Closing the ad calls destroyInterstitial, which drops the reference, so a
 * new load is needed before the next show.
 */
package com.zenranor.ads.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.DebugLogger;

public class AdmobInterstitialManager {
    private static Context context;
    private static InterstitialAd interstitialAd;

    /**
     * Mirrors the listener's events. isInterstitialLoaded returns this flag, while
     * showInterstitial asks the ad object instead.
     */
    private static boolean adLoaded = false;

    static AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            DebugLogger.log("GInterstitialManager", "onAdLoaded");
            FirebaseAnalyticsManager.logAdEvent(context, "gp_in", "loaded");
            GaManager.sendEvent(context, "gp", "interstitial", "loaded");

            adLoaded = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            DebugLogger.log("GInterstitialManager", "onAdFailedToLoad");
            FirebaseAnalyticsManager.logAdEvent(context, "gp_in", "failed");
            GaManager.sendEvent(context, "gp", "interstitial", "failed");

            adLoaded = false;
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            DebugLogger.log("GInterstitialManager", "onAdOpened");
            FirebaseAnalyticsManager.logAdEvent(context, "gp_in", "opened");
            GaManager.sendEvent(context, "gp", "interstitial", "opened");

            adLoaded = false;
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            DebugLogger.log("GInterstitialManager", "onAdClosed");
            adLoaded = false;
            destroyInterstitial();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            DebugLogger.log("GInterstitialManager", "onAdLeftApplication");
        }
    };

    /**
     * Each call replaces both the stored context and the ad object. Because the listener is
     * shared, any ad object created here updates the same flag.
     */
    public static void loadInterstitial(Context con, String appId, String adUnitId) {

        context = con;

        // Reset before the request, so a success from an earlier ad is not reported while this one
        // loads.
        adLoaded = false;

        MobileAds.initialize(context, appId);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(adListener);

        if (interstitialAd.isLoading()) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public static boolean isInterstitialLoaded() {
        return adLoaded;
    }

    /**
     * Does nothing when no ad exists or it has not finished loading. The show event is logged only
     * after show() has been called.
     */
    public static void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

                FirebaseAnalyticsManager.logAdEvent(context, "gp_in", "showed");
                GaManager.sendEvent(context, "gp", "interstitial", "showed");
            }
        }
    }

    /**
     * Clears the flag and drops the reference, after which showInterstitial does nothing until the
     * next load.
     */
    public static void destroyInterstitial() {
        adLoaded = false;
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

}
