/*
 * Runnable posted to the UI thread after a failed config download; it shows a short Couldn't
 * download server toast on the listener's activity.
 */
package app.ui;

import android.widget.Toast;

public class ServerDownloadErrorToast implements Runnable {
    public final ConfigDownloadRunnable.ConfigDownloadListener owner;

    public ServerDownloadErrorToast(ConfigDownloadRunnable.ConfigDownloadListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.runnable.activity, "Couldn't download server", Toast.LENGTH_SHORT).show();
    }
}
