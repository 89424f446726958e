package app.ui;

import android.os.Bundle;

import com.calvirex.freevpn.App;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvirex.freevpn.MainActivity;

import java.io.File;


/**
 * Starts the config download for the selected server into cacheDir/<country>.ovpn.
 */
public class ConfigDownloadRunnable implements Runnable {
    public final MainActivity activity;

    public ConfigDownloadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String filePath = new StringBuilder().append(this.activity.getCacheDir()).append(File.separator).append(this.activity.selectedServer.name).append(".ovpn").toString();
        // A directory at that path blocks the download. An existing regular file does not, so it
        // is downloaded again.
        if (!new File(filePath).isDirectory()) {
            MainActivity activity2 = this.activity;
            String countryName = activity2.selectedServer.name;
            // stopRequested marks a download as in progress, so repeated runs do not start a
            // second one. It is cleared again only on failure in postDownload.
            if (!activity2.stopRequested) {
                MainActivity activity3 = this.activity;
                activity3.stopRequested = true;

                ConfigDownloadListener downloadListener = new ConfigDownloadListener();

                MainActivity activity4 = this.activity;
                FileDownloadTask downloadTask = new FileDownloadTask(activity4, activity4.selectedServer.ovpn, filePath, downloadListener);
                downloadTask.execute(new String[0]);
            }
        }
    }

    public class ConfigDownloadListener implements FileDownloadTask.DownloadListener {

        public final ConfigDownloadRunnable runnable = ConfigDownloadRunnable.this;

        public void onFileDownloaded(File file) {
            if (this.runnable.activity.selectedCountryText.getText().toString().equals("Random Server")) {
                FirebaseAnalytics app = App.mFirebaseAnalytics;
                Bundle params = new Bundle();
                app.logEvent("MainActi_AutoConnectDownload", params);
            } else {
                FirebaseAnalytics app2 = App.mFirebaseAnalytics;
                Bundle params2 = new Bundle();
                app2.logEvent("MainActi_ManulConnectAuto", params2);
            }
            // The downloaded file is checked on the UI thread.
            this.runnable.activity.runOnUiThread(new ConfigFileCheckRunnable(file, this.runnable.activity));
        }

        public void postDownload(boolean success) {
            if (!success) {
                this.runnable.activity.stopRequested = false;
                this.runnable.activity.timerHandler.removeCallbacksAndMessages(null);
                // On failure the in-progress flag is cleared so a retry can start, the speed timer
                // is stopped, and the user is told.
                this.runnable.activity.runOnUiThread(new ServerDownloadErrorToast(this));
                this.runnable.activity.runOnUiThread(new OnetVPNReceiver(this));
            }
        }
    }
}
