package app.ui;

/**
 * Runs on the UI thread after a failed config download: the screen goes back to disconnected.
 */
public class DisconnectedStateRunnable implements Runnable {
    public final ConfigDownloadRunnable.ConfigDownloadListener listener;

    public DisconnectedStateRunnable(ConfigDownloadRunnable.ConfigDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener's runnable, so the listener must still hold
        // that runnable.
        listener.runnable.activity.handleConnectionState("DISCONNECTED");
    }
}
