/*
 * Stand-in for the AppLovin SDK's AppLovinIncentivizedInterstitial (not the real SDK, no network, no video): preload receives
 * an ad at once; show uses it up, running displayed, playback began and ended, and hidden in turn.
 */
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        Log.i("AppLovinStub", "incentivized preload");
        ad = new AppLovinAd() {
        };
        if (listener != null) listener.adReceived(ad);
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * This stub never calls the reward listener and reports a fully watched video at once, whereas
     * the real SDK plays the video and reports the reward.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener videoPlaybackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        Log.i("AppLovinStub", "incentivized show");
        if (displayListener != null) displayListener.adDisplayed(shown);
        if (videoPlaybackListener != null) {
            videoPlaybackListener.videoPlaybackBegan(shown);
            videoPlaybackListener.videoPlaybackEnded(shown, 100, true);
        }
        if (displayListener != null) displayListener.adHidden(shown);
    }

    public void dismiss() {
        Log.i("AppLovinStub", "incentivized dismiss");
    }
}
