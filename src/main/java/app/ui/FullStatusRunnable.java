/*
 * Decides whether to show the rate dialog. Nothing shows once the dialog was dismissed this
 * process or "exitFullStatus" is stored as true. Runs count fullScreenCounter up to 3; the next
 * run shows the dialog and stores "secondFullStatus", and the run after that clears it.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calvirex.freevpn.App;
import com.calvirex.freevpn.ConnectedActivity;

public class FullStatusRunnable implements Runnable {

    public final ConnectedActivity activity;

    public FullStatusRunnable(ConnectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (AppConfig.rateDialogDismissed) return;
        if (PreferenceManager.getDefaultSharedPreferences(
                App.instance.getApplicationContext()
        ).getBoolean("exitFullStatus", false)) return;
        boolean secondFull =
                PreferenceManager.getDefaultSharedPreferences(
                        App.instance.getApplicationContext()
                ).getBoolean("secondFullStatus", false);

        // Example starting from counter 0: runs 1 to 3 raise it to 3, and run 4 shows the dialog.
        // Run 5 clears the flag and run 6 shows it again, since the counter stays at 3.
        if (!secondFull && AppConfig.fullScreenCounter == 3) {

            SharedPreferences.Editor prefs =
                    PreferenceManager.getDefaultSharedPreferences(
                            App.instance.getApplicationContext()
                    ).edit();

            prefs.putBoolean("secondFullStatus", true);
            prefs.commit();

            activity.rateDialog.show();
            return;
        }

        if (!secondFull) {
            AppConfig.fullScreenCounter++;
        } else {

            SharedPreferences.Editor prefs =
                    PreferenceManager.getDefaultSharedPreferences(
                            App.instance.getApplicationContext()
                    ).edit();

            prefs.putBoolean("secondFullStatus", false);
            prefs.commit();
        }
    }
}
