/*
 * Button handler that clears MainActivity.paused, dismisses exitDialog, and finishes the main
 * activity together with the activities below it that share its affinity.
 */
package app.ui;

import android.view.View;

import com.calvirex.freevpn.MainActivity;

public class ExitAppListener implements View.OnClickListener {
		public final MainActivity activity;

		public ExitAppListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			MainActivity.paused = false;
			this.activity.exitDialog.dismiss();
			this.activity.finishAffinity();
	}
}
