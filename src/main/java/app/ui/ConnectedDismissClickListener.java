package app.ui;

import android.view.View;

import com.calvirex.freevpn.ConnectedActivity;

/**
 * Closing the share dialog this way also stops FullStatusRunnable from showing it again in this
 * process.
 */
public class ConnectedDismissClickListener implements View.OnClickListener {

    public final ConnectedActivity activity;

    public ConnectedDismissClickListener(ConnectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Dismiss the dialog
        activity.rateDialog.dismiss();

        // Remember in AppConfig that the dialog was dismissed
        AppConfig.rateDialogDismissed = true;
    }
}
