/*
 * Downloads the selected server's .ovpn file into the cache directory under the server's name. It
 * skips the download when that path is a directory or when a download is already marked in
 * progress. The inner listener handles the result. On success it logs an analytics event and hands
 * the file to a ConfigFileCheckRunnable on the UI thread. On failure it clears the in-progress
 * flag, drops pending timerHandler work, and posts an error toast and a disconnected-state update.
 */
package app.ui;

import android.os.Bundle;

import com.calvirex.freevpn.App;
import com.calvirex.freevpn.MainActivity;

import java.io.File;


public class ConfigDownloadRunnable implements Runnable {
    public final MainActivity activity;

    public ConfigDownloadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For example, a server named Tokyo gives <cacheDir>/Tokyo.ovpn, the same path
        // CountrySelectListener deletes when a country is picked.
        String filePath = new StringBuilder().append(this.activity.getCacheDir()).append(File.separator).append(this.activity.selectedServer.name).append(".ovpn").toString();
        if (!new File(filePath).isDirectory()) {
            // downloadInProgress keeps repeated runs from starting a
            // second one. It is cleared again only on failure in postDownload.
            if (!this.activity.downloadInProgress) {
                this.activity.downloadInProgress = true;

                ConfigDownloadListener downloadListener = new ConfigDownloadListener();

                FileDownloadTask downloadTask = new FileDownloadTask(this.activity, this.activity.selectedServer.ovpn, filePath, downloadListener);
                downloadTask.execute(new String[0]);
            }
        }
    }

    public class ConfigDownloadListener implements FileDownloadTask.DownloadListener {

        /**
         * Refers back to the enclosing runnable so the listener can reach its activity.
         */
        public final ConfigDownloadRunnable runnable = ConfigDownloadRunnable.this;

        public void onFileDownloaded(File file) {
            // The event name logged depends on whether the country label reads exactly Random
            // Server.
            if (this.runnable.activity.selectedCountryText.getText().toString().equals("Random Server")) {
                App.mFirebaseAnalytics.logEvent("MainActi_AutoConnectDownload", new Bundle());
            } else {
                App.mFirebaseAnalytics.logEvent("MainActi_ManulConnectAuto", new Bundle());
            }
            this.runnable.activity.runOnUiThread(new ConfigFileCheckRunnable(file, this.runnable.activity));
        }

        public void postDownload(boolean success) {
            if (!success) {
                this.runnable.activity.downloadInProgress = false;
                // Passing null removes every pending callback and message on timerHandler.
                this.runnable.activity.timerHandler.removeCallbacksAndMessages(null);
                this.runnable.activity.runOnUiThread(new ServerDownloadErrorToast(this));
                this.runnable.activity.runOnUiThread(new DisconnectedStateRunnable(this));
            }
        }
    }
}
