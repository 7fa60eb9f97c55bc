/*
 * Stand-in for Facebook Audience Network's NativeAdView (not the real SDK): renders a loaded native ad as a plain block in the given
 * background colour, with a strip in the button colour; null for an ad that isn't loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {

    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd nativeAd, Type type, NativeAdViewAttributes attributes) {
        if (nativeAd == null || !nativeAd.isAdLoaded()) return null;
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(attributes.backgroundColor);
        View button = new View(context);
        button.setBackgroundColor(attributes.buttonColor);
        view.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                Math.round(36 * context.getResources().getDisplayMetrics().density), Gravity.BOTTOM));
        return view;
    }
}
