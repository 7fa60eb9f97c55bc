/*
 * Picks among the Facebook, AdMob and AppLovin entry classes using settings from
 * nutunion_config.xml and values kept in PrefsStore. initUnion records the user's first start time
 * and refreshes ad ids through IdManager at most once per configured interval. loadUnion uses that
 * start time to put the user in a new ("N") or old ("O") group, then preloads ads for each enabled
 * network, taking group-specific placement ids from prefs before config defaults. The show and
 * is-loaded methods check networks in a fixed priority and use the first one that is ready.
 */
package com.zenranor.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenranor.ads.id.IdManager;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.NutConfigReader;
import com.zenranor.ads.util.PrefsStore;

/**
 * 广告聚合开启入口类
 */
public class UnionStart {

    private static final String TAG = "UnionStart";

    /**
     * Millisecond durations: ONE_DAY is 86,400,000 and ONE_HOUR is 3,600,000. They are long, so
     * multiplying an int count by them is done in long arithmetic.
     */
    private static final long ONE_DAY = 1000 * 60 * 60 * 24;
    private static final long ONE_HOUR = 1000 * 60 * 60;

    /**
     * Keys that loadBanner and hideBanner use to choose the network. Any other value makes both
     * methods do nothing.
     */
    public static final int BANNER_FB   = 0;
    public static final int BANNER_GP   = 1;
    public static final int BANNER_LOVIN= 2;

    public static void initUnion(Context context) {
        DebugLogger.log(TAG, "initUnion");
        long uSt = PrefsStore.getLong(context, "user_start_time");
        long aSt = PrefsStore.getLong(context, "app_start_time");
        int interval = PrefsStore.getInt(context, "request_id_interval");

        long currTime = System.currentTimeMillis();
        // Written only while no positive start time is stored, so the first run's time is kept for
        // later loadUnion group checks.
        if (uSt <= 0) {
            PrefsStore.putLong(context, "user_start_time", currTime);
        }
        // request_id_interval counts hours. With an interval of 6, ids are fetched again once
        // 21,600,000 ms have passed since the last stamp. With no stamp (0), the first call always
        // fetches.
        if (aSt + interval * ONE_HOUR < currTime) {
            IdManager.fetchAdIds(context);
            // The stamp is this call's currTime, so the next fetch waits a full interval counted
            // from now.
            PrefsStore.putLong(context, "app_start_time", currTime);
        }
    }

    public static void loadBanner(Activity activity, int key) {
        DebugLogger.log(TAG, "loadBanner");
        // The checks are separate ifs, but the keys differ, so at most one branch runs. Each
        // network's id and size come from its own config entries.
        if (key == BANNER_FB) {
            String bannerId = NutConfigReader.getString(activity, "nutunion_config.xml", "nutunion_fb_banner_id");
            int w = NutConfigReader.getInt(activity, "nutunion_config.xml", "nutunion_fb_banner_w");
            int h = NutConfigReader.getInt(activity, "nutunion_config.xml", "nutunion_fb_banner_h");
            FbStart.loadBanner(activity, bannerId, w, h);
        }
        if (key == BANNER_GP) {
            String appId = NutConfigReader.getString(activity, "nutunion_config.xml", "nutunion_gp_app_id");
            String bannerId = NutConfigReader.getString(activity, "nutunion_config.xml", "nutunion_gp_banner_id");
            int w = NutConfigReader.getInt(activity, "nutunion_config.xml", "nutunion_gp_banner_w");
            int h = NutConfigReader.getInt(activity, "nutunion_config.xml", "nutunion_gp_banner_h");
            GpStart.loadBanner(activity, appId, bannerId, w, h);
        }
        if (key == BANNER_LOVIN) {
            LovinStart.loadBanner(activity);
        }
    }

    public static void hideBanner(int key) {
        DebugLogger.log(TAG, "hideBanner");
        if (key == BANNER_FB) {
            FbStart.hideBanner();
        }
        if (key == BANNER_GP) {
            GpStart.hideBanner();
        }
        if (key == BANNER_LOVIN) {
            LovinStart.hideBanner();
        }
    }

    public static boolean isLoadInterstitial(Activity activity) {
        DebugLogger.log(TAG, "isLoadInterstitial");
        // Only AdMob and AppLovin are consulted, with AdMob first.
        if (GpStart.isLoadInterstitial()) {
            return true;
        }
        return LovinStart.isLoadInterstitial();
    }

    public static void showInterstitial(Activity activity) {
        DebugLogger.log(TAG, "showInterstitial");
        // Uses the same priority as isLoadInterstitial, so the network reported ready is the one
        // shown. When neither is ready, the call does nothing.
        if (GpStart.isLoadInterstitial()) {
            GpStart.showInterstitial();
        } else if (LovinStart.isLoadInterstitial()) {
            LovinStart.showInterstitial(activity);
        }
    }

    public static boolean isLoadNative(Activity activity) {
        DebugLogger.log(TAG, "isLoadNative");
        return GpStart.isLoadExpress();
    }

    public static void showNative(Activity activity, int id, int row, int way, int offY) {
        DebugLogger.log(TAG, "showNative");
        if (GpStart.isLoadExpress()) {
            GpStart.showExpress(activity, id, row, way, offY);
        }
    }

    public static void hideNative() {
        DebugLogger.log(TAG, "hideNative");
        GpStart.hideExpress();
    }

    public static boolean isLoadRewarded(Activity activity) {
        DebugLogger.log(TAG, "isLoadRewarded");
        // Rewarded priority is the reverse of interstitials: AppLovin is checked before AdMob.
        if (LovinStart.isLoadRewarded()) {
            return true;
        }
        return GpStart.isLoadRewarded();
    }

    public static void showRewarded(Activity activity) {
        DebugLogger.log(TAG, "showRewarded");
        // Same order as isLoadRewarded: AppLovin, else AdMob. When neither is ready, nothing is
        // shown.
        if (LovinStart.isLoadRewarded()) {
            LovinStart.showRewarded(activity);
        } else if (GpStart.isLoadRewarded()) {
            GpStart.showRewarded();
        }
    }

    public static void loadUnion(Activity activity) {
        DebugLogger.log(TAG, "loadUnion");
        // A network is loaded only when its open flag in the config is true.
        boolean openFb = NutConfigReader.getBoolean(activity, "nutunion_config.xml", "nutunion_fb_open");
        boolean openGp = NutConfigReader.getBoolean(activity, "nutunion_config.xml", "nutunion_gp_open");
        boolean openLv = NutConfigReader.getBoolean(activity, "nutunion_config.xml", "nutunion_lovin_open");

        String uT = "O"; // {New} or {Old}
        long uStart = PrefsStore.getLong(activity, "user_start_time");
        long uDayNew = PrefsStore.getInt(activity, "user_new_time");
        // "N" until user_new_time days have passed since user_start_time. With user_new_time 3,
        // the window is 259,200,000 ms. With no start time stored (0), the sum is almost always in
        // the past, so the group stays "O".
        if (uStart + uDayNew * ONE_DAY > System.currentTimeMillis()) {
            uT = "N";
        }

        // AppLovin gets no group, since its calls use no placement ids.
        if (openFb) loadFbAds(activity, uT);
        if (openGp) loadGpAds(activity, uT);
        if (openLv) loadLovinAds(activity);
    }

// 加载Facebook广告
    private static void loadFbAds(Activity activity, String uT) {
        DebugLogger.log(TAG, "loadFbAds");
        // Each format is requested only when it is not already loaded, so repeated loadUnion calls
        // don't replace a ready ad.
        if (!FbStart.isLoadInterstitial()) {
            // The prefs key is the group letter plus a suffix, for example "N_FB_IN" for a new
            // user. When that value is null or empty, the config default is used.
            String fbIn = PrefsStore.getString(activity, uT + "_FB_IN");
            if (TextUtils.isEmpty(fbIn)) {
                fbIn = NutConfigReader.getString(activity, "nutunion_config.xml", "nutunion_fb_interstitial_id");
            }
            FbStart.loadInterstitial(activity, fbIn);
        }
        if (!FbStart.isLoadNative()) {
            String fbNt = PrefsStore.getString(activity, uT + "_FB_NT");
            if (TextUtils.isEmpty(fbNt)) {
                fbNt = NutConfigReader.getString(activity, "nutunion_config.xml", "nutunion_fb_native_id");
            }
            // The native height comes only from config and is passed on as dp.
            int fbH = NutConfigReader.getInt(activity, "nutunion_config.xml", "nutunion_fb_native_h");
            FbStart.loadNative(activity, fbNt, fbH);
        }
        if (!FbStart.isLoadRewarded()) {
            String fbRw = PrefsStore.getString(activity, uT + "_FB_RW");
            if (TextUtils.isEmpty(fbRw)) {
                fbRw = NutConfigReader.getString(activity, "nutunion_config.xml", "nutunion_fb_rewarded_id");
            }
            FbStart.loadRewarded(activity, fbRw);
        }
    }

// 加载Google广告
    private static void loadGpAds(Activity activity, String uT) {
        DebugLogger.log(TAG, "loadGpAds");
        // One app id from config serves every AdMob request. Only the unit id varies by group.
        String appId = NutConfigReader.getString(activity, "nutunion_config.xml", "nutunion_gp_app_id");
        if (!GpStart.isLoadInterstitial()) {
            String gpIn = PrefsStore.getString(activity, uT + "_GP_IN");
            if (TextUtils.isEmpty(gpIn)) {
                gpIn = NutConfigReader.getString(activity, "nutunion_config.xml", "nutunion_gp_interstitial_id");
            }
            GpStart.loadInterstitial(activity, appId, gpIn);
        }
    }

// 加载Lovin广告
    private static void loadLovinAds(Activity activity) {
        DebugLogger.log(TAG, "loadLovinAds");
        // The SDK is started on every pass before the load, so callers need no separate init step.
        LovinStart.init(activity);
        if (!LovinStart.isLoadInterstitial()) {
            LovinStart.loadInterstitial(activity);
        }
    }

}
