/*
 * Load callback for the splash app-open ad, which updates SplashOpenAds' static state. A loaded ad
 * is stored with its load time and shown at once unless the splash is paused. A failure clears the
 * loading flag and, after two seconds, moves from the splash screen to StartAct.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.calvirex.freevpn.App;
import com.calvirex.freevpn.SplashActivity;
import com.calvirex.freevpn.SplashOpenAds;
import com.calvirex.freevpn.StartAct;

import java.util.Date;

public class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        SplashOpenAds.isLoadingAd = false;

        AnalyticsLogger.logEvent(
                App.mFirebaseAnalytics,
                "New_SplashOpen_onAdFailed_" + adError.getCode()
        );

        // This Handler posts to the looper of the thread that builds it. After 2000 ms it opens
        // StartAct and finishes SplashActivity.instance, so the splash is not left on the back
        // stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashOpenAds.isAdDismissed = true;

                AnalyticsLogger.logEvent(
                        App.mFirebaseAnalytics,
                        "New_SplashOpen_onAdFailed_Intent_"
                );

                SplashActivity.instance.startActivity(
                        new Intent(SplashActivity.instance, StartAct.class)
                );

                SplashActivity.instance.finish();
            }
        }, 2000);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        SplashOpenAds.appOpenAd = ad;
        SplashOpenAds.isLoadingAd = false;
        // loadTime is in milliseconds since the epoch, taken from Date.getTime.
        SplashOpenAds.loadTime = new Date().getTime();

        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "New_SplashOpen_onAdLoaded");

        // While an activity is paused, the loaded ad is kept without showing it straight away.
        if (!SplashOpenAds.isPaused) {
            SplashOpenAds.showAdIfAvailable(SplashActivity.instance);
        }
    }
}
