/*
 * Stand-in for Google Mobile Ads' AdView (not the real SDK, no network): loadAd answers at once,
 * onAdLoaded for an ad unit id, onAdFailedToLoad for none. The view is a plain coloured block.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    static final String TAG = "AdMobStub";
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x4C, 0xAF, 0x50));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, getClass().getSimpleName() + " loadAd " + adUnitId + " " + adSize);
        if (adListener == null) return;
        if (TextUtils.isEmpty(adUnitId)) {
            adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        } else {
            adListener.onAdLoaded();
        }
    }

    public void destroy() {
        Log.i(TAG, getClass().getSimpleName() + " destroy " + adUnitId);
        adListener = null;
    }
}
