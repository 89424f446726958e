/*
 * One click handler serves two screens, and kind chooses between them. Kinds 0 and 1 both close
 * the splash screen's update dialog and then call its openUrl. Any other kind drives the VPN
 * toggle on the main screen. There a click only shows a toast when there is no network or a
 * connection is already underway. Otherwise it calls toggleVpn, and first sets disconnectPending
 * if the screen is already connected.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.calvirex.freevpn.MainActivity;
import com.calvirex.freevpn.SplashActivity;

import java.util.Objects;

public final class ActivityClickListener  implements View.OnClickListener {
 
   public final int kind;
    public final Object target;

	
	/**
	 * Use this constructor for kinds 0 and 1, since those branches cast target to SplashActivity.
	 */
	public ActivityClickListener(SplashActivity activity, int kind) {
        this.kind = kind;
        target = activity;
    }

	
    /**
     * Always builds kind 2, which falls to the default branch.
     */
    public ActivityClickListener(MainActivity activity) {
        kind = 2;
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Requires updateDialog to be set on the splash activity before the click, because
                // it is dismissed before openUrl runs.
                SplashActivity activity = (SplashActivity) target;
                activity.updateDialog.dismiss();
                activity.openUrl();
                return;
            }
            case 1: {
                SplashActivity activity = (SplashActivity) target;
                activity.updateDialog.dismiss();
                activity.openUrl();
                return;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                Objects.requireNonNull(activity);

                if (AppConfig.isNetworkAvailable(activity)) {
                    // Returns with no effect when the view is not in the pressed state at the
                    // moment the click is handled.
                    if (!view.isPressed()) return;

                    if (AppConfig.connectInProgress) {
                        Toast.makeText(activity, "Please wait connecting to progress..", Toast.LENGTH_SHORT).show();
                    } else if (activity.connected) {
                        // The flag is set before toggleVpn, so it is already in place when
                        // toggleVpn runs.
                        activity.disconnectPending = true;
                        activity.toggleVpn();
                    } else {
                        activity.toggleVpn();
                    }
                } else {
                    Toast.makeText(activity, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
