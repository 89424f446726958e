/*
 * Exit button handler. It closes the exit dialog, then finishAffinity finishes this activity and
 * those below it in the task with the same affinity.
 */
package app.ui;

import android.view.View;

import com.calvirex.freevpn.StartAct;

public class ExitClickListener implements View.OnClickListener {
    public final StartAct activity;

    public ExitClickListener(StartAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}
