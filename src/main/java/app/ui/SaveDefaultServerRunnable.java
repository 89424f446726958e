/*
 * When the VPN is not connected, makes the first entry of AppConfig.serverList the selected
 * server. It saves that server as JSON under MyObject, the key CountryAdapter reads to mark the
 * selected row.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calvirex.freevpn.MainActivity;

import com.google.gson.Gson;

public class SaveDefaultServerRunnable implements Runnable {
    public final MainActivity activity;

    public SaveDefaultServerRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.connected) {
            // Requires a non-empty serverList, since get(0) throws on an empty list.
            this.activity.selectedServer = AppConfig.serverList.get(0);
            SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
            prefsEditor.putString("MyObject", new Gson().toJson(this.activity.selectedServer));
            // commit writes synchronously, so the preference is stored before run returns.
            prefsEditor.commit();
        }
    }
}
