/*
 * Robolectric tests drive MainActivity through the connect switch, the country picker result,
 * failed config downloads, byte formatting, the drawer items and the back-press flow. Each test
 * builds the activity, presses views and lets Host run the main looper or wait for a condition.
 * setUp clears static fields that outlive one activity (AppConfig, VpnManager, OpenVPNService.U,
 * MainActivity.paused) and seeds one server whose config URL points at an ApiStubServer. tearDown
 * destroys any tunnel process a test left running and then stops that server.
 */
package com.calvirex.freevpn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiStubServer;
import app.ui.AppConfig;
import app.ui.InterstitialAdManager;
import de.blinkt.openvpn.core.OpenVPNService;
import model.Server;
import tunnel.VpnManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.calvirex.freevpn") // the duration timer reads the host's clock
public class MainActivityTest {
    /**
     * Started in setUp by Host.ipApi(); its base URL prefixes each seeded config URL, so it must
     * stay up for the whole test.
     */
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        // Reset runs first so that the lines below decide the state every test starts from.
        Host.reset();
        api = Host.ipApi();
        // The single listed server is what the activity saves as its selection at setup (the first
        // test reads it back from "MyObject").
        AppConfig.serverList.add(server("Germany", "de1.ovpn"));
        // A null prepare result means no permission screen is opened; the first test sets an
        // intent here to force the request path.
        ShadowVpnService.setPrepareResult(null);
        AppConfig.connectStartTime = 0L;
        MainActivity.paused = false;
        // Clearing the status string and tunnel handles lets later checks ("CONNECTED", a null
        // process) tell whether this test started a tunnel.
        OpenVPNService.U = "";
        VpnManager.process = null;
        VpnManager.service = null;
    }

    @After
    public void tearDown() {
        // Only a test that actually connected leaves a process here; destroying it keeps it from
        // outliving the test.
        if (VpnManager.process != null) VpnManager.process.destroy();
        api.stop();
    }

    /**
     * Builds a server with id "1", user "user-<name>" and password "pass-<name>", whose config
     * sits under the server's "ovpn/" path; a file name the server lacks (such as "missing.ovpn")
     * makes the download fail.
     */
    private Server server(String name, String ovpn) {
        return new Server("1", name, api.baseUrl() + "ovpn/" + ovpn, "", "user-" + name, "pass-" + name);
    }

    /**
     * The switch ignores clicks on a view that is not pressed (see
     * switchIgnoresUnpressedClicksAndNeedsNetwork), so the pressed state is set first; idle(0)
     * then runs what the click posted.
     */
    private static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        Host.idle(0);
    }

    /**
     * Thirty steps of 20 ms give the drawer about 600 ms of host time to finish opening or
     * closing.
     */
    private static void settle(MainActivity a) {
        for (int i = 0; i < 30; i++) { // nothing draws in the host: step the drawer's slide
            a.drawerLayout.computeScroll();
            Host.idle(20);
        }
    }

    @Test
    public void switchConnectsThroughStatesAndDisconnectsAfterConfirm() throws Exception {
        // A non-null prepare result makes the switch ask for VPN permission with request code 1
        // before it connects.
        Intent vpnPermission = new Intent("android.net.vpn.PREPARE");
        ShadowVpnService.setPrepareResult(vpnPermission);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Germany", new Gson().fromJson(Host.prefs().getString("MyObject", ""), Server.class).name);
        List<String> log = new ArrayList<>();
        // Each status change is logged with whether the switch is clickable at that moment, so the
        // order of states and the lock on the switch can be checked together.
        a.logText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int st, int c, int af) { }
            public void onTextChanged(CharSequence s, int st, int b, int c) { }
            public void afterTextChanged(Editable s) { log.add(s + ":" + a.switchButton.isClickable()); }
        });

        tap(a.switchButton);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        // Granting permission with RESULT_OK is what lets the connect continue.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Host.waitFor(() -> "Connected".equals(a.logText.getText().toString()));

        // The downloaded config is saved in the cache directory as "<name>.ovpn".
        File conf = new File(a.getCacheDir(), "Germany.ovpn");
        assertTrue(new String(Files.readAllBytes(conf.toPath())).contains("remote 127.0.0.1 1194"));
        // The switch stays clickable on the first "Connecting..." text, is locked while
        // "Connecting.." and "Authenticating.." show, and is released on "Connected".
        assertEquals(List.of("Connecting...:true", "Connecting..:false", "Authenticating..:false", "Connected:true"), log);
        assertTrue(a.switchButton.isSelected());
        assertEquals(View.VISIBLE, a.connectedInfoLayout.getVisibility());
        assertEquals("Germany", a.selectedCountryText.getText().toString());
        assertEquals("Success", Host.prefs().getString("status", ""));
        assertEquals("Germany", Host.prefs().getString("country", ""));
        // The address label fills in later than the state change, so it is polled rather than read
        // at once.
        Host.waitFor(() -> "127.0.0.1".equals(a.ipAddressText.getText().toString()));
        // 3.5 s of host time lets the timer pass three seconds; the pattern allows 03 to 09
        // seconds for scheduling slack.
        Host.idle(3500);
        assertNotNull(Host.waitForStart(a, ConnectedActivity.class));
        assertTrue(a.durationText.getText().toString(), a.durationText.getText().toString().matches("00:00:0[3-9]"));
        // Per formatBytes, a count up to 1024 stays in "Bytes" and a larger one moves to "KB", so
        // inbound traffic so far is above 1024 bytes and outbound is not.
        assertTrue(a.byteInText.getText().toString().endsWith(" KB"));
        assertTrue(a.byteOutText.getText().toString().endsWith(" Bytes"));
        assertEquals(a.downloadBytes, AppConfig.downloadBytes);

        // The first tap while connected opens a dialog; its neutral button leaves the tunnel up,
        // as the next assertion checks.
        tap(a.switchButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_neutral).performClick();
        Host.idle(1000);
        assertTrue(a.connected && "CONNECTED".equals(OpenVPNService.U));
        tap(a.switchButton);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Duration and download text are captured before confirming, since the summary screen and
        // saved prefs must carry these same values.
        String duration = a.durationText.getText().toString();
        String down = a.byteInText.getText().toString();
        confirm.findViewById(R.id.tv_positive).performClick();
        Host.waitFor(() -> "Disconnected".equals(a.logText.getText().toString()));
        // The summary screen is started some time after "Disconnected" shows, so host time is
        // advanced before waiting for it.
        Host.idle(600);
        Intent summary = Host.waitForStart(a, DisconnectActivity.class);
        assertEquals(duration, summary.getStringExtra("duration"));
        assertEquals("127.0.0.1", summary.getStringExtra("Ip"));
        assertEquals(duration, Host.prefs().getString("total_time", ""));
        assertEquals(down, Host.prefs().getString("DownloadData", ""));
        assertFalse(a.connected || a.switchButton.isSelected());
        assertEquals(View.GONE, a.connectedInfoLayout.getVisibility());
    }

    @Test
    public void switchIgnoresUnpressedClicksAndNeedsNetwork() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A click without the pressed state starts nothing, not even after two seconds.
        a.switchButton.performClick();
        Host.idle(2000);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertNull(VpnManager.process);

        // With a connect flagged as in progress, a tap only shows the waiting toast.
        AppConfig.connectInProgress = true;
        tap(a.switchButton);
        assertEquals("Please wait connecting to progress..", ShadowToast.getTextOfLatestToast());

        // connectInProgress is still set here, yet the latest toast is the network one once the
        // device is offline.
        Host.online(false);
        tap(a.switchButton);
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(VpnManager.process);
    }

    @Test
    public void pickedCountryIsSavedAndConnected() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle(2000);
        // The country picker is opened with request code 2 and answers with the chosen server as
        // JSON in the "server" extra.
        a.selectCountryLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("server", new Gson().toJson(server("Japan", "jp1.ovpn"))));

        // A picked country is saved, shown and connected at once; its config is downloaded to the
        // cache as "Japan.ovpn".
        assertEquals("Japan", new Gson().fromJson(Host.prefs().getString("MyObject", ""), Server.class).name);
        assertEquals("Japan", a.selectedCountryText.getText().toString());
        Host.waitFor(() -> a.connected && "CONNECTED".equals(OpenVPNService.U));
        assertTrue(new File(a.getCacheDir(), "Japan.ovpn").exists());
    }

    @Test
    public void failedDownloadToastsAndStartsNoTunnel() throws Exception {
        // The seeded server is swapped before setup so the activity selects a config the server
        // cannot supply.
        AppConfig.serverList.set(0, server("Nowhere", "missing.ovpn"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(a.switchButton);
        Host.waitFor(() -> "Couldn't download server".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.downloadInProgress || a.connected);
        assertNull(VpnManager.process);
        assertFalse(new File(a.getCacheDir(), "Nowhere.ovpn").exists());

        // The connection drops partway through the config: the part written is not kept.
        try (ServerSocket cut = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // Each reply opens a chunked body, sends one 7-byte chunk and closes without the
            // closing zero-length chunk, so the body ends early.
            Thread server = new Thread(() -> {
                try {
                    for (int i = 0; i < 2; i++) {   // one connection for the length, one for the body
                        try (Socket s = cut.accept()) {
                            s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
                                    + "7\r\nclient\n\r\n").getBytes(StandardCharsets.US_ASCII));
                        }
                    }
                } catch (IOException ignored) {
                }
            });
            server.start();
            // Setting selectedServer directly skips the picker and points the next connect at the
            // cut socket.
            a.selectedServer = new Server("2", "Cut", "http://127.0.0.1:" + cut.getLocalPort() + "/cut.ovpn", "", "u", "p");
            // Without a reset, the toast from the first half already has the awaited text and the
            // wait would pass at once.
            ShadowToast.reset();
            tap(a.switchButton);
            Host.waitFor(() -> "Couldn't download server".equals(ShadowToast.getTextOfLatestToast()));
            // A bounded join keeps the test from hanging if fewer than two connections arrive.
            server.join(5000);
        }
        Host.idle(0);
        assertFalse(new File(a.getCacheDir(), "Cut.ovpn").exists());
        assertFalse(a.downloadInProgress || a.connected);
    }

    @Test
    public void stopVpnWithoutTunnelKeepsConnectedState() {
        // Both tunnel handles are null from setUp, so stopVpn has nothing to stop: it returns
        // false and leaves connected set.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.connected = true;
        assertFalse(a.stopVpn());
        assertTrue(a.connected);
    }

    @Test
    public void formatBytesUnits() {
        // Exactly 1024 stays in Bytes, so a unit changes only above 1024; 1536 / 1024 = 1.5 KB.
        assertEquals("1024.0 Bytes", MainActivity.formatBytes(1024));
        assertEquals("1.5 KB", MainActivity.formatBytes(1536));
        assertEquals("2.0 MB", MainActivity.formatBytes(2L << 20));
        assertEquals("3.0 GB", MainActivity.formatBytes(3L << 30));
        // 3 << 39 is 1.5 × 2^40, which prints as 1.5 TB.
        assertEquals("1.5 TB", MainActivity.formatBytes(3L << 39));
        assertEquals("0.0 Bytes", MainActivity.formatBytes(0));
    }

    @Test
    public void drawerOpensClosesOnBackAndItemsShareRateAndShowPrivacy() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.menuIcon.performClick();
        settle(a);
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it and does not show the exit dialog.
        a.onBackPressed();
        settle(a);
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START) || a.exitDialog.isShowing());

        a.shareAppLayout.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.calvirex.freevpn"));

        // The first rate click starts the store-scheme intent; nothing checks whether it resolves
        // yet.
        a.rateLayout.performClick();
        assertEquals(Uri.parse("market://details?id=com.calvirex.freevpn"), shadowOf(a).getNextStartedActivity().getData());
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.calvirex.freevpn");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser resolver is registered for the web page, and checkActivities(true) makes an
        // unresolvable start fail, so the store intent fails and the rate action falls back to the
        // web URL.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(a.getApplication()).checkActivities(true);
        a.rateLayout.performClick();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getData());
        // Switched off again so later starts in this test are not checked for a resolver.
        shadowOf(a.getApplication()).checkActivities(false);

        a.privacyLayout.performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy-policy.example/2019/06/overview-this-privacy-policy-describes.html",
                privacy.getDataString());
    }

    @Test
    public void backShowsInterstitialThenExitDialog() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The interstitial must be loaded first for back to show it instead of going straight to
        // the exit dialog.
        InterstitialAdManager.loadAd(a);
        Host.idle(0);
        assertNotNull(InterstitialAdManager.interstitialAd);

        a.onBackPressed();
        Host.idle(0);
        assertTrue(InterstitialAdManager.hasShownAd);
        assertFalse(a.exitDialog.isShowing());
        // The exit dialog opens only after a delay following the ad, so it is hidden right after
        // back and showing 500 ms later.
        Host.idle(500);
        assertTrue(a.exitDialog.isShowing());

        a.exitDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(a.exitDialog.isShowing());

        // The dialog is shown again by hand because cancel dismissed it above.
        a.exitDialog.show();
        a.exitDialog.findViewById(R.id.btnrateapp).performClick();
        assertEquals(Uri.parse("market://details?id=com.calvirex.freevpn"), shadowOf(a).getNextStartedActivity().getData());
        // The exit button both dismisses the dialog and finishes the activity.
        a.exitDialog.findViewById(R.id.btnext).performClick();
        assertFalse(a.exitDialog.isShowing());
        assertTrue(a.isFinishing());
    }
}
