/*
 * Sends ad events to Firebase Analytics through one static FirebaseAnalytics instance. init fills
 * that instance early, but both logging methods also fetch it lazily from the context they are
 * given, so calling init first is optional. When no instance can be obtained, the event is dropped
 * after the debug log.
 */
package com.zenranor.ads.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenranor.ads.util.DebugLogger;

public class FirebaseAnalyticsManager {

    private static FirebaseAnalytics firebaseAnalytics;

    public static void init(Context context) {
        if (context != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    public static void logAdEvent(Context context, String event, String value) {
        DebugLogger.log("FireCoreManager", "setAdEvent: event = " + event + ", value = " + value);

        // A null context with no instance yet leaves firebaseAnalytics null, so the event below is
        // skipped.
        if (firebaseAnalytics == null && context != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        Bundle bundle = new Bundle();
        bundle.putString("ad_value", value);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, bundle);
        }
    }

    /**
     * Unlike logAdEvent, this method always uses the same event name and sends id, type and event
     * as three bundle parameters.
     */
    public static void logAdsUnionEvent(Context context, String id, String type, String event) {
        DebugLogger.log("FireCoreManager", "setAdsEvent: id = " + id + ", type = " + type + ", event = " + event);

        if (firebaseAnalytics == null && context != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        Bundle bundle = new Bundle();
        bundle.putString("ads_id", id);
        bundle.putString("ads_type", type);
        bundle.putString("ads_event", event);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("ads_union", bundle);
        }
    }
}
