/*
 * Shows an app-open ad during the splash screen, then moves on to StartAct. The constructor
 * registers this object for activity callbacks and for process start events; on start,
 * showAdIfAvailable runs with the last started activity. A cached ad under four hours old is
 * shown; otherwise one load is started, and SplashAdLoadCallback receives its result. The static
 * isAdDismissed flag ends the sequence: once it is set, showing stops and the current activity is
 * no longer tracked.
 */
package com.calvirex.freevpn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ui.AnalyticsLogger;
import app.ui.AppConfig;
import app.ui.SplashAdLoadCallback;

public class SplashOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static AppOpenAd appOpenAd = null;
    /**
     * Set before a load starts so a second start event doesn't begin another request; this class
     * only ever sets it to true.
     */
    public static boolean isLoadingAd = false;
    public static boolean isAdDismissed = false;
    public Activity currentActivity;
    public static boolean isPaused = false;
    /**
     * Milliseconds since the epoch when the ad loaded, compared with the current time in
     * isAdAvailable.
     */
    public static long loadTime = 0;
    public static App app;

    public SplashOpenAds(App app) {
        SplashOpenAds.app = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "New_SplashOpen_Call");
    }

    public static boolean isAdAvailable() {
        if (appOpenAd == null) return false;
        // Example: loaded at 10,000 ms and now 14,410,000 ms gives a difference of 14,400,000,
        // which is not below the limit, so the ad counts as unavailable.
        long now = new Date().getTime();
        // A loaded ad is only used within four hours of loading
        return now - loadTime < 14400000L;
    }

    public static void showAdIfAvailable(final Activity activity) {
        // After a dismissal, a failed show or a shown ad, later foreground events do nothing, so
        // the splash ad appears at most once.
        if (isAdDismissed) {
            return;
        }
        if (isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "New_SplashOpen_onAdDismissed");
                    isAdDismissed = true;
                    // Navigation is posted 50 ms later on the current thread's looper instead of
                    // running inside the ad callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "New_SplashOpen_onAdDismissed_Intent_");
                            // Depends on SplashActivity.instance still referring to the splash
                            // screen; it starts StartAct and then closes the splash screen.
                            SplashActivity.instance.startActivity(new Intent(SplashActivity.instance, StartAct.class));
                            SplashActivity.instance.finish();
                        }
                    }, 50);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isAdDismissed = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "New_SplashOpen_onAdFailedToShow");
                            SplashActivity.instance.startActivity(new Intent(SplashActivity.instance, StartAct.class));
                            SplashActivity.instance.finish();
                        }
                    }, 50);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Setting the flag as soon as the ad shows stops the foreground event that
                    // follows the ad from triggering another show.
                    isAdDismissed = true;
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "New_SplashOpen_onAdShowed");
                }
            });
            appOpenAd.show(activity);
        } else {
            // Only one load may be in flight at a time.
            if (!isLoadingAd && !isAdAvailable()) {
                isLoadingAd = true;
                AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                AppOpenAd.load(
                        app, AppConfig.splashAppOpenUnitPath, request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new SplashAdLoadCallback());
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Uses the activity most recently recorded by onActivityStarted.
        showAdIfAvailable(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracking stops once the ad is finished, so the stored activity stays the splash-era one.
        if (!isAdDismissed) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // isPaused follows the resume/pause state of whichever activity changed last.
        isPaused = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isPaused = true;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
