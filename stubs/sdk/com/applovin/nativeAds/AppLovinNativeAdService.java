/*
 * Stand-in for the AppLovin SDK's native ad service (not the real SDK, no network): loadNativeAds answers at once with the
 * asked number of ads; precacheResources writes each ad's image, a plain coloured square, to the
 * cache folder.
 */
package com.applovin.nativeAds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdService {
    private final Context context;
    private int imageCount;

    public AppLovinNativeAdService(Context context) {
        this.context = context;
    }

    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
        Log.i("AppLovinStub", "loadNativeAds " + count);
        List<AppLovinNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new AppLovinNativeAd());
        }
        listener.onNativeAdsLoaded(ads);
    }

    public void precacheResources(AppLovinNativeAd nativeAd, AppLovinNativeAdPrecacheListener listener) {
        File file = new File(context.getCacheDir(), "applovin_native_" + (++imageCount) + ".png");
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(0xFF, 0x98, 0x00));
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.onNativeAdImagePrecachingFailed(nativeAd, -1);
            return;
        }
        nativeAd.setPrecachedImage(Uri.fromFile(file).toString());
        listener.onNativeAdImagesPrecached(nativeAd);
    }
}
