/*
 * Application subclass that, at startup, sets up analytics and keeps itself in a static field for
 * getInstance(). It also creates the shared AppConfig, but only if none exists yet.
 */
package com.calvirex.freevpn;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.AppConfig;

public class App extends Application {
    public static App instance;
    public static FirebaseAnalytics mFirebaseAnalytics;

    public static App getInstance() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        instance = this;
        if (AppConfig.instance == null) {
            AppConfig.instance = new AppConfig(this);
        }
    }
}
