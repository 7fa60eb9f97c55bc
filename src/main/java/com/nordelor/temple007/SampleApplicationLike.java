/*
 * Application delegate that Tinker runs. onBaseContextAttached sets up multidex and Tinker
 * patching. onCreate then starts crash reporting, the ad core, analytics and ad mediation, in that
 * order.
 */
package com.nordelor.temple007;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.zenranor.ads.FireStart;
import com.zenranor.ads.GaStart;
import com.zenranor.ads.UnionStart;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class SampleApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.SampleApplicationLike";
    private static final String defaultSetting = "cocos_candy_save2_001";

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs in the base-context hook, before onCreate, so classes in secondary dex files can
        // load by the time the SDKs start.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bugly starts first, so crash reporting is already running while the ad and analytics
        // SDKs set up.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);

        //初始化广告
        FireStart.initCore(getApplication());
        //初始化统计
        GaStart.init(getApplication(), "YOUR_GA_TRACKING_ID");
        //广告聚合: 首次启动时间与广告ID
        UnionStart.initUnion(getApplication());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

}
