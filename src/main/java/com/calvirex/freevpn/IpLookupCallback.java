package com.calvirex.freevpn;

import com.calvirex.freevpn.api.APIClient;
import com.calvirex.freevpn.api.APIInterface;
import com.calvirex.freevpn.api.IPLocation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.AppConfig;

/**
 * Handles the first request, which yields only the device's IP, then chains a second request for
 * that IP's location.
 */
public class IpLookupCallback implements Callback<IPLocation> {
    public final IpFetchTask task;

    public IpLookupCallback(IpFetchTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<IPLocation> call, Throwable throwable) {
        task.listener.onFailure();
    }

    @Override
    public void onResponse(Call<IPLocation> call, Response<IPLocation> response) {
        // With no body or a blank IP the lookup stops here, and the listener hears of the failure.
        if (response.body() != null) {
            // The method getIP() is called, and the response contains the IP address
            String ip = response.body().ip;
            if (ip != null && !ip.isEmpty()) {
                // Store the bare IP address until the full lookup completes
                IPLocation ipLocation = new IPLocation();
                ipLocation.ip = ip;
                AppConfig.currentLocation = ipLocation;


                // Retrieve IP information using getIPInfo method
                String baseUrl = AppConfig.ipInfoUrl;
                // This request uses the task's apiKey. If it fails, currentLocation keeps the
                // IP-only entry set above.
                APIClient.getClient(baseUrl).create(APIInterface.class)
                        .getIPInfo(task.apiKey, ip)
                        .enqueue(new Callback<IPLocation>() {
                            @Override
                            public void onFailure(Call<IPLocation> call, Throwable throwable) {
                                task.listener.onFailure();
                            }

                            @Override
                            public void onResponse(Call<IPLocation> call, Response<IPLocation> response) {
                                // With no body, currentLocation keeps the IP-only value and the
                                // listener hears of the failure.
                                if (response.body() == null) {
                                    task.listener.onFailure();
                                } else {
                                    // Store the complete IP information

                                    IPLocation loc = new IPLocation();
                                    loc.ip = response.body().ip;
                                    loc.countryName = response.body().countryName;
                                    loc.callingCode = response.body().callingCode;
                                    loc.city = response.body().city;
                                    loc.latitude = response.body().latitude;
                                    loc.longitude = response.body().longitude;
                                    loc.timeZone = response.body().timeZone;
                                    // The body's timeZone must be non-null here, or this line
                                    // throws before onSuccess.
                                    loc.timeZone.currentTime = response.body().timeZone.currentTime;
                                    loc.timeZone.name = response.body().timeZone.name;
                                    AppConfig.currentLocation = loc;
                                    task.listener.onSuccess();
                                }
                            }
                        });
                return;
            }
        }
        task.listener.onFailure();
    }
}
