/*
 * Stand-in for Facebook Audience Network's NativeAd (not the real SDK, no network): loads as StubAd; NativeAdView renders it.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends StubAd {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
