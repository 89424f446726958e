/*
 * Click handler for a country row that returns the chosen server to whoever opened the country
 * picker. With no network it only shows a toast, and with a connection in progress it closes the
 * picker. Otherwise, after a delay, it deletes any cached .ovpn file for that server. It then
 * finishes the picker with RESULT_OK and the server serialized as JSON under the extra server.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.calvirex.freevpn.SelectContryActivity;

import com.google.gson.Gson;
import model.Server;

import java.io.File;
import java.util.Objects;

public class CountrySelectListener implements View.OnClickListener {
    public final CountryAdapter adapter;
    /**
     * Index into the adapter's displayedCountries, fixed when the row was bound.
     */
    public final int position;

    public CountrySelectListener(CountryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // While a connection is in progress, the screen closes without selecting anything.
        if (AppConfig.isNetworkAvailable(this.adapter.activity)) {
            if (AppConfig.connectInProgress) {
                this.adapter.activity.finish();
                Toast.makeText(this.adapter.activity, "Please wait connecting to progress..", Toast.LENGTH_SHORT).show();
            } else {
                // The selection runs after 1000 ms and checks connectInProgress again, because a
                // connection may have started during the wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The position is read from displayedCountries when the delayed task runs,
                        // so it uses whatever list the adapter holds at that moment.
                        Server server = adapter.displayedCountries.get(position);
                        SelectContryActivity activity = adapter.activity;
                        Objects.requireNonNull(activity);
                        if (!AppConfig.connectInProgress) {
                            SelectContryActivity.hideKeyboard(activity);
                            StringBuilder sb = new StringBuilder();
                            sb.append(activity.getCacheDir());
                            sb.append("/");
                            // Builds <cacheDir>/<name>.ovpn, the same file name
                            // ConfigDownloadRunnable downloads to.
                            File cachedConfig = new File(sb.append(server.name).append(".ovpn").toString());
                            if (cachedConfig.exists()) {
                                cachedConfig.delete();
                                // After deleting, a media-scanner broadcast is sent with the
                                // deleted file's URI.
                                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(cachedConfig)));
                            }
                            Intent selectedServerIntent = new Intent();
                            // The caller gets the whole Server as JSON, not just its name.
                            selectedServerIntent.putExtra("server", new Gson().toJson(server));
                            activity.setResult(Activity.RESULT_OK, selectedServerIntent);
                            activity.finish();
                            return;
                        }
						
                        // Reached only when a connection started during the delay; the picker then
                        // closes without setting a result.
                        Toast.makeText(activity, "Another Process are running", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                }, 1000);
            }
        } else {
            Toast.makeText(this.adapter.activity, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
