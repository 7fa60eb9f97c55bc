/*
 * Robolectric test that the manifest's application class starts and finishes its startup work. It
 * checks the delegate object held in applicationLike, a startup log line, the two analytics
 * statics and two values that startup writes into PrefsStore.
 */
package com.nordelor.temple007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenranor.ads.analytics.FirebaseAnalyticsManager;
import com.zenranor.ads.analytics.GaManager;
import com.zenranor.ads.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromManifestThroughTinker() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SampleApplication);
        // Fields are read by reflection by their names, so renaming any of them breaks this test
        // only at run time.
        Object like = ReflectionHelpers.getField(app, "applicationLike");
        assertTrue(like instanceof SampleApplicationLike);
        assertTrue(ShadowLog.getLogsForTag("CrashReportInfo").stream()
                .anyMatch(item -> item.msg.contains("Bugly initialization finished")));
        assertNotNull(ReflectionHelpers.getStaticField(FirebaseAnalyticsManager.class, "firebaseAnalytics"));
        assertNotNull(ReflectionHelpers.getStaticField(GaManager.class, "tracker"));
        // Startup must have copied this exact string under nutunion_ga_uaid; a key that was never
        // written would read as "" and fail.
        assertEquals("YOUR_GA_TRACKING_ID", PrefsStore.getString(app, "nutunion_ga_uaid"));
        // A key that was never written reads as 0, so a value > 0 shows that startup stored a
        // start time.
        assertTrue(PrefsStore.getLong(app, "user_start_time") > 0);
    }
}
