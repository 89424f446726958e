/*
 * Checks that DisconnectActivity builds its session summary from two sources. The server name and
 * the upload and download texts come from default preferences, with the server stored as Gson JSON
 * under MyObject. The duration and the IP come from the starting intent. It also checks that the
 * back arrow logs an interstitial event and finishes the screen.
 */
package com.calvirex.freevpn;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DisconnectActivityTest {

    @Test
    public void showsSessionSummarySavedByMainScreen() {
        // commit(), not apply(), so the values are written before the activity reads them in
        // setup().
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit()
                .putString("MyObject", new Gson().toJson(new Server("2", "USA", "", "", "u", "p")))
                .putString("UploadData", "768.0 Bytes")
                .putString("DownloadData", "3.0 KB")
                .commit();
        // The extras are plain strings that the screen shows unchanged.
        Intent summary = new Intent(App.instance, DisconnectActivity.class)
                .putExtra("duration", "00:00:05").putExtra("Ip", "127.0.0.1");
        DisconnectActivity a = Robolectric.buildActivity(DisconnectActivity.class, summary).setup().get();
        assertEquals("USA", a.nameView.getText().toString());
        assertEquals("00:00:05", a.durationView.getText().toString());
        assertEquals("127.0.0.1", a.ipView.getText().toString());
        assertEquals("768.0 Bytes", a.byteOutView.getText().toString());
        assertEquals("3.0 KB", a.byteInView.getText().toString());

        a.findViewById(R.id.iv_back).performClick();
        assertTrue(Host.logged("ADS_Show__DisconnectAct_back"));
        assertTrue(a.isFinishing());
    }
}
