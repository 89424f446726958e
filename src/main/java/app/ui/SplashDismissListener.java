package app.ui;

import android.content.DialogInterface;
import android.os.Handler;

import com.calvirex.freevpn.SplashActivity;

/**
 * Runs whenever the no-connection dialog closes, whether through retry or any other way.
 */
public class SplashDismissListener implements DialogInterface.OnDismissListener {
    public final SplashActivity activity;

    public SplashDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When retry or onPause already handled the dismissal, this only clears the flag, so
        // showUpdateOrStart runs only once and a later dismissal retries again.
        if (!activity.offlineDialogDismissed) {

            // Check network availability
            if (AppConfig.isNetworkAvailable(activity)) {
                activity.showUpdateOrStart();
            } else {

                // If handler or runnable is not initialized, create a new one
                if (activity.retryHandler == null || activity.retryRunnable == null) {
                    activity.retryHandler = new Handler();
                    activity.retryRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (AppConfig.isNetworkAvailable(activity)) {
                                activity.showUpdateOrStart();
                            } else if (!activity.isFinishing() && activity.offlineDialog != null && !activity.offlineDialog.isShowing()) {
                                activity.offlineDialog.show();
                            }
                        }
                    };
                }

                // Post a delayed retry after 3000ms
                activity.retryHandler.postDelayed(activity.retryRunnable, 3000);
            }
        }
        activity.offlineDialogDismissed = false;
    }
}
