/*
 * Stand-in for the AppLovin SDK's AppLovinNativeAd (not the real SDK): an image ad without video; its image URL points at the
 * local file once precached.
 */
package com.applovin.nativeAds;

public class AppLovinNativeAd {
    private String imageUrl;
    private boolean imagePrecached;

    AppLovinNativeAd() {
    }

    void setPrecachedImage(String url) {
        imageUrl = url;
        imagePrecached = true;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isImagePrecached() {
        return imagePrecached;
    }

    public boolean isVideoPrecached() {
        return false;
    }
}
