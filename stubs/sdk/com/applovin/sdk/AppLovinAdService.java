/*
 * Stand-in for the AppLovin SDK's ad service (not the real SDK, no network): loadNextAd answers at once with a new ad and
 * keeps it preloaded for its size until an ad of that size is shown.
 */
package com.applovin.sdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppLovinAdService {
    private final Map<AppLovinAdSize, AppLovinAd> preloaded = new HashMap<>();

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Log.i("AppLovinStub", "loadNextAd " + size);
        AppLovinAd ad = new AppLovinAd() {
        };
        preloaded.put(size, ad);
        if (listener != null) listener.adReceived(ad);
    }

    public boolean hasPreloadedAd(AppLovinAdSize size) {
        return preloaded.containsKey(size);
    }

    /** The stand-in's own: hands out the preloaded ad of that size for a show, or null. */
    public AppLovinAd takePreloadedAd(AppLovinAdSize size) {
        return preloaded.remove(size);
    }
}
