/*
 * Loads and shows an Audience Network interstitial through static state. loadInterstitial destroys
 * any previous ad, creates a new one with the shared listener and starts loading. The listener
 * sets adLoaded on load and clears it on error or dismissal. isInterstitialLoaded reports that
 * flag, while showInterstitial checks the ad object itself before showing.
 */
package com.zenranor.ads.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zenranor.ads.util.DebugLogger;

public class FacebookInterstitialManager {

    private static InterstitialAd interstitialAd;
    /**
     * Stays true while the ad is displayed and drops only on dismissal, error, reload or destroy.
     */
    private static boolean adLoaded = false;

    static InterstitialAdListener adListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            DebugLogger.log("FInterstitialManager", "onInterstitialDisplayed");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            DebugLogger.log("FInterstitialManager", "onInterstitialDismissed");

            adLoaded = false;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            DebugLogger.log("FInterstitialManager", "onError = " + adError.getErrorMessage());

            adLoaded = false;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            DebugLogger.log("FInterstitialManager", "onAdLoaded");

            adLoaded = true;
        }

        @Override
        public void onAdClicked(Ad ad) {
            DebugLogger.log("FInterstitialManager", "onAdClicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            DebugLogger.log("FInterstitialManager", "onLoggingImpression");
        }
    };

    public static void loadInterstitial(
            Context context, String placementID) {
        // The previous ad is destroyed, so its callbacks stop, and the flag is reset before the
        // new ad is created, so a status left by the previous instance is never reported.
        destroyInterstitial();
        adLoaded = false;
        interstitialAd = new InterstitialAd(context, placementID);
        interstitialAd.setAdListener(adListener);
        if (interstitialAd.isAdLoaded()) {
            return;
        }
        interstitialAd.loadAd();
    }

    public static boolean isInterstitialLoaded() {
        return adLoaded;
    }

    /**
     * Does nothing when there is no ad or it has not loaded, so an early call has no effect.
     */
    public static void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Clears the flag before destroying, so isInterstitialLoaded is false even when no ad existed.
     */
    public static void destroyInterstitial() {
        adLoaded = false;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
