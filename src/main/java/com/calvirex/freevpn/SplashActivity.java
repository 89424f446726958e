/*
 * Runs the launch screen: it resets shared startup flags, restores saved ad unit ids and
 * interstitial limits into AppConfig and InterstitialAdManager, and checks connectivity. When
 * online it goes straight to showUpdateOrStart, which starts GetadsKey.LoadAdsData and may show a
 * non-cancelable dialog; when offline it shows a retry dialog instead. onPause dismisses open
 * dialogs and cancels timeoutTask. onResume picks the flow back up, based on whether ad ids were
 * loaded and whether the network is back.
 */
package com.calvirex.freevpn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.calvirex.freevpn.Onliegetdata.GetadsKey;

import base.BaseActivity;

import java.util.Objects;

import app.ui.ActivityClickListener;
import app.ui.AnalyticsLogger;
import app.ui.AppConfig;
import app.ui.InterstitialAdManager;
import app.ui.ServerListTask;
import app.ui.SplashDismissListener;
import app.ui.SplashRetryClickListener;

public class SplashActivity extends BaseActivity {

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static SplashActivity instance;
    public Dialog updateDialog;
    public AlertDialog offlineDialog;
    public Handler handler;
    /**
     * When both handler and task are set, onPause removes the task and onResume reposts it after
     * 3000 ms.
     */
    public Runnable timeoutTask;
    /**
     * Static, so it persists across instances. onCreate resets it to false, so the first onResume
     * after creation skips the resume logic.
     */
    public static boolean resumedFromPause = false;
    /**
     * Set only when onPause closed a visible offline dialog.
     */
    public boolean offlineDialogDismissed;
    public Handler retryHandler;
    public Runnable retryRunnable;

    /**
     * Back is swallowed: super is not called, so a back press cannot leave the splash and is only
     * logged.
     */
    @Override
    public void onBackPressed() {
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SplashAct_onBackPressed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.flash_leave_now);
        ImageView splashLogo = findViewById(R.id.img2);
        splashLogo.setAnimation(topAnimation);
        // Static flags persist across activity instances within the process, so each launch resets
        // them before any ad or key loading starts.
        AppOpenManagerNew.isShowingAd = true;
        instance = this;
        resumedFromPause = false;
        GetadsKey.isloaded_adsid = false;
        SplashOpenAds.isAdDismissed = false;
        AppConfig.splashAdShown = false;
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SplashAct_onCreate");

        // The saved ids and limits are copied only when "firsttime_load" is stored as true;
        // otherwise the current static values stay.
        if (AppConfig.instance.getBoolean(this, "firsttime_load")) {
            AppConfig.appOpenUnitPath = AppConfig.instance.getString(this, "google_appopen");
            AppConfig.splashAppOpenUnitPath = AppConfig.instance.getString(this, "SPLASH_APPOPENADS");
            AppConfig.interstitialUnitPath = AppConfig.instance.getString(this, "google_interstitial");
            AppConfig.interstitialAdId = AppConfig.instance.getString(this, "google_interstitial_extra");
            AppConfig.bannerUnitPath = AppConfig.instance.getString(this, "google_banner");
            AppConfig.bannerAdId = AppConfig.instance.getString(this, "google_banner_extra");
            AppConfig.nativeUnitPath = AppConfig.instance.getString(this, "google_native");
            AppConfig.nativeAdId = AppConfig.instance.getString(this, "google_native_extra");
            AppConfig.nativeAltUnitPath = AppConfig.instance.getString(this, "google_native_banner");
            AppConfig.nativeAltAdId = AppConfig.instance.getString(this, "google_native_banner_extra");
            InterstitialAdManager.maxAdShows = AppConfig.instance.getInt(this, "ginter_max_inter_ads_show");
            InterstitialAdManager.showThreshold = AppConfig.instance.getInt(this, "ginter_gapbetweentwointer");
            InterstitialAdManager.adShowIntervalMs = AppConfig.instance.getInt(this, "ginter_CountDownTimer");
            InterstitialAdManager.hasShownAd = AppConfig.instance.getBoolean(this, "firsttime");

        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            App.mFirebaseAnalytics.logEvent("SplashAct_Online", new Bundle());
            showUpdateOrStart();
        } else {
            ViewGroup viewGroup = findViewById(android.R.id.content);
            // Inflated against the content root for its layout params but not attached; the dialog
            // hosts it.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            offlineDialog = builder.create();
            LinearLayout linearLayout = dialogView.findViewById(R.id.buttonOk);
            // Retry and dismiss handling live in listeners that receive this activity.
            linearLayout.setOnClickListener(new SplashRetryClickListener(this));
            offlineDialog.setOnDismissListener(new SplashDismissListener(this));
            if (offlineDialog != null && !offlineDialog.isShowing()) {
                offlineDialog.show();
            }
            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SplashAct_Offline");
        }

        // A null serverList skips the fetch; only an existing but empty list triggers it.
        if (AppConfig.serverList != null && AppConfig.serverList.isEmpty()) {
            ServerListTask serverListTask = new ServerListTask(this); // Pass 'this' which is the Activity context
            serverListTask.execute();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        SplashOpenAds.appOpenAd = null;
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SplashAct_onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are closed while paused, and offlineDialogDismissed records that the offline
        // dialog was open.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
            offlineDialogDismissed = true;
        }
        // Marks the pause so onResume runs the resume flow, and cancels a pending timeout so it
        // can be reposted later.
        resumedFromPause = true;
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SplashAct_onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SplashAct_onResume");
        // Trace: if ad ids are loaded and a timeout is set, it is reposted after 3 s; if they are
        // loaded with no timeout, showUpdateOrStart runs. If they are not loaded but the device is
        // online, the offline dialog closes and showUpdateOrStart runs. If they are not loaded and
        // the device is offline, the offline dialog is shown again.
        if (resumedFromPause) {
            resumedFromPause = false;
            if (GetadsKey.isloaded_adsid) {
                if (handler != null && timeoutTask != null) {
                    handler.postDelayed(timeoutTask, 3000L);
                } else {
                    showUpdateOrStart();
                }
            } else {
                if (AppConfig.isNetworkAvailable(SplashActivity.this)) {
                    if (offlineDialog != null && offlineDialog.isShowing()) {
                        offlineDialog.dismiss();
                    }
                    showUpdateOrStart();
                } else {
                    if (offlineDialog != null && !offlineDialog.isShowing()) {
                        offlineDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Opens AppConfig.updateLink with ACTION_VIEW. If that throws, for example when no app
     * matches, it retries limited to a browser app through a main selector, and a second failure
     * is only logged.
     */
    public void openUrl() {
        try {
            Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
            openUrlIntent.setData(Uri.parse(AppConfig.updateLink));
            startActivity(openUrlIntent);
        } catch (Exception e) {
            e.printStackTrace();
            String url = AppConfig.updateLink;
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setSelector(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER));
                startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public final void showUpdateOrStart() {
        // Runs on every call, so each resume or retry that reaches this point starts the ad-key
        // load again.
        GetadsKey.LoadAdsData(this);
        // Only the value "yes" shows the dialog; any other value goes straight to the log below.
        if (AppConfig.debugFlag.equals("yes")) {
            SplashOpenAds.isAdDismissed = true;
            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SplashAct_updatenow");
            App.mFirebaseAnalytics.logEvent("SplashAct_openAppUpdateDialog", new Bundle());
            updateDialog = new Dialog(SplashActivity.this);
            updateDialog.setContentView(R.layout.dialog_common);
            Objects.requireNonNull(updateDialog.getWindow()).setGravity(Gravity.CENTER);
            updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable: back presses and outside taps leave it open, so only the click
            // listeners below can act on it.
            updateDialog.setCancelable(false);
            updateDialog.show();
            View lytDialog = updateDialog.findViewById(R.id.lytDialog);
            // The dialog layout and the update button each get their own listener instance,
            // carrying 0 and 1 respectively.
            lytDialog.setOnClickListener(new ActivityClickListener(this, 0));
            View btnupdate = updateDialog.findViewById(R.id.btnUpdateApp);
            btnupdate.setOnClickListener(new ActivityClickListener(this, 1));
        }
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "SplashAct_starttimer");
    }
}
