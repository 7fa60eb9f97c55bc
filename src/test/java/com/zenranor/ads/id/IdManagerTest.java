/*
 * Runs an HTTP server on loopback for the whole class, serving adids.properties. It points the
 * system property nutunion.idserver.url at that server, so the start's ad-id fetch reaches it. The
 * tests check what the fetch stores in PrefsStore: the request interval, the new-user days and the
 * N/O ids for each network. They also check that initUnion does not fetch again within the
 * interval, that parsing stops at a value of the wrong type, and that HttpUtils.post never calls
 * back when a request fails.
 */
package com.zenranor.ads.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.zenranor.ads.UnionStart;
import com.zenranor.ads.util.HttpUtils;
import com.zenranor.ads.util.PrefsStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Path;
import java.nio.file.Paths;

import adidserver.AdIdServer;

/** The app starts with nutunion.idserver.url pointing at the stand-in ad-id server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class IdManagerTest {
    private static final Path DATA = Paths.get("stubs/adidserver/adids.properties");
    private static HttpServer server;
    private static String previousUrl;

    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        server = AdIdServer.start(0, DATA);
        // setProperty returns the earlier value, which stopServer puts back after the class.
        previousUrl = System.setProperty("nutunion.idserver.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/v1/fetch");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.setProperty("nutunion.idserver.url", previousUrl);
    }

    /** The start's fetch runs on a thread of its own: waits until its last key is stored. */
    @Before
    public void awaitStartFetch() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        // Polls up to 200 times at 50 ms, about 10 seconds, and stops as soon as O_GP_RW holds a
        // value. The test relies on getString giving an empty string for a key that is not set.
        for (int i = 0; i < 200 && PrefsStore.getString(app, "O_GP_RW").isEmpty(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void startFetchesAdIdsOncePerInterval() {
        // These values come from the data file's entry for the app's package: interval 6 and
        // newuser 3, plus the new and old ids for each network.
        assertEquals(6, PrefsStore.getInt(app, "request_id_interval"));
        assertEquals(3, PrefsStore.getInt(app, "user_new_time"));
        assertEquals("N_FB_INTERSTITIAL", PrefsStore.getString(app, "N_FB_IN"));
        assertEquals("N_FB_NATIVE", PrefsStore.getString(app, "N_FB_NT"));
        assertEquals("O_FB_REWARDED", PrefsStore.getString(app, "O_FB_RW"));
        assertEquals("ca-app-pub-1111111111111111/1000000001", PrefsStore.getString(app, "N_GP_BN"));
        assertEquals("ca-app-pub-2222222222222222/2000000002", PrefsStore.getString(app, "O_GP_IN"));
        assertEquals("ca-app-pub-2222222222222222/2000000004", PrefsStore.getString(app, "O_GP_RW"));

        long firstStart = PrefsStore.getLong(app, "user_start_time");
        assertTrue(firstStart > 0);
        ShadowLog.clear();
        // A second start within the interval is expected to log nothing under IdManager and to
        // leave the first start time unchanged.
        UnionStart.initUnion(app);
        assertTrue(ShadowLog.getLogsForTag("IdManager").isEmpty());
        assertEquals(firstStart, PrefsStore.getLong(app, "user_start_time"));
    }

    @Test
    public void wrongTypeStopsTheKeysAfterIt() {
        // Feeds JSON straight to IdManager's static callback. interval 2 is stored, but newuser is
        // the string "soon". That key and the nested interstitial after it are not stored, so 3
        // and N_FB_INTERSTITIAL remain.
        IdManager.callback.onSuccess("{\"interval\": 2, \"newuser\": \"soon\","
                + " \"new\": {\"fb\": {\"interstitial\": \"later\"}}}");
        assertEquals(2, PrefsStore.getInt(app, "request_id_interval"));
        assertEquals(3, PrefsStore.getInt(app, "user_new_time"));
        assertEquals("N_FB_INTERSTITIAL", PrefsStore.getString(app, "N_FB_IN"));
    }

    @Test
    public void failedPostCallsNothing() throws Exception {
        // A one-element array lets the lambdas set the flag.
        boolean[] called = {false};
        // com.unknown has no entry in the data file, so the server answers 404 and the callback
        // must not run.
        HttpUtils.post(System.getProperty("nutunion.idserver.url"), "{\"pkg\": \"com.unknown\"}", content -> called[0] = true);
        // Starting and at once stopping a server gives a port with nothing listening, so this
        // second post cannot connect.
        HttpServer stopped = AdIdServer.start(0, DATA);
        stopped.stop(0);
        HttpUtils.post("http://127.0.0.1:" + stopped.getAddress().getPort() + "/ad/v1/fetch", "{}", content -> called[0] = true);
        assertFalse(called[0]);
    }
}
