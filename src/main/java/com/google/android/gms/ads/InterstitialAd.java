/*
 * Wraps a single ju created from the Context: each method forwards to it, and loadAd hands over
 * the js taken from the AdRequest.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.support.annotation.RequiresPermission;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.in;
import com.google.android.gms.internal.ju;

public final class InterstitialAd {
    private final ju a;

    public InterstitialAd(Context context) {
        a = new ju(context);
    }

    public void setAdListener(AdListener listener) {
        a.a(listener);
        // A listener that also implements in is registered again through the in overload, and null
        // clears that slot too. A plain AdListener leaves in place whatever in listener was set
        // before.
        if (listener != null && listener instanceof in) {
            a.a((in) listener);
        } else if (listener == null) {
            a.a((in) null);
        }
    }

    public void a(RewardedVideoAdListener listener) {
        a.a(listener);
    }

    @RequiresPermission("android.permission.INTERNET")
    public void loadAd(AdRequest request) {
        a.a(request.a());
    }

    public void setAdUnitId(String value) {
        a.a(value);
    }

    public void a(boolean value) {
        a.a(value);
    }

    public boolean isLoaded() {
        return a.a();
    }

    public boolean isLoading() {
        return a.b();
    }

    public void show() {
        a.c();
    }
}
