/*
 * Checks how UnionStart.loadUnion picks and loads interstitial ids on the launched MainActivity.
 * An id comes from PrefsStore for the user's group: N while fewer than user_new_time days have
 * passed since user_start_time, O after that. An empty stored id falls back to the config id. An
 * ad that is already loaded is not loaded again, and networks that the config leaves closed load
 * nothing. Results are read from the log tags of the SDK classes through logs, which
 * RewardedAndAnalyticsTest also imports.
 */
package com.zenranor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.zenranor.ads.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The rules under UnionStart.loadUnion, on the running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class UnionStartTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, used to move user_start_time back by whole days.
     */
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    private Activity activity;

    /**
     * Returns the message texts for one tag in the order they were logged. A tag with no messages
     * gives an empty list.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Before
    public void launch() {
        activity = com.nordelor.temple007.MainActivityTest.launch();
    }

    /** Shows the FB and AdMob interstitials that the resume loaded, so the next loadUnion loads again. */
    private void reloadInterstitials() {
        // The launch has already loaded both interstitials. Showing them uses them up, so the next
        // loadUnion loads again instead of skipping them.
        FbStart.showInterstitial();
        GpStart.showInterstitial();
        // Clearing the log first leaves only the messages from this reload for the assertions.
        ShadowLog.clear();
        UnionStart.loadUnion(activity);
    }

    @Test
    public void userGroupChoosesTheStoredIds() {
        PrefsStore.putString(activity, "N_FB_IN", "n-fb");
        PrefsStore.putString(activity, "O_FB_IN", "o-fb");
        PrefsStore.putString(activity, "N_GP_IN", "n-gp");
        PrefsStore.putString(activity, "O_GP_IN", "o-gp");
        // Sets the new-user window to 3 days. Starting 2 days ago gives group N and the n-* ids;
        // starting 4 days ago gives group O and the o-* ids.
        PrefsStore.put(activity, "user_new_time", 3);

        // within user_new_time days of the first start: group "N"
        PrefsStore.putLong(activity, "user_start_time", System.currentTimeMillis() - 2 * ONE_DAY);
        reloadInterstitials();
        assertTrue(logs("FBAdsStub").contains("InterstitialAd loadAd n-fb"));
        assertTrue(logs("AdMobStub").contains("InterstitialAd loadAd n-gp"));

        // past them: group "O"
        PrefsStore.putLong(activity, "user_start_time", System.currentTimeMillis() - 4 * ONE_DAY);
        reloadInterstitials();
        assertTrue(logs("FBAdsStub").contains("InterstitialAd loadAd o-fb"));
        assertTrue(logs("AdMobStub").contains("InterstitialAd loadAd o-gp"));
    }

    @Test
    public void emptyStoredIdFallsBackToConfig() {
        // A start time of 1 ms after the epoch is far past any window, so the user is in group O.
        PrefsStore.putLong(activity, "user_start_time", 1);
        PrefsStore.putString(activity, "O_FB_IN", "");
        reloadInterstitials();
        // O_FB_IN is empty, so the FB load falls back to the config placement. The AdMob load is
        // expected with the config id as well.
        assertTrue(logs("FBAdsStub").contains("InterstitialAd loadAd FB_INTERSTITIAL_PLACEMENT"));
        assertTrue(logs("AdMobStub").contains("InterstitialAd loadAd ca-app-pub-0000000000000000/2000000000"));
    }

    @Test
    public void loadedAdsAreNotReplaced() {
        ShadowLog.clear();
        // The interstitials from the launch are still loaded, so this loadUnion must log no FB
        // message and start no AdMob or AppLovin interstitial load.
        UnionStart.loadUnion(activity);
        assertEquals(new ArrayList<String>(), logs("FBAdsStub"));
        assertFalse(logs("AdMobStub").contains("InterstitialAd loadAd ca-app-pub-0000000000000000/2000000000"));
        assertFalse(logs("AppLovinStub").contains("loadNextAd INTERSTITIAL"));
    }

    /** An activity whose assets hold no nutunion_config.xml: every open flag reads false. */
    public static class NoConfigActivity extends Activity {
        @Override
        public AssetManager getAssets() {
            // The system resources' assets do not hold the app's config file.
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void closedNetworksLoadNothing() {
        // All three interstitials are used up first, so any skip below comes from the closed flags
        // and not from an ad that is already loaded.
        FbStart.showInterstitial();
        GpStart.showInterstitial();
        LovinStart.showInterstitial(activity);
        ShadowLog.clear();
        UnionStart.loadUnion(Robolectric.buildActivity(NoConfigActivity.class).create().get());
        assertEquals(new ArrayList<String>(), logs("FBAdsStub"));
        assertEquals(new ArrayList<String>(), logs("AdMobStub"));
        assertEquals(new ArrayList<String>(), logs("AppLovinStub"));
        // After the skipped load, FB reports no loaded interstitial.
        assertFalse(FbStart.isLoadInterstitial());
    }
}
