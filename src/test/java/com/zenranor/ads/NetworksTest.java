/*
 * Robolectric tests of each ad network's public load, show and hide calls, with some results
 * checked through log lines under the AdMobStub and AppLovinStub tags. Every test starts from a
 * freshly launched MainActivity. shown() searches the decor view tree for a view of a given type
 * whose parent is visible. assertPlaced checks the LinearLayout params in px and that the view's
 * container is added directly to the decor view. At density 3 every dp size is tripled, so 50 dp
 * is 150 px.
 */
package com.zenranor.ads;

import static com.zenranor.ads.UnionStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.zenranor.ads.admob.AdmobBannerManager;
import com.zenranor.ads.admob.AdmobInterstitialManager;
import com.zenranor.ads.applovin.AppLovinBannerManager;
import com.zenranor.ads.facebook.FacebookBannerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Each network's public calls on the running MainActivity, on a 1080x1920 px screen at density 3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NetworksTest {
    private Activity activity;

    @Before
    public void launch() {
        // Reusing MainActivityTest.launch means each test starts after resume has already begun
        // loading every network.
        activity = com.nordelor.temple007.MainActivityTest.launch();
    }

    /** The shown view of that type in a container on the decor view, or null. */
    private <T extends View> T shown(Class<T> type) {
        return find((ViewGroup) activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Visibility is checked on the parent group, not on the child, so a view inside a
            // hidden container is skipped.
            if (type.isInstance(child) && group.getVisibility() == View.VISIBLE) return type.cast(child);
            // Depth-first in child order: when two shown views share a type, only the earlier one
            // is found.
            T found = child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Asserts the view's size and place in px: width, height, left and top margin. */
    private void assertPlaced(View view, int w, int h, int left, int top) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        assertEquals(w, params.width);
        assertEquals(h, params.height);
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
        // The parent's parent must be the decor view: the ad sits in one wrapper container on the
        // decor view, not deeper in the content layout.
        assertSame(activity.getWindow().getDecorView(), view.getParent().getParent());
    }

    @Test
    public void bannersOfEachKeySitAtTheBottomUntilHidden() {
        Class<?>[] views = {com.facebook.ads.AdView.class, com.google.android.gms.ads.AdView.class,
                com.applovin.adview.AppLovinAdView.class};
        Runnable[] refreshes = {FacebookBannerManager::showBanner, AdmobBannerManager::showBanner,
                AppLovinBannerManager::showBanner};
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child count before any banner, so each banner must add exactly one container.
        int bare = decor.getChildCount();
        // key indexes both views and refreshes, so the three keys must be consecutive and
        // BANNER_FB must be 0.
        for (int key = UnionStart.BANNER_FB; key <= UnionStart.BANNER_LOVIN; key++) {
            UnionStart.loadBanner(activity, key);
            // a refresh shows the same banner again, in one container
            refreshes[key].run();
            // Still bare + 1 after the refresh: showing again reuses the container rather than
            // adding a second one.
            assertEquals(bare + 1, decor.getChildCount());
            View banner = shown(views[key].asSubclass(View.class));
            // Full width of 1080 px and 150 px (50 dp) tall, with a top margin of 1920 − 150 =
            // 1770, so the banner ends at the screen's bottom edge.
            assertPlaced(banner, 1080, 150, 0, 1920 - 150);
            UnionStart.hideBanner(key);
            assertNull(banner.getParent());
        }
    }

    @Test
    public void bannerSizeRules() {
        FbStart.loadBanner(activity, "fb-bn", 320, 100);
        // A 320x100 request shows 270 px tall, which is 90 dp, and its width fills the screen.
        assertPlaced(shown(com.facebook.ads.AdView.class), 1080, 270, 0, 1920 - 270);
        FbStart.hideBanner();
        FbStart.loadBanner(activity, "", 320, 50);
        // An empty placement id leaves no FB banner shown.
        assertNull(shown(com.facebook.ads.AdView.class));

        // Width 0 becomes the full screen width in dp, 1080 / 3 = 360, as the log line shows; the
        // 60 dp height is 180 px.
        GpStart.loadBanner(activity, "gp-app", "gp-bn", 0, 60);
        assertTrue(logs("AdMobStub").contains("AdView loadAd gp-bn 360x60"));
        assertPlaced(shown(com.google.android.gms.ads.AdView.class), 1080, 180, 0, 1920 - 180);
        GpStart.hideBanner();
        GpStart.loadBanner(activity, "gp-app", "", 320, 50);
        assertNull(shown(com.google.android.gms.ads.AdView.class));
    }

    @Test
    public void interstitialsShowOnceUntilTheNextLoad() {
        FbStart.loadInterstitial(activity, "fb-in");
        assertTrue(FbStart.isLoadInterstitial());
        FbStart.showInterstitial();
        // Showing consumes the loaded ad, so the flag stays false until the next load.
        assertFalse(FbStart.isLoadInterstitial());
        FbStart.hideInterstitial();
        // a loaded ad that is destroyed unshown is no longer reported
        FbStart.loadInterstitial(activity, "fb-in");
        FbStart.hideInterstitial();
        assertFalse(FbStart.isLoadInterstitial());

        GpStart.loadInterstitial(activity, "gp-app", "gp-in");
        assertTrue(GpStart.isLoadInterstitial());
        GpStart.showInterstitial();
        assertFalse(GpStart.isLoadInterstitial());
        GpStart.loadInterstitial(activity, "gp-app", "gp-in");
        // Destroying a loaded AdMob interstitial without showing it also clears its flag.
        AdmobInterstitialManager.destroyInterstitial();
        assertFalse(GpStart.isLoadInterstitial());

        LovinStart.loadInterstitial(activity);
        assertTrue(LovinStart.isLoadInterstitial());
        LovinStart.showInterstitial(activity);
        assertFalse(LovinStart.isLoadInterstitial());
    }

    @Test
    public void nativeAdsShowAtXyUntilHidden() {
        FbStart.loadNative(activity, "fb-nt", 150);
        assertTrue(FbStart.isLoadNative());
        // With the two zero arguments, the width is 1080 − 2×40 = 1000 px. A load height of 150
        // falls in the 121–300 step, so the shown height is 300 dp × 3 = 900 px.
        FbStart.showNative(activity, 40, 200, 0, 0);
        View fb = fbNative();
        assertPlaced(fb, 1000, 900, 40, 200);
        FbStart.hideNative();
        assertNull(fb.getParent());

        GpStart.loadAdvanced(activity, "gp-app", "gp-adv");
        assertTrue(GpStart.isLoadAdvanced());
        // With width 0, the view is 1080 − 2×30 = 1020 px wide; the asserted height of 200 px
        // equals the last argument.
        GpStart.showAdvanced(activity, 30, 100, 0, 200);
        NativeAppInstallAdView advanced = shown(NativeAppInstallAdView.class);
        assertPlaced(advanced, 1020, 200, 30, 100);
        GpStart.hideAdvanced();
        assertNull(advanced.getParent());
        // Hiding also clears the advanced ad's loaded flag.
        assertFalse(GpStart.isLoadAdvanced());

        GpStart.loadExpress(activity, "gp-ex", 320, 150);
        assertTrue(UnionStart.isLoadNative(activity));
        UnionStart.showNative(activity, 40, 100, 0, 0);
        NativeExpressAdView express = shown(NativeExpressAdView.class);
        // Loaded at 320x150 and shown with width 0, the view is 1080 − 80 = 1000 px wide and 1000
        // × 150 / 320 = 468.75 tall, asserted as 468.
        assertPlaced(express, 1000, 468, 40, 100);
        // Showing consumed the express ad's loaded flag.
        assertFalse(GpStart.isLoadExpress());
        UnionStart.hideNative();
        assertNull(express.getParent());

        ShadowLog.clear();
        LovinStart.loadNative(activity, 0);
        // A requested count of 0 still logs a request for one native ad.
        assertTrue(logs("AppLovinStub").contains("loadNativeAds 1"));
        assertTrue(LovinStart.isLoadNative());
        // the activity is recreated after the load: the ad shows on the new one
        activity = com.nordelor.temple007.MainActivityTest.launch();
        LovinStart.showNative(activity, 40, 100, 0, 0);
        ImageView lovin = shown(ImageView.class);
        // The width is 1080 − 2×40 = 1000 px; the 750 px height is three quarters of that width.
        assertPlaced(lovin, 1000, 750, 40, 100);
        assertNotNull(lovin.getDrawable());
        LovinStart.hideNative();
        assertFalse(LovinStart.isLoadNative());
        // After the hide, no shown ImageView is left anywhere under the decor view.
        assertNull(shown(ImageView.class));
    }

    /** The FB native ad's rendered view: the first child of the last container on the decor view. */
    private View fbNative() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Assumes the FB native container is the child most recently added to the decor view.
        return ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void nativeSizeRules() {
        // Each pair is a requested height and the expected dp height: 100 stays 100, 101–120 gives
        // 120, 121–300 gives 300, and 301 or more gives 400. The px height is three times that.
        int[][] fbSteps = {{100, 100}, {101, 120}, {121, 300}, {301, 400}, {401, 400}};
        for (int[] step : fbSteps) {
            FbStart.loadNative(activity, "fb-nt", step[0]);
            FbStart.showNative(activity, 0, 0, 0, 0);
            assertEquals(step[1] * 3, fbNative().getLayoutParams().height);
        }

        // the express width is clamped to the screen less x on each side, its height follows the load's ratio
        int[][] express = {{1200, 1000, 468}, {0, 1000, 468}, {500, 500, 234}};
        // Each row is the requested width, then the expected width and height in px. 1200 and 0
        // both give 1000 (1080 − 80). 500 stays 500, with height 500 × 150 / 320 = 234.375,
        // asserted as 234.
        for (int[] size : express) {
            GpStart.loadExpress(activity, "gp-ex", 320, 150);
            GpStart.showExpress(activity, 40, 0, size[0], 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shown(NativeExpressAdView.class).getLayoutParams();
            assertEquals(size[1], params.width);
            assertEquals(size[2], params.height);
        }
    }

    @Test
    public void rewardedAdsShowOnce() {
        FbStart.loadRewarded(activity, "fb-rw");
        assertTrue(FbStart.isLoadRewarded());
        FbStart.showRewarded();
        assertFalse(FbStart.isLoadRewarded());

        GpStart.loadRewarded(activity, "gp-app", "gp-rw");
        assertTrue(GpStart.isLoadRewarded());
        GpStart.showRewarded();
        assertFalse(GpStart.isLoadRewarded());
        // a show after the close, with nothing loaded, does nothing
        GpStart.showRewarded();
        // a second load while the SDK's shared instance holds a loaded ad
        GpStart.loadRewarded(activity, "gp-app", "gp-rw");
        GpStart.loadRewarded(activity, "gp-app", "gp-rw");
        assertTrue(GpStart.isLoadRewarded());

        // AppLovin dismisses the hidden ad and preloads the next one
        LovinStart.loadRewarded(activity);
        ShadowLog.clear();
        LovinStart.showRewarded(activity);
        assertTrue(logs("AppLovinStub").contains("incentivized dismiss"));
        assertTrue(logs("AppLovinStub").contains("incentivized preload"));
        // The preload leaves a rewarded ad ready again right after the show.
        assertTrue(LovinStart.isLoadRewarded());
    }

    @Test
    public void unionRewardedPrefersAppLovinThenAdMob() {
        GpStart.loadRewarded(activity, "gp-app", "gp-rw");
        LovinStart.loadRewarded(activity);
        ShadowLog.clear();
        // With both networks loaded, the union shows AppLovin's ad, so AdMob's ad stays loaded.
        UnionStart.showRewarded(activity);
        assertTrue(logs("AppLovinStub").contains("incentivized show"));
        assertTrue(GpStart.isLoadRewarded());

        LovinStart.hideRewarded();
        // Once AppLovin's ad is hidden, the union still reports AdMob's ad, and the next show uses
        // it and clears AdMob's flag.
        assertTrue(UnionStart.isLoadRewarded(activity));
        UnionStart.showRewarded(activity);
        assertFalse(GpStart.isLoadRewarded());
    }
}
