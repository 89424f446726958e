package app.ui;

import com.calvirex.freevpn.MainActivity;

import java.io.File;

/**
 * Runs on the UI thread after a config download: a config that is there is connected to.
 */
public class ConfigFileCheckRunnable implements Runnable {
    public final File file;
    public final MainActivity activity;

    public ConfigFileCheckRunnable(File file, MainActivity activity) {
        this.file = file;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A missing file means the download left no config, so nothing is connected and the screen
        // stays as it is.
        if (file.exists()) {
            activity.readConfigAndConnect();
        }
    }
}
