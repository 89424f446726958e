/*
 * Retry button on the offline dialog. With a network it closes the dialog and carries on through
 * showUpdateOrStart; without one it shows a toast and leaves the dialog up.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.calvirex.freevpn.SplashActivity;

public class SplashRetryClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.isNetworkAvailable(activity)) {
            // Set before dismiss so that SplashDismissListener sees it and does not call
            // showUpdateOrStart a second time.
            activity.offlineDialogDismissed = true;
            if (activity.offlineDialog != null && activity.offlineDialog.isShowing()) {
                activity.offlineDialog.dismiss();
                activity.offlineDialogDismissed = true;
            }
            activity.showUpdateOrStart();
        } else {
            Toast.makeText(activity, "Please Check Your Connection!", Toast.LENGTH_SHORT).show();
        }
    }
}
