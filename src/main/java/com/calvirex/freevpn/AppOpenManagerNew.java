/*
 * Shows an app-open ad when the process comes to the foreground. The constructor registers the
 * object for two kinds of events. Activity callbacks track which activity to show on, and process
 * lifecycle events trigger onStart. onStart shows the cached ad, or, when an ad is showing or none
 * is fresh, starts a load instead. That load's callback stores the ad and its load time in shared
 * fields, and isAdAvailable treats an ad as fresh for four hours after loading.
 */
package com.calvirex.freevpn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ui.AnalyticsLogger;
import app.ui.AppConfig;
import app.ui.AppOpenAdCallback;

public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the loaded ad is shared across instances; it is stored by onAdLoaded.
     */
    public static AppOpenAd appOpenAd;
    /**
     * When true, onStart starts a load instead of showing an ad.
     */
    public static boolean isShowingAd;
    public static App app;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch when the current ad loaded; 0 until the first load.
     */
    public long loadTime = 0;

    public AppOpenManagerNew(App app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        // Registers this instance as a lifecycle observer of the whole process.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Open_ADS_Call");
    }

    public void loadAd() {
        // No request is made while a fresh ad is cached.
        if (isAdAvailable()) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Open_ADS_onAdFailed__" + loadAdError.getCode());
            }

            @Override
            public void onAdLoaded(AppOpenAd loadedAd) {
                AppOpenManagerNew.appOpenAd = loadedAd;
                AppOpenManagerNew.this.loadTime = new Date().getTime();
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "Open_ADS_onAdLoaded");
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(this.app, AppConfig.appOpenUnitPath, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    public boolean isAdAvailable() {
        // A loaded ad is considered valid for four hours
        if (appOpenAd != null) {
            // 14400000 ms is 4 × 60 × 60 × 1000, four hours. For example, an ad loaded at 10:00
            // counts as fresh until just before 14:00.
            if (new Date().getTime() - this.loadTime < 14400000) {
                return true;
            }
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When an ad is already showing or none is fresh, a load starts and nothing is shown this
        // time.
        if (isShowingAd || !isAdAvailable()) {
            loadAd();
            return;
        }
        AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
        // Shows on the last started or resumed activity. That reference is null after any activity
        // is destroyed.
        appOpenAd.show(this.currentActivity);
        appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, even one that is not the current
        // one.
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }
}
