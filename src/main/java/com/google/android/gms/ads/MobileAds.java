/*
 * Static entry points that pass the Context and arguments to the object returned by jv.a().
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.support.annotation.RequiresPermission;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.internal.jv;
import com.google.android.gms.internal.jw;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return jv.a().a(context);
    }

    @RequiresPermission("android.permission.INTERNET")
    public static void initialize(Context context, String value) {
        // Passes null Settings, so the three-argument form sends null to jv without calling
        // settings.a().
        initialize(context, value, null);
    }

    @Deprecated
    @RequiresPermission("android.permission.INTERNET")
    public static void initialize(Context context, String value, Settings settings) {
        jv.a().a(context, value, settings == null ? null : settings.a());
    }

    public static final class Settings {
        private jw a;

        jw a() {
            return a;
        }
    }
}
