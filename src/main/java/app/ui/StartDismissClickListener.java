/*
 * Cancel button for StartAct's exit dialog. It only closes the dialog and leaves the activity
 * running.
 */
package app.ui;

import android.view.View;

import com.calvirex.freevpn.StartAct;

public class StartDismissClickListener implements View.OnClickListener {
    public final StartAct activity;

    public StartDismissClickListener(StartAct act) {
        activity = act;
    }
    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
