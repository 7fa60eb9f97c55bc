/*
 * Stand-in for Google Mobile Ads' AdLoader (not the real SDK, no network): loadAd answers at once.
 * For an ad unit id it hands a new app-install ad to its listener, then calls onAdLoaded; for none,
 * onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Loads within loadAd and never keeps or reads the request or the native ad options given to the
 * builder, unlike the real SDK, which loads over the network and calls the listeners later.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        appInstallListener = builder.appInstallListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i(AdView.TAG, "AdLoader loadAd " + adUnitId);
        if (TextUtils.isEmpty(adUnitId)) {
            if (adListener != null) adListener.onAdFailedToLoad(AdView.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        if (appInstallListener != null) appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd());
        if (adListener != null) adListener.onAdLoaded();
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
