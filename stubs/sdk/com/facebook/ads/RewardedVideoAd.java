/*
 * Stand-in for Facebook Audience Network's RewardedVideoAd (not the real SDK, no network, no video): loads as StubAd; show runs
 * impression, completed and closed in turn and uses the ad up.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StubAd {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean show() {
        if (!useUp()) return false;
        RewardedVideoAdListener listener = (RewardedVideoAdListener) adListener;
        if (listener != null) {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
        return true;
    }
}
