/*
 * Button handler that clears MainActivity.paused and dismisses the main screen's exitDialog,
 * leaving the app running.
 */
package app.ui;

import android.view.View;

import com.calvirex.freevpn.MainActivity;

public class DialogDismissListener implements View.OnClickListener {
		public final MainActivity activity;

		public DialogDismissListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			MainActivity.paused = false;
			this.activity.exitDialog.dismiss();
		}
	}
