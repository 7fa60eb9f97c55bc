/*
 * Sends Google Analytics events from one static Tracker. init creates the tracker once and stores
 * the tracking id in PrefsStore the first time it sees one. sendEvent rebuilds the tracker from
 * that stored id while the tracker is still null, so events can be sent in a process where init
 * has not yet run.
 */
package com.zenranor.ads.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zenranor.ads.util.DebugLogger;
import com.zenranor.ads.util.PrefsStore;

public class GaManager {

    private static Context appContext;
    private static GoogleAnalytics googleAnalytics;
    private static Tracker tracker;

    public static void init(Context context, String id) {
        if (context == null) return;
        if (TextUtils.isEmpty(id)) return;

        appContext = context;

        // Remember the tracking id so the tracker can be recreated in sendEvent
        if (TextUtils.isEmpty(PrefsStore.getString(context, "nutunion_ga_uaid"))) {
            // Only the first non-empty id is stored. A later init with a different id creates its
            // tracker from that id but does not replace the stored value.
            PrefsStore.putString(context, "nutunion_ga_uaid", id);
        }

        if (tracker == null) {
            // A failure before the tracker is assigned is printed and swallowed, leaving tracker
            // null, so the next sendEvent tries init again.
            try {
                googleAnalytics = GoogleAnalytics.getInstance(context);
                tracker = googleAnalytics.newTracker(id);
                tracker.a(true);
                tracker.c(true);
                tracker.b(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void sendEvent(Context context, String category, String action, String label) {
        if (tracker == null && context != null) {
            String id = PrefsStore.getString(context, "nutunion_ga_uaid");
            if (!TextUtils.isEmpty(id)) {
                init(context, id);
            }
        }

        // With no stored id and no earlier init, the event is dropped without any log.
        if (tracker != null) {
            tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
            DebugLogger.log("GaManager", "category : " + category + ", action : " + action + ", label : " + label);
        }
    }

}
