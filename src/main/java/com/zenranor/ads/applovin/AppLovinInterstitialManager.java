/*
 * Loads and shows AppLovin interstitials through one static dialog. loadInterstitial creates the
 * dialog for the given context and wires display, click and playback listeners to it. It also asks
 * the SDK's ad service for the next interstitial, whose result only reaches the logs and
 * analytics. showInterstitial and isInterstitialReady both rely on the dialog reporting an ad
 * ready to display, so nothing is shown before loadInterstitial has run.
 */
package com.zenranor.ads.applovin;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.DebugLogger;

public class AppLovinInterstitialManager {

    /**
     * Null until the first load; each later loadInterstitial replaces it with a new dialog and new
     * listeners.
     */
    private static AppLovinInterstitialAdDialog interstitialDialog;
    /**
     * Used only for the analytics calls.
     */
    private static Context context;


    public static void loadInterstitial(Context activityContext) {
        context = activityContext;

        // The dialog uses the SDK instance for the passed context, while the load below uses the
        // instance for the application context.
        interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activityContext), activityContext);
        interstitialDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                DebugLogger.log("LInterstitialManager", "adDisplayed");
                FirebaseAnalyticsManager.logAdEvent(context, "lovin_in", "showed");
                GaManager.sendEvent(context, "lovin", "interstitial", "showed");
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                DebugLogger.log("LInterstitialManager", "adHidden");
            }
        });
        interstitialDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                DebugLogger.log("LInterstitialManager", "adClicked");
                // A click closes the dialog at once, before the click is logged.
                dismissInterstitial();

                FirebaseAnalyticsManager.logAdEvent(context, "lovin_in", "opened");
                GaManager.sendEvent(context, "lovin", "interstitial", "opened");
            }
        });
        interstitialDialog.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                DebugLogger.log("LInterstitialManager", "videoPlaybackBegan");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                DebugLogger.log("LInterstitialManager", "videoPlaybackEnded");
            }
        });
        // Load Ad
        AppLovinSdk.getInstance(activityContext.getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            // The fetched ad goes to the SDK's ad service and is not handed to the dialog; whether
            // show runs later depends only on the dialog's ready check.
            @Override
            public void adReceived(AppLovinAd ad) {
                DebugLogger.log("LInterstitialManager", "adReceived");
                FirebaseAnalyticsManager.logAdEvent(context, "lovin_in", "loaded");
                GaManager.sendEvent(context, "lovin", "interstitial", "loaded");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                DebugLogger.log("LInterstitialManager", "failedToReceiveAd");
                FirebaseAnalyticsManager.logAdEvent(context, "lovin_in", "failed");
                GaManager.sendEvent(context, "lovin", "interstitial", "failed");
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialDialog != null && interstitialDialog.isAdReadyToDisplay();
    }

    public static void dismissInterstitial() {
        if (interstitialDialog != null) {
            interstitialDialog.dismiss();
        }
    }

    public static void showInterstitial(Context ctx) {
        // ctx fills the analytics context only when none is stored; a context set by
        // loadInterstitial is never replaced.
        if (context == null && ctx != null) {
            context = ctx;
        }
        // Without a ready ad the call does nothing and starts no new load.
        if (interstitialDialog != null && interstitialDialog.isAdReadyToDisplay()) {
            interstitialDialog.show();
        }
    }

}
