/*
 * Tests IpFetchTask against a local server: a lookup gets the IP, then its location, and reports
 * one callback, which the listener records in told. lookUp clears the record, runs the task and
 * waits in real time for that callback.
 */
package com.calvirex.freevpn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStubServer;
import app.ui.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class IpFetchTaskTest {

    private final List<String> told = new ArrayList<>();
    private ApiStubServer api;

    private final IpFetchTask.IpFetchListener listener = new IpFetchTask.IpFetchListener() {
        @Override
        public void onSuccess() {
            told.add("success");
        }

        @Override
        public void onFailure() {
            told.add("failure");
        }
    };

    @Before
    public void setUp() throws Exception {
        api = Host.ipApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private void lookUp() throws Exception {
        told.clear();
        new IpFetchTask(listener).execute();
        // Waiting for the first entry only, since each run reports once.
        Host.waitFor(() -> !told.isEmpty());
    }

    @Test
    public void fetchesIpThenItsLocation() throws Exception {
        lookUp();
        assertEquals("[success]", told.toString());
        // The IP, country, city and calling code come from the two server answers.
        assertEquals("127.0.0.1", AppConfig.currentLocation.ip);
        assertEquals("Germany/Berlin/+49", AppConfig.currentLocation.countryName + "/" + AppConfig.currentLocation.city
                + "/" + AppConfig.currentLocation.callingCode);
        assertEquals(52.52, AppConfig.currentLocation.latitude, 1e-9);
        assertEquals(13.405, AppConfig.currentLocation.longitude, 1e-9);
        assertEquals("Europe/Berlin", AppConfig.currentLocation.timeZone.name);
        // The time string has its fractional-seconds dot at index 19, right after a
        // yyyy-MM-ddTHH:mm:ss prefix.
        assertEquals(19, AppConfig.currentLocation.timeZone.currentTime.indexOf('.'));
    }

    /** An erring or unreachable location API keeps the bare IP; an erring or unreachable IP API leaves no location. */
    @Test
    public void unreachableApiTellsFailure() throws Exception {
        AppConfig.ipInfoUrl = api.baseUrl() + "missing/";   // an HTTP error, no body
        lookUp();
        assertEquals("[failure]", told.toString());
        assertEquals("127.0.0.1", AppConfig.currentLocation.ip);
        AppConfig.ipUrl = api.baseUrl() + "missing/";
        // Cleared so the assert below proves this run set nothing.
        AppConfig.currentLocation = null;
        lookUp();
        assertEquals("[failure]", told.toString());
        assertNull(AppConfig.currentLocation);
        AppConfig.ipUrl = api.baseUrl() + "getip/";

        // Starting and then stopping a server leaves an address where nothing answers, unlike the
        // HTTP error above.
        ApiStubServer gone = ApiStubServer.start("list-key");
        gone.stop();
        AppConfig.ipInfoUrl = gone.baseUrl() + "ipgeo/";
        lookUp();
        assertEquals("[failure]", told.toString());
        assertEquals("127.0.0.1", AppConfig.currentLocation.ip);
        // The IP step succeeded, and the failed location step left the other fields unset.
        assertNull(AppConfig.currentLocation.countryName);

        AppConfig.ipUrl = gone.baseUrl() + "getip/";
        lookUp();
        assertEquals("[failure]", told.toString());
        assertNull(AppConfig.currentLocation);
    }
}
