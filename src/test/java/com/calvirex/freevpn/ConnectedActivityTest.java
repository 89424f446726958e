/*
 * Robolectric tests of ConnectedActivity against a local HTTP server for the IP lookups. They
 * cover the cached location, the traffic counters refreshed every 2 s, the rate dialog on a set
 * run with its three buttons, and the back arrow. The run counter and the dismissed flag live in
 * AppConfig statics, so setUp resets them along with Host.reset. The shown flags live in default
 * preferences, which the tests set directly.
 */
package com.calvirex.freevpn;

import android.content.Intent;
import android.net.Uri;

import com.calvirex.freevpn.api.IPLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiStubServer;
import app.ui.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectedActivityTest {
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        api = Host.ipApi();
        AppConfig.fullScreenCounter = 0;
        AppConfig.rateDialogDismissed = false;
    }

    @After
    public void tearDown() {
        // The server holds a real socket, so each test stops the one it started.
        api.stop();
    }

    private static ConnectedActivity open() {
        ConnectedActivity a = Robolectric.buildActivity(ConnectedActivity.class).setup().get();
        // 500 ms lets the screen's posted start-up work run.
        Host.idle(500);
        return a;
    }

    private static void cacheLocation(String ip, String country) {
        // A preset location is shown without any lookup.
        AppConfig.currentLocation = new IPLocation();
        AppConfig.currentLocation.ip = ip;
        AppConfig.currentLocation.countryName = country;
    }

    @Test
    public void showsLocationAndCountersEveryTwoSeconds() throws Exception {
        cacheLocation("192.0.2.10", "Japan");
        ConnectedActivity cached = Robolectric.buildActivity(ConnectedActivity.class).setup().get();
        // There is no idle here: the cached values are on screen as soon as setup() returns.
        assertEquals("192.0.2.10", cached.ipText.getText().toString());
        assertEquals("Japan", cached.countryText.getText().toString());

        AppConfig.currentLocation = null;
        AppConfig.downloadBytes = 1536;
        AppConfig.uploadBytes = 512;
        ActivityController<ConnectedActivity> controller = Robolectric.buildActivity(ConnectedActivity.class).setup();
        ConnectedActivity a = controller.get();
        // About 1800 ms in total, short of the first 2 s refresh, so the download text is still
        // empty.
        Host.idle(1500); // setup() itself moves the host clock by some 300 ms
        assertEquals("", a.byteInText.getText().toString());
        Host.idle(600);
        // At about 2400 ms the first refresh has run. 1536 / 1024 gives 1.5 KB, while 512 is under
        // 1024 and so is shown in bytes.
        assertEquals("1.5 KB", a.byteInText.getText().toString());
        assertEquals("512.0 Bytes", a.byteOutText.getText().toString());
        // 3 << 20 is 3145728 bytes, which is 3.0 MB, picked up by the next refresh 2 s later.
        AppConfig.downloadBytes = 3L << 20;
        Host.idle(2000);
        assertEquals("3.0 MB", a.byteInText.getText().toString());

        Host.waitFor(() -> "Germany".equals(a.countryText.getText().toString()));
        assertEquals("127.0.0.1", a.ipText.getText().toString());
        assertEquals("Germany", a.countryText.getText().toString());

        controller.destroy();                           // the refresh stops with the screen
        assertFalse(a.handler.hasCallbacks(a.trafficRunnable));
    }

    @Test
    public void fourthRunShowsRateDialogWithShareRateAndDismiss() {
        cacheLocation("127.0.0.1", "Germany");
        // Three opens from counter 0 stay below the trigger. The fourth shows the dialog and
        // stores secondFullStatus.
        for (int i = 0; i < 3; i++) {
            assertFalse(open().rateDialog.isShowing());
        }
        ConnectedActivity a = open();
        assertTrue(a.rateDialog.isShowing());
        assertTrue(Host.prefs().getBoolean("secondFullStatus", false));

        // Share closes the dialog and starts a chooser wrapping a text share that ends with the
        // store link.
        a.rateDialog.findViewById(R.id.tvshare).performClick();
        assertFalse(a.rateDialog.isShowing());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.calvirex.freevpn"));

        // The dialog is reopened by hand, since share dismissed it.
        a.rateDialog.show();
        a.rateDialog.findViewById(R.id.tvRateNow).performClick();
        assertEquals(Uri.parse("market://details?id=com.calvirex.freevpn"), shadowOf(a).getNextStartedActivity().getData());

        a.rateDialog.findViewById(R.id.tvRateCancel).performClick();
        assertFalse(a.rateDialog.isShowing());
        assertTrue(AppConfig.rateDialogDismissed);
    }

    @Test
    public void rateDialogCounterRules() {
        cacheLocation("127.0.0.1", "Germany");
        // Counter 3 would trigger on the next open, but the stored secondFullStatus makes this run
        // only clear the flag, and the counter stays at 3.
        AppConfig.fullScreenCounter = 3;
        Host.prefs().edit().putBoolean("secondFullStatus", true).commit();
        // the run after a show only clears the flag
        assertFalse(open().rateDialog.isShowing());
        assertFalse(Host.prefs().getBoolean("secondFullStatus", true));
        assertEquals(3, AppConfig.fullScreenCounter);

        // exitFullStatus and rateDialogDismissed each keep the dialog away on their own; with both
        // off, it shows again.
        Host.prefs().edit().putBoolean("exitFullStatus", true).commit();
        assertFalse(open().rateDialog.isShowing());
        Host.prefs().edit().putBoolean("exitFullStatus", false).commit();
        AppConfig.rateDialogDismissed = true;
        assertFalse(open().rateDialog.isShowing());
        AppConfig.rateDialogDismissed = false;
        assertTrue(open().rateDialog.isShowing());
    }

    @Test
    public void backArrowShowsInterstitialAndLeaves() {
        cacheLocation("127.0.0.1", "Germany");
        ConnectedActivity a = open();
        // The back arrow both logs the interstitial event and finishes the screen.
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(Host.logged("ADS_Show__ConnectedAct_back"));
        assertTrue(a.isFinishing());
    }
}
