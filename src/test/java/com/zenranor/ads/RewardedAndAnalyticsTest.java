/*
 * Exercises the rewarded-video wrappers (UnityStart, VungleStart) and the analytics wrappers
 * (FireStart, GaStart) on the main activity, which MainActivityTest.launch starts before each
 * test. Every check reads the messages that the SDK classes write to the Android log, which
 * Robolectric's ShadowLog captures, through the logs helper shared with UnionStartTest. The GA
 * tests reset GaManager's static tracker field by reflection, so a later call has to build the
 * tracker again from the id kept in PrefsStore.
 */
package com.zenranor.ads;

import static com.zenranor.ads.UnionStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Unity, Vungle and the analytics calls on the running app. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAndAnalyticsTest {
    /**
     * The tracker id is the one stored at launch, not "UA-OTHER". The call setAdsEvent(activity,
     * "fb", "interstitial", "loaded") puts fb under &ec, interstitial under &ea and loaded under
     * &el.
     */
    private static final String GA_HIT = "send YOUR_GA_TRACKING_ID {&ea=interstitial, &ec=fb, &el=loaded, &t=event}";

    private Activity activity;

    @Before
    public void launch() {
        activity = com.nordelor.temple007.MainActivityTest.launch();
    }

    @Test
    public void unityRewardedAfterInitWithGameId() {
        // An empty game id leaves no rewarded ad loaded. Calling init a second time with a real id
        // does take effect, as the next assertions show.
        UnityStart.init(activity, "", true);
        assertFalse(UnityStart.isLoadRewarded("rewardedVideo"));
        UnityStart.init(activity, "1234567", true);
        assertTrue(UnityStart.isLoadRewarded("rewardedVideo"));
        UnityStart.showRewarded(activity, "rewardedVideo");
        // The whole show, from start to the COMPLETED finish, has already been logged by the time
        // showRewarded returns.
        assertTrue(logs("UnityAdsStub").contains("show rewardedVideo: started, finished COMPLETED"));
    }

    @Test
    public void vunglePlacementsAreKeptApart() {
        VungleStart.init(activity, "vungle-app", new String[] {"REWARD-A", "REWARD-B"});
        // Only REWARD-A is loaded, so REWARD-B must still read as not loaded even though it was
        // registered at init.
        VungleStart.loadRewarded("REWARD-A");
        assertTrue(VungleStart.isLoadRewarded("REWARD-A"));
        assertFalse(VungleStart.isLoadRewarded("REWARD-B"));
        VungleStart.showRewarded("REWARD-A");
        assertTrue(logs("VungleStub").contains("playAd REWARD-A: started, ended"));
        // Showing uses up the loaded ad, so the placement reads as not loaded afterwards.
        assertFalse(VungleStart.isLoadRewarded("REWARD-A"));
    }

    @Test
    public void fireEventsReachFirebase() {
        // initCore comes before the events here. setAdEvent logs an event named by its second
        // argument, with the third argument under ad_value.
        FireStart.initCore(activity);
        FireStart.setAdEvent(activity, "fb_in", "loaded");
        FireStart.setAdsEvent(activity, "id-1", "interstitial", "showed");
        // Showing the AdMob interstitial that the launch loaded is expected to log gp_in with
        // ad_value=opened.
        GpStart.showInterstitial();
        List<String> events = logs("FirebaseStub");
        assertTrue(events.contains("logEvent fb_in {ad_value=loaded}"));
        assertTrue(events.contains("logEvent ads_union {ads_event=showed, ads_id=id-1, ads_type=interstitial}"));
        assertTrue(events.contains("logEvent gp_in {ad_value=opened}"));
        try {
            // The call is expected to throw NullPointerException. fail() makes the test fail if it
            // returns normally.
            FireStart.setCrashTest();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void gaKeepsTheFirstIdAndSendsEventHits() {
        // The id stored at launch is kept and "UA-OTHER" is not stored in its place.
        GaStart.init(activity, "UA-OTHER");
        assertEquals("YOUR_GA_TRACKING_ID", PrefsStore.getString(activity, "nutunion_ga_uaid"));
        GaStart.setAdsEvent(activity, "fb", "interstitial", "loaded");
        assertTrue(logs("GAStub").contains(GA_HIT));
    }

    @Test
    public void gaRebuildsTheTrackerFromTheStoredIdElseDrops() {
        // Clearing the static tracker makes setAdsEvent build the tracker again from the stored
        // nutunion_ga_uaid.
        ReflectionHelpers.setStaticField(GaManager.class, "tracker", null); // as in a new process
        GaStart.setAdsEvent(activity, "fb", "interstitial", "loaded");
        assertTrue(logs("GAStub").contains(GA_HIT));

        ReflectionHelpers.setStaticField(GaManager.class, "tracker", null);
        PrefsStore.putString(activity, "nutunion_ga_uaid", "");
        // The hit from the first half is still in the log, so the log is cleared before checking
        // that nothing is sent.
        ShadowLog.clear();
        GaStart.setAdsEvent(activity, "fb", "interstitial", "loaded");
        // With an empty stored id no tracker is built, and the event leaves no GA log line.
        assertTrue(logs("GAStub").isEmpty());
    }
}
