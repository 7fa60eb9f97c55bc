/*
 * Stand-in for the internal wrapper of video lifecycle callbacks in Google Mobile Ads (not the
 * real SDK).
 */
package com.google.android.gms.internal;

import com.google.android.gms.ads.VideoController;

public class ke {
    private final VideoController.VideoLifecycleCallbacks callbacks;

    public ke(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
