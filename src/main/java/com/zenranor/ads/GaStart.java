package com.zenranor.ads;

import android.content.Context;

import com.zenranor.ads.analytics.GaManager;

/**
 * Google Analytics开启入口类
 */
public class GaStart {

    private static final String TAG = "GaStart";

    /**
     * 埋点（必须）
     * @param context Context
     * @param trackerId GA Tracker ID
     */
    public static void init(Context context, String trackerId) {
        // Must run before setAdsEvent. The context and tracker id are passed on unchecked.
        GaManager.init(context, trackerId);
    }

    /**
     * 埋点
     * @param context Context
     * @param event 事件
     * @param action 行为
     * @param name 名字
     */
    public static void setAdsEvent(Context context, String event, String action, String name) {
        GaManager.sendEvent(context, event, action, name);
    }

}
