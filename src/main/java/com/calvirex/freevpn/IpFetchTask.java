/*
 * Starts the public-IP lookup that fills AppConfig.currentLocation. doInBackground only enqueues
 * an asynchronous Retrofit getIP call on AppConfig.ipUrl. IpLookupCallback then handles the reply
 * and reports to the listener.
 */
package com.calvirex.freevpn;

import android.os.AsyncTask;

import com.calvirex.freevpn.api.APIClient;
import com.calvirex.freevpn.api.APIInterface;

import app.ui.AppConfig;

public class IpFetchTask extends AsyncTask<String, String, String> {

    /**
     * IpLookupCallback passes this key to getIPInfo for the second, detailed lookup.
     */
    public String apiKey = "YOUR_IPGEOLOCATION_API_KEY";
    public IpFetchListener listener;

    public IpFetchTask(IpFetchListener listener) {
        this.listener = listener;
        // Clearing here means a location from an earlier run is not read while the new lookup is
        // pending.
        AppConfig.currentLocation = null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... args) {
        String baseUrl = AppConfig.ipUrl;
        APIClient.getClient(baseUrl).create(APIInterface.class)
                .getIP() // Call the method to get IP address
                .enqueue(new IpLookupCallback(this)); // Pass the reference of the IpFetchTask object
        // enqueue returns at once, so onPostExecute always receives null and the result arrives
        // only through the callback.
        return null;
    }

    public interface IpFetchListener {
        void onSuccess();
        void onFailure();
    }

    @Override
    public void onPostExecute(String fileContent) {
        super.onPostExecute(fileContent);
    }
}
