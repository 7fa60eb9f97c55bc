/*
 * Stand-in for the Vungle SDK's VunglePub (not the real SDK, no network, no video): init with an
 * app id knows the given placements; loadAd makes a known placement playable at once; playAd uses
 * that placement's ad up.
 */
package com.vungle.publisher;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    private final Set<String> placements = new HashSet<>();
    private final Set<String> playable = new HashSet<>();

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String[] placementIds, VungleInitListener listener) {
        placements.clear();
        playable.clear();
        if (TextUtils.isEmpty(appId) || placementIds == null) {
            listener.onFailure(new IllegalArgumentException("app id and placement ids are needed"));
            return;
        }
        placements.addAll(Arrays.asList(placementIds));
        Log.i("VungleStub", "init " + appId + " " + placements);
        listener.onSuccess();
    }

    public void loadAd(String placementId) {
        if (placements.contains(placementId)) {
            playable.add(placementId);
        } else {
            Log.w("VungleStub", "loadAd " + placementId + ": unknown placement");
        }
    }

    public boolean isAdPlayable(String placementId) {
        return playable.contains(placementId);
    }

    public void playAd(String placementId, AdConfig config) {
        if (playable.remove(placementId)) {
            Log.i("VungleStub", "playAd " + placementId + ": started, ended");
        }
    }
}
