/*
 * Stand-in for Facebook Audience Network's AdView (not the real SDK, no network): loadAd answers at once, onAdLoaded for a placement
 * id and onError for none. The banner is a plain coloured block.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setBackgroundColor(Color.rgb(0x3B, 0x59, 0x98));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.i("FBAdsStub", "AdView loadAd " + placementId + " " + adSize);
        if (adListener == null) return;
        if (TextUtils.isEmpty(placementId)) {
            adListener.onError(this, AdError.NO_PLACEMENT);
        } else {
            adListener.onAdLoaded(this);
        }
    }

    public void destroy() {
        adListener = null;
    }
}
