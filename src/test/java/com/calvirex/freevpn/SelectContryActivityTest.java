/*
 * Robolectric tests for SelectContryActivity: it lists AppConfig.allServers in order with the
 * saved server (prefs "MyObject") marked, filters by case-insensitive search, rejects a leading
 * space, returns a tapped row's server as JSON, shows an empty state whose retry fetches the list
 * only when online, and handles back with the search box focused. openWithServers seeds four
 * servers and saves Germany before building the activity, since both are read at setup. rows lays
 * the list out by hand so its children exist.
 */
package com.calvirex.freevpn;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiStubServer;
import app.ui.AppConfig;
import app.ui.CountryAdapter;
import model.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectContryActivityTest {

    /**
     * The config fields are bare names; these tests never download them.
     */
    private final Server usa = new Server("2", "USA", "us1.ovpn", "", "u2", "p2");
    private final Server canada = new Server("6", "Canada", "ca1.ovpn", "", "u6", "p6");
    private final Server germany = new Server("1", "Germany", "de1.ovpn", "", "u1", "p1");
    private final Server japan = new Server("3", "Japan", "jp1.ovpn", "", "u3", "p3");
    /**
     * Only the empty-list test starts a server, hence the null check in tearDown.
     */
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    private SelectContryActivity openWithServers() {
        AppConfig.allServers.addAll(Arrays.asList(usa, canada, germany, japan));
        Host.prefs().edit().putString("MyObject", new Gson().toJson(germany)).commit();
        return Robolectric.buildActivity(SelectContryActivity.class).setup().get();
    }

    /** The shown rows, the saved server's name followed by "*". */
    private static List<String> rows(SelectContryActivity activity) {
        // Nothing lays the list out in the host, so a fixed 480 × 2000 pass is forced; 2000 px is
        // tall enough to create a child for every row.
        activity.countryList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.countryList.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.countryList.getChildCount(); i++) {
            CountryAdapter.CountryViewHolder row = (CountryAdapter.CountryViewHolder)
                    activity.countryList.getChildViewHolder(activity.countryList.getChildAt(i));
            // A row counts as marked when its check icon was created from ic_selected.
            boolean marked = shadowOf(row.checkView.getDrawable()).getCreatedFromResId() == R.drawable.ic_selected;
            rows.add(row.nameView.getText() + (marked ? "*" : ""));
        }
        return rows;
    }

    private static void type(SelectContryActivity activity, String text, int expectedRows) throws Exception {
        activity.searchBox.setText(text);
        // The filter result arrives after setText, so this waits until the adapter shows the
        // expected count.
        Host.waitFor(() -> activity.countryAdapter.getItemCount() == expectedRows);
    }

    @Test
    public void listMarksSavedServerAndSearchFiltersIgnoringCase() throws Exception {
        SelectContryActivity activity = openWithServers();
        assertEquals("[USA, Canada, Germany*, Japan]", rows(activity).toString());
        // "AN" matches Canada, Germany and Japan but not USA, showing the match ignores case and
        // may fall anywhere in the name.
        type(activity, "AN", 3);
        assertEquals("[Canada, Germany*, Japan]", rows(activity).toString());

        // Text with a leading space is refused with a toast and the list keeps the previous
        // filter.
        activity.searchBox.setText(" us");
        assertEquals("White Space Not allow !!", ShadowToast.getTextOfLatestToast());
        assertEquals("[Canada, Germany*, Japan]", rows(activity).toString());

        type(activity, "xyz", 0);
        assertEquals("[]", rows(activity).toString());
        type(activity, "", 4);
        assertEquals("[USA, Canada, Germany*, Japan]", rows(activity).toString());
    }

    @Test
    public void tapOnFilteredRowReturnsItsServer() throws Exception {
        SelectContryActivity activity = openWithServers();
        type(activity, "japan", 1);
        // The list is laid out first so that child 0, the only Japan row, exists to be clicked.
        rows(activity);
        activity.countryList.getChildAt(0).performClick();
        // The result is set and the activity finished after a delay, so host time is advanced
        // before checking.
        Host.idle(1000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(new Gson().toJson(japan), shadowOf(activity).getResultIntent().getStringExtra("server"));
    }

    @Test
    public void noServersShowsNoDataAndRetryFetchesOnlyOnline() throws Exception {
        // After reset, allServers is empty, so the activity opens on the no-data view; retry then
        // fetches from this server.
        api = ApiStubServer.start(Host.KEY);
        Host.pointAt(api);
        SelectContryActivity activity = Robolectric.buildActivity(SelectContryActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.countryList.getVisibility());

        Host.online(false);
        activity.retryText.performClick();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());

        Host.online(true);
        activity.retryText.performClick();
        Host.waitFor(() -> activity.countryList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.noDataLayout.getVisibility());
        // Seven servers arrive from the server's default data, and USA is the first row.
        assertEquals(7, activity.countryAdapter.getItemCount());
        assertEquals("USA", rows(activity).get(0));
    }

    @Test
    public void backWhileTypingClearsSearchFocusThenLeaves() {
        SelectContryActivity activity = openWithServers();
        activity.searchBox.requestFocus();
        assertTrue(activity.searchFocused);
        // Back before the keyboard handles it only clears focus; the activity stays open.
        activity.searchBox.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.searchBox.hasFocus());
        assertFalse(activity.searchFocused);
        assertFalse(activity.isFinishing());

        // A second back, with the search box no longer focused, logs the back-ad event and
        // finishes.
        activity.onBackPressed();
        assertTrue(Host.logged("ADS_Show__SelectContryAct_back"));
        assertTrue(activity.isFinishing());
    }
}
