/*
 * Tests for ServerListTask: it fetches the encrypted server list from AppConfig.serverListUrl
 * using the key stored under "Key", fills AppConfig.allServers, puts one copied server into
 * AppConfig.serverList, and tells AppConfig.mainHandler with code 1 and, when notifyConnected is
 * set, connectHandler with code 2. setUp swaps both handlers for recorders on the main looper, so
 * each test can check which screen was told and how often. fetch waits for the background part
 * only; the lists are filled on the main looper afterwards, hence the waits. The failure tests
 * cover a wrong key, bad data, an empty list, HTTP errors and a missing key.
 */
package com.calvirex.freevpn;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;
import app.ui.AppConfig;
import app.ui.ServerListTask;
import model.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerListTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> mainMessages = new ArrayList<>();
    private final List<Integer> connectMessages = new ArrayList<>();
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        // Each recorder keeps only m.what, in arrival order.
        AppConfig.mainHandler = new Handler(Looper.getMainLooper(), m -> mainMessages.add(m.what));
        AppConfig.connectHandler = new Handler(Looper.getMainLooper(), m -> connectMessages.add(m.what));
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Starts the stand-in with serverKey, stores storedKey (if any) and runs the task to its background end. */
    private void fetch(String storedKey, String serverKey, String dataPath, String listPath) throws Exception {
        // The server is started once per test; later calls reuse it and ignore serverKey and
        // dataPath, changing only the path and, if given, the stored key.
        if (api == null) {
            api = ApiStubServer.start(serverKey, dataPath);
        }
        AppConfig.serverListUrl = api.baseUrl() + listPath;
        if (storedKey != null) {
            Host.prefs().edit().putString("Key", storedKey).commit();
        }
        // get() returns when the background work ends, within 5 s or it throws; the response is
        // handled later on the main looper.
        new ServerListTask(context).execute().get(5, TimeUnit.SECONDS);
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Server s : AppConfig.allServers) {
            ids.add(s.name + "(" + s.id + ")");
        }
        return ids;
    }

    @Test
    public void fetchesDecryptsGroupsAndPicksOne() throws Exception {
        fetch("list-key", "list-key", ApiStubServer.DEFAULT_DATA, "vpnservers/v2/");
        Host.waitFor(() -> mainMessages.size() == 1);
        // Names keep their ids, and the two USA entries (2 and 7) sit next to each other.
        assertEquals("[USA(2), USA(7), Singapore(4), Canada(6), Germany(1), Japan(3), UK(5)]", ids().toString());
        Server usa = AppConfig.allServers.get(0);
        // Config and flag names end up as full URLs under the server's "ovpn/" and "flags/" paths.
        assertEquals(api.baseUrl() + "ovpn/us1.ovpn", usa.ovpn);
        assertEquals(api.baseUrl() + "flags/us.png", usa.image);
        assertEquals("vpnuser2/vpnpass2", usa.username + "/" + usa.password);
        assertEquals(1, AppConfig.serverList.size());
        Server pick = AppConfig.serverList.get(0);
        // The pick must be a distinct object whose six fields equal one listed server, i.e. a
        // copy, not a shared reference.
        boolean copyOfOne = false;
        for (Server s : AppConfig.allServers) {
            assertNotSame(s, pick);
            copyOfOne |= s.id.equals(pick.id) && s.name.equals(pick.name) && s.ovpn.equals(pick.ovpn)
                    && s.image.equals(pick.image) && s.username.equals(pick.username) && s.password.equals(pick.password);
        }
        assertTrue(copyOfOne);
        // notifyConnected is false here, so only the main screen is told.
        assertTrue(connectMessages.isEmpty());

        // A second run replaces the lists, and with notifyConnected the connect screen hears 2.
        AppConfig.notifyConnected = true;
        // Nulls keep the running server and the key stored by the first run.
        fetch(null, null, null, "vpnservers/v2/");
        Host.waitFor(() -> mainMessages.size() == 2);
        assertEquals(7, AppConfig.allServers.size());
        assertEquals(1, AppConfig.serverList.size());
        assertEquals("[1, 1]", mainMessages.toString());
        assertEquals("[2]", connectMessages.toString());
    }

    /** Each answer that cannot be read as the list leaves both lists empty and tells no screen. */
    @Test
    public void wrongKeyOrBadDataLeavesListsEmpty() throws Exception {
        // One server lacks "Password", and the ad settings carry an "=" inside the update link.
        File data = File.createTempFile("api-data", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"servers\": [{\"ID\": \"1\", \"Name\": \"USA\", \"Ovpn\": \"us1.ovpn\", \"Image\": \"us.png\","
                + " \"Username\": \"u\"}], \"adsettings\": {\"update_link\": \"a=b\"}}").getBytes(StandardCharsets.UTF_8));
        String[][] cases = {
                {"wrong-key", "vpnservers/v2/"},  // decryption fails
                {"list-key", "vpnservers/v2/"},   // a server without its Password
                {"list-key", "getip/"},           // another answer, too short for salt and IV
                {"list-key", "adsettings/"},      // another answer, not Base64 (a misplaced '=')
        };
        for (String[] c : cases) {
            fetch(c[0], "list-key", data.getPath(), c[1]);
            // The response handler clears the lists before it reads the answer; a marker shows it ran.
            AppConfig.allServers.add(new Server("0", "marker", "", "", "", ""));
            Host.waitFor(AppConfig.allServers::isEmpty);
            // The path is the failure message, so a failing case names itself.
            assertEquals(c[1], "[]", ids().toString());
            assertTrue(AppConfig.serverList.isEmpty());
        }
        // None of the four answers reaches either handler.
        assertTrue(mainMessages.isEmpty());
        assertTrue(connectMessages.isEmpty());
    }

    /** An empty list, an HTTP error and an unreachable server leave the lists empty and tell the waiting screen. */
    @Test
    public void emptyOrFailedFetchTellsTheWaitingScreen() throws Exception {
        File data = File.createTempFile("api-data", ".json");
        data.deleteOnExit();
        // A valid but empty server list is the first failure kind.
        Files.write(data.toPath(), "{\"servers\": []}".getBytes(StandardCharsets.UTF_8));
        AppConfig.notifyConnected = true;
        fetch("list-key", "list-key", data.getPath(), "vpnservers/v2/");
        Host.waitFor(() -> mainMessages.size() == 1);
        // No "missing/" path exists on the server, giving an HTTP error; the third run follows
        // once the server is stopped.
        fetch(null, null, null, "missing/");
        Host.waitFor(() -> mainMessages.size() == 2);
        api.stop();
        fetch(null, null, null, "vpnservers/v2/");
        Host.waitFor(() -> mainMessages.size() == 3);
        // Each of the three failures tells the main screen once, and the connect screen nothing,
        // even with notifyConnected on.
        assertEquals("[1, 1, 1]", mainMessages.toString());
        assertTrue(AppConfig.allServers.isEmpty());
        assertTrue(AppConfig.serverList.isEmpty());
        assertTrue(connectMessages.isEmpty());
    }

    @Test
    public void withoutStoredKeyTheKeyReaderFindsNoneAndListsStayEmpty() throws Exception {
        // The package gets a fixed signature; with no key stored, the key reader finds none from
        // it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        fetch(null, "list-key", ApiStubServer.DEFAULT_DATA, "vpnservers/v2/");
        Host.idle(0);
        assertTrue(AppConfig.allServers.isEmpty());
        assertTrue(AppConfig.serverList.isEmpty());
        assertTrue(mainMessages.isEmpty());
        // No key is stored by the failed run either.
        assertEquals("", Host.prefs().getString("Key", ""));
    }
}
