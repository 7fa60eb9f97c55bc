/*
 * Stand-in for the AppLovin SDK's AppLovinAdView (not the real SDK, no network): loadNextAd receives a new ad at once and
 * displays it in place. The banner is a plain coloured block.
 */
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends FrameLayout {
    private final AppLovinAdSize adSize;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
        this.adSize = adSize;
        setBackgroundColor(Color.rgb(0x00, 0x96, 0x88));
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    /**
     * In this stub, loadNextAd calls adReceived and then adDisplayed at once on the calling
     * thread, whereas the real AppLovinAdView loads over the network and reports later.
     */
    public void loadNextAd() {
        Log.i("AppLovinStub", "AppLovinAdView loadNextAd " + adSize);
        AppLovinAd ad = new AppLovinAd() {
        };
        if (loadListener != null) loadListener.adReceived(ad);
        if (displayListener != null) displayListener.adDisplayed(ad);
    }

    public void destroy() {
        loadListener = null;
        displayListener = null;
        clickListener = null;
    }
}
