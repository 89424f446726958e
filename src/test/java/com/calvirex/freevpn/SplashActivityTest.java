/*
 * Robolectric tests for SplashActivity launches against one ApiStubServer shared by the class.
 * Online, it loads ad settings into AppConfig and sets GetadsKey.isloaded_adsid, shows the
 * app-open ad, starts StartAct and finishes. A "yes" debug flag shows an update dialog that holds
 * the launch. Offline, a dialog retries on OK or three seconds after it is dismissed. Pause holds
 * navigation until resume. Ethernet counts as online. Failed settings requests or a failed splash
 * ad still reach StartAct. setUp resets Host and points the URLs at the shared server before each
 * test.
 */
package com.calvirex.freevpn;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.calvirex.freevpn.Onliegetdata.GetadsKey;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import apistub.ApiStubServer;
import app.ui.AppConfig;
import app.ui.InterstitialAdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Static because one server serves every test; state that must not carry over is reset in
     * setUp instead.
     */
    static ApiStubServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStubServer.start(Host.KEY);
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Host.pointAt(api);
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void onlineLoadsAdSettingsThenSplashAdThenStartAct() throws Exception {
        SplashActivity splash = launch();
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        // The settings flag is set asynchronously, so the values below are read only after it
        // turns true.
        Host.waitFor(() -> GetadsKey.isloaded_adsid);
        AppConfig config = AppConfig.instance;
        assertTrue(config.getBoolean(splash, "firsttime_load"));
        assertEquals("/0000000/test_splash_appopen", config.getString(splash, "SPLASH_APPOPENADS"));
        assertEquals("/0000000/test_native_banner_extra", config.getString(splash, "google_native_banner_extra"));
        assertEquals(2, config.getInt(splash, "ginter_gapbetweentwointer"));
        assertEquals(10000, config.getInt(splash, "ginter_CountDownTimer"));
        assertEquals("yes", AppConfig.exitFlag);
        assertEquals("https://play.google.com/store/apps/details?id=com.calvirex.freevpn", AppConfig.updateLink);
        Host.waitForStart(splash, StartAct.class);
        // The event is logged once the app-open ad was shown before moving on.
        assertTrue(Host.logged("New_SplashOpen_onAdShowed"));
        assertTrue(splash.isFinishing());

        // Only create() is run; the wait then covers the settings load this new launch makes.
        Robolectric.buildActivity(SplashActivity.class).create();   // the next launch uses them
        Host.waitFor(() -> GetadsKey.isloaded_adsid);
        assertEquals("/0000000/test_interstitial_extra", AppConfig.interstitialAdId);
        assertEquals(1, InterstitialAdManager.maxAdShows);
        assertEquals(2, InterstitialAdManager.showThreshold);
    }

    @Test
    public void updateDialogButtonOpensUpdateLink() throws Exception {
        Path data = Files.createTempFile("api-data", ".json");
        // A copy of the default data with the debug flag set to "yes" and the update link
        // replaced, served by its own server so the class-wide one stays unchanged.
        Files.writeString(data, Files.readString(Paths.get(ApiStubServer.DEFAULT_DATA))
                .replace("\"debug_flag\": \"no\"", "\"debug_flag\": \"yes\"")
                .replace("https://play.google.com/store/apps/details?id=com.calvirex.freevpn", "https://example.org/update"));
        ApiStubServer update = ApiStubServer.start(Host.KEY, data.toString());
        try {
            AppConfig.adSettingsUrl = update.baseUrl() + "adsettings/";
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity splash = controller.get();
            Host.waitFor(() -> splash.updateDialog != null && splash.updateDialog.isShowing());
            // Pausing hides the update dialog.
            controller.pause();
            assertFalse(splash.updateDialog.isShowing());
            controller.resume();                        // shown again on return
            assertTrue(splash.updateDialog.isShowing());
            splash.updateDialog.findViewById(R.id.btnUpdateApp).performClick();
            Intent open = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://example.org/update", open.getDataString());
            assertFalse(splash.updateDialog.isShowing());
            // Six seconds later no activity has started: after the update button, the splash stays
            // put and StartAct is never opened.
            Host.idle(6000);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            update.stop();
            Files.delete(data);
        }
    }

    @Test
    public void offlineRetryToastsThenGoesOnOnceOnline() throws Exception {
        Host.online(false);
        SplashActivity splash = launch();
        assertTrue(splash.offlineDialog.isShowing());
        // OK while still offline only toasts and keeps the dialog up.
        splash.offlineDialog.findViewById(R.id.buttonOk).performClick();
        assertEquals("Please Check Your Connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.offlineDialog.isShowing());
        Host.online(true);
        // Once online, OK dismisses the dialog and the launch goes on to load settings and
        // StartAct.
        splash.offlineDialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(splash.offlineDialog.isShowing());
        Host.waitForStart(splash, StartAct.class);
        assertTrue(GetadsKey.isloaded_adsid);
    }

    @Test
    public void ethernetCountsAsOnline() throws Exception {
        Host.online(ConnectivityManager.TYPE_ETHERNET);
        SplashActivity splash = launch();
        // The offline dialog is never created when the network type is Ethernet.
        assertNull(splash.offlineDialog);
        Host.waitForStart(splash, StartAct.class);
    }

    @Test
    public void dismissedOfflineDialogRetriesAfterThreeSeconds() throws Exception {
        Host.online(false);
        SplashActivity splash = launch();
        // Dismissing the dialog schedules a retry; after 3.1 s, still offline, it is shown again.
        splash.offlineDialog.cancel();
        Host.idle(3100);
        assertTrue(splash.offlineDialog.isShowing());
        // Dismissed again after going online, so this retry goes on to StartAct.
        splash.offlineDialog.cancel();
        Host.online(true);
        Host.waitForStart(splash, StartAct.class);
    }

    @Test
    public void resumedAfterPauseShowsDialogRetriesOrRestartsTheTimeout() throws Exception {
        Host.online(false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Resuming while offline shows the dialog again.
        controller.pause().resume();                    // still offline: the dialog is back
        assertTrue(splash.offlineDialog.isShowing());
        splash.offlineDialog.cancel();
        Host.idle(3100);                                // the dismiss listener still retries
        assertTrue(splash.offlineDialog.isShowing());
        // Going online while paused, then resuming, starts the settings load.
        controller.pause();
        Host.online(true);
        controller.resume();
        Host.waitFor(() -> GetadsKey.isloaded_adsid);
        // Pausing after the settings load holds the move on: six seconds pass with no activity
        // started, and peek leaves the queue untouched.
        controller.pause();
        Host.idle(6000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Resuming lets the held start of StartAct go through.
        controller.resume();
        Host.waitForStart(splash, StartAct.class);
    }

    @Test
    public void failedSettingsRequestOrSplashAdStillGoesOnToStartAct() throws Exception {
        // an HTTP error (no body) and an unreachable server
        for (String url : new String[]{api.baseUrl() + "missing/", "http://127.0.0.1:1/"}) {
            AppConfig.adSettingsUrl = url;
            SplashActivity splash = launch();
            // Even with no settings, the launch goes on; the flag and "firsttime_load" stay false.
            Host.waitForStart(splash, StartAct.class);
            assertFalse(GetadsKey.isloaded_adsid);
            assertFalse(AppConfig.instance.getBoolean(splash, "firsttime_load"));
        }
        AppConfig.adSettingsUrl = api.baseUrl() + "adsettings/";
        AppConfig.splashAppOpenUnitPath = "";              // the splash ad fails to load
        Host.waitForStart(launch(), StartAct.class);
        // The failed ad load is logged, and the launch still reaches StartAct.
        assertTrue(Host.logged("New_SplashOpen_onAdFailed_1"));
    }
}
