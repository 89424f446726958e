/*
 * Share action tied to the rate dialog. It closes the dialog and opens a system chooser with a
 * plain-text message. The message carries the app name as its subject and a store link built from
 * the package name.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvirex.freevpn.App;
import com.calvirex.freevpn.ConnectedActivity;
import com.calvirex.freevpn.R;

public class ShareClickListener implements View.OnClickListener {

    public final ConnectedActivity activity;

    public ShareClickListener(ConnectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception in this flow, from dismissing the dialog through starting the chooser, is
        // dropped, so a failed share leaves the user where they were.
        try {
            activity.rateDialog.dismiss();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            // Share subject
            intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.getResources().getString(R.string.app_name)
            );

            // Get application package name safely
            String packageName = null;
            // The package name comes from the application context. If that lookup throws, the
            // trace is printed and the link is still built afterwards.
            try {
                Context appContext = App.instance.getApplicationContext();
                packageName = appContext.getPackageName();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String playStoreUrl =
                    "https://play.google.com/store/apps/details?id=" + packageName;

            String shareText =
                    "\nDownload Privacy VPN using this app. Download Now\n\n"
                            + playStoreUrl;

            intent.putExtra(Intent.EXTRA_TEXT, shareText);

            activity.startActivity(
                    Intent.createChooser(intent, "choose one")
            );

        } catch (Exception ignored) {
        }
    }
}
