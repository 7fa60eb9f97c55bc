/*
 * Stand-in for the AppLovin SDK's AppLovinSdk (not the real SDK): one SDK per application, with its ad and native ad
 * services.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.nativeAds.AppLovinNativeAdService;

import java.util.Map;
import java.util.WeakHashMap;

public final class AppLovinSdk {
    private static final Map<Context, AppLovinSdk> INSTANCES = new WeakHashMap<>();

    private final AppLovinAdService adService = new AppLovinAdService();
    private final AppLovinNativeAdService nativeAdService;

    private AppLovinSdk(Context context) {
        nativeAdService = new AppLovinNativeAdService(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context application = context.getApplicationContext();
        AppLovinSdk sdk = INSTANCES.get(application);
        if (sdk == null) {
            sdk = new AppLovinSdk(application);
            INSTANCES.put(application, sdk);
        }
        return sdk;
    }

    /**
     * Here initializeSdk only creates the instance and logs, whereas the real SDK starts its own
     * initialization.
     */
    public static void initializeSdk(Context context) {
        getInstance(context);
        Log.i("AppLovinStub", "initializeSdk");
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }
}
