/*
 * Fetches the ad settings JSON once per success. It copies the unit ids, the interstitial counts
 * and two first-run booleans into AppConfig, sets three global flags from it, and then hands the
 * splash on. LoadAdsData starts the request. Its callback either takes the update-or-start path
 * when the debug flag is "yes", or calls moveOn, which schedules the splash app-open ad on a
 * handler kept in the SplashActivity. isloaded_adsid is the shared state: it is set only after
 * every field has parsed, so a failed or partial load lets the next call fetch again.
 */
package com.calvirex.freevpn.Onliegetdata;

import android.os.Handler;

import com.calvirex.freevpn.App;
import com.calvirex.freevpn.SplashActivity;
import com.calvirex.freevpn.SplashOpenAds;
import com.calvirex.freevpn.api.APIClient;
import com.calvirex.freevpn.api.APIInterface;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.AppConfig;

/**
 * Loads the ad settings once per splash: ad unit ids and interstitial rules are stored for the
 * next launch, the flags take effect now. Then the splash moves on through SplashOpenAds.
 */
public class GetadsKey {

    /**
     * Static, so it lasts for the process. It is set true only at the end of a fully parsed
     * response.
     */
    public static boolean isloaded_adsid = false;

    /**
     * Each of these must be a string in the response. A missing one makes getString throw and
     * stops the copy at that key: the keys before it stay stored and isloaded_adsid stays false.
     */
    public static final String[] UNIT_KEYS = {"google_appopen", "SPLASH_APPOPENADS", "google_interstitial",
            "google_interstitial_extra", "google_banner", "google_banner_extra", "google_native",
            "google_native_extra", "google_native_banner", "google_native_banner_extra"};
    public static final String[] RULE_KEYS = {"ginter_max_inter_ads_show", "ginter_gapbetweentwointer",
            "ginter_CountDownTimer"};

    public static void LoadAdsData(final SplashActivity activity) {
        if (isloaded_adsid) {
            return;
        }
        APIClient.getClient(AppConfig.adSettingsUrl).create(APIInterface.class)
                .getEncryptData()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body or invalid JSON throws here and lands in the catch, so
                            // the code after the catch falls through to moveOn.
                            JSONObject settings = new JSONObject(response.body().string());
                            AppConfig config = AppConfig.instance;
                            for (String key : UNIT_KEYS) {
                                config.putString(activity, key, settings.getString(key));
                            }
                            for (String key : RULE_KEYS) {
                                config.putInt(activity, key, settings.getInt(key));
                            }
                            config.putBoolean(activity, "firsttime", settings.getBoolean("firsttime"));
                            config.putBoolean(activity, "firsttime_load", settings.getBoolean("firsttime_load"));
                            AppConfig.debugFlag = settings.getString("debug_flag");
                            AppConfig.exitFlag = settings.getString("exit_flag");
                            AppConfig.updateLink = settings.getString("update_link");
                            isloaded_adsid = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // isloaded_adsid is checked first because debugFlag may have been set from
                        // a response that failed later. For example, a response lacking
                        // update_link still sets debug_flag, but it goes to moveOn.
                        if (isloaded_adsid && AppConfig.debugFlag.equals("yes")) {
                            // The update dialog takes the place of the splash ad.
                            activity.showUpdateOrStart();
                        } else {
                            moveOn(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure takes the same path as a bad response: no settings
                        // change, then the splash ad after the timeout.
                        moveOn(activity);
                    }
                });
    }

    /**
     * The splash ad, then StartAct, after 3 s; SplashActivity stops and restarts this timeout
     * when it pauses and resumes.
     */
    public static void moveOn(final SplashActivity activity) {
        // The Handler binds to the calling thread's Looper. Retrofit on Android delivers callbacks
        // on the main thread, so this is the main looper.
        activity.handler = new Handler();
        activity.timeoutTask = new Runnable() {
            @Override
            public void run() {
                // The static app field is null until SplashOpenAds is first built on the
                // application, so it is built only once.
                if (SplashOpenAds.app == null) {
                    new SplashOpenAds(App.instance);
                }
                SplashOpenAds.showAdIfAvailable(activity);
            }
        };
        activity.handler.postDelayed(activity.timeoutTask, 3000L);
    }
}
