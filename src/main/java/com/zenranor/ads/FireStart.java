package com.zenranor.ads;

import android.content.Context;

import com.zenranor.ads.analytics.FirebaseAnalyticsManager;

/**
 * Firebase开启入口类
 */
public class FireStart {

    private static final String TAG = "FireStart";

    /**
     * 初始化
     * @param context Context
     */
    public static void initCore(Context context) {
        // A null context skips initialisation silently.
        if (context != null) FirebaseAnalyticsManager.init(context);
    }

    /**
     * 广告事件埋点
     * @param context Context
     * @param type 类型
     * @param values 自定义参数
     */
    public static void setAdEvent(Context context, String type, String values) {
        // The arguments are passed straight through with no null check, unlike initCore.
        FirebaseAnalyticsManager.logAdEvent(context, type, values);
    }

    /**
     * 广告聚合事件埋点
     * @param context Context
     * @param type 类型
     * @param source 来源
     * @param values 自定义参数
     */
    public static void setAdsEvent(Context context, String type, String source, String values) {
        FirebaseAnalyticsManager.logAdsUnionEvent(context, type, source, values);
    }

    /**
     * ：崩溃测试
     */
    public static void setCrashTest() {
        // Always throws NullPointerException when called, because substring is invoked on a null
        // reference.
        String nullString = null;
        nullString.substring(3);
    }

}
