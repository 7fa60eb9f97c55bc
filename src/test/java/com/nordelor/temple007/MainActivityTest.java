/*
 * Robolectric tests that drive MainActivity through its launch intent and its JavaScript bridge.
 * Other test classes also use launch(). Each test then checks the WebView, the bridge object named
 * control, each network's loaded flag or the dialog state. idle() runs queued main-looper work
 * before any check that depends on it.
 */
package com.nordelor.temple007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.nordelor.rabbit.temple.R;
import com.zenranor.ads.FbStart;
import com.zenranor.ads.GpStart;
import com.zenranor.ads.LovinStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity as Android would, through create, start and resume. */
    public static MainActivity launch() {
        // Resolving the launcher intent through the package manager also tests the manifest
        // wiring. Without a launcher entry the intent is null, and the next line fails with
        // NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.nordelor.rabbit.temple");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static WebView web(MainActivity activity) {
        return activity.findViewById(R.id.htm5);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper so far. Without this step, results of bridge
        // calls and key presses are checked before that work has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchesGameScreenFromManifest() {
        MainActivity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplication);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is tested as a single bit, because other window flags may be set as
        // well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        WebView web = web(activity);
        assertEquals("file:///android_asset/index.htm", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getJavascriptInterface("control") instanceof MainActivity.JsBridge);
        assertTrue(shadowOf(web).getWebViewClient() instanceof MainActivity.MainWebViewClient);
    }

    @Test
    public void resumeLoadsEveryOpenNetwork() {
        launch();
        // Nothing else is called after the single launch, so these flags show that starting and
        // resuming the activity began each network's loads.
        assertTrue(FbStart.isLoadInterstitial());
        assertTrue(FbStart.isLoadNative());
        assertTrue(FbStart.isLoadRewarded());
        assertTrue(GpStart.isLoadInterstitial());
        assertTrue(LovinStart.isLoadInterstitial());
    }

    @Test
    public void pageAsksForInterstitialAdMobFirstThenAppLovin() {
        MainActivity.JsBridge control = (MainActivity.JsBridge) shadowOf(web(launch())).getJavascriptInterface("control");
        // Code "12" asks for an interstitial. The first call uses AdMob, so its flag drops while
        // AppLovin's stays true. The second call falls through to AppLovin.
        control.showTojava("12");
        idle();
        assertFalse(GpStart.isLoadInterstitial());
        assertTrue(LovinStart.isLoadInterstitial());
        control.showTojava("12");
        idle();
        assertFalse(LovinStart.isLoadInterstitial());
    }

    @Test
    public void payCodeCountsAndOtherCodesShowNothing() {
        MainActivity activity = launch();
        MainActivity.JsBridge control = (MainActivity.JsBridge) shadowOf(web(activity)).getJavascriptInterface("control");
        // "11" is counted as a pay code and "7" matches nothing, so neither one shows an
        // interstitial and both loaded flags stay true.
        control.showTojava("11");
        control.showTojava("7");
        idle();
        // Read by reflection by name; 1 means the single "11" call was counted.
        assertEquals(1, (int) ReflectionHelpers.getField(activity, "_paynum"));
        assertTrue(GpStart.isLoadInterstitial());
        assertTrue(LovinStart.isLoadInterstitial());
    }

    @Test
    public void backKeyOpensExitDialogAndAsksForInterstitial() {
        MainActivity activity = launch();
        // onKeyDown reports BACK as handled. The AdMob interstitial is consumed by the time the
        // posted work has run.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertFalse(GpStart.isLoadInterstitial());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The Prompt of exit", shadowOf(dialog).getTitle().toString());
        assertEquals("sure", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button dismisses the dialog, and the activity is not finished.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void calljsAddsGemsOnThePage() {
        MainActivity activity = launch();
        activity._calljs(5);
        // The call loads a javascript: URL, which the WebView shadow records as the last loaded
        // URL.
        assertEquals("javascript:addGems(5)", shadowOf(web(activity)).getLastLoadedUrl());
    }
}
