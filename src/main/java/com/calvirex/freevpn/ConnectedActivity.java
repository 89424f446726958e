/*
 * Screen showing the public IP and country, live download and upload totals, banner and
 * interstitial ads, and a rate-us dialog. onCreate fills the IP fields from the cached
 * AppConfig.currentLocation, or starts IpFetchTask, whose onSuccess reads that same cache.
 * TrafficRunnable redraws the byte totals from AppConfig every two seconds until onDestroy removes
 * it. The rate dialog is built in onCreate, and FullStatusRunnable is posted 500 ms later with
 * this activity.
 */
package com.calvirex.freevpn;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvirex.freevpn.api.IPLocation;

import base.BaseActivity;

import java.text.DecimalFormat;

import app.ui.AnalyticsLogger;
import app.ui.AppConfig;
import app.ui.BannerAdHelper;
import app.ui.ConnectedDismissClickListener;
import app.ui.FullStatusRunnable;
import app.ui.InterstitialAdManager;
import app.ui.RateAppClickListener;
import app.ui.ShareClickListener;

public class ConnectedActivity extends BaseActivity implements IpFetchTask.IpFetchListener {
    /**
     * Built in onCreate. Its button listeners receive this activity, not the dialog.
     */
    public Dialog rateDialog;
    public TextView byteInText;
    public TextView byteOutText;
    /**
     * Created while the activity is constructed on the main thread, so the posted runnables update
     * views on that thread.
     */
    public Handler handler = new Handler();
    public Runnable trafficRunnable = new TrafficRunnable();
    public TextView countryText;
    public TextView ipText;

    /**
     * Picks the largest unit whose value exceeds 1, stepping by 1024, and formats it with one
     * decimal in the default locale. For example, 1572864 bytes is 1536 KB, so it gives "1.5 MB".
     * Exactly 1024 bytes is 1.0 KB, which is not above 1, so it gives "1024.0 Bytes".
     */
    public static String formatBytes(long bytes) {
        double byteCount = bytes;
        double kilobytes = byteCount / 1024.0d;
        double megabytes = kilobytes / 1024.0d;
        double gigabytes = megabytes / 1024.0d;
        double terabytes = gigabytes / 1024.0d;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (terabytes > 1.0d) {
            return decimalFormat.format(terabytes).concat(" TB");
        }
        if (gigabytes > 1.0d) {
            return decimalFormat.format(gigabytes).concat(" GB");
        }
        if (megabytes > 1.0d) {
            return decimalFormat.format(megabytes).concat(" MB");
        }
        if (kilobytes > 1.0d) {
            return decimalFormat.format(kilobytes).concat(" KB");
        }
        return decimalFormat.format(byteCount).concat(" Bytes");
    }

    @Override // com.calvirex.freevpn.IpFetchTask.IpFetchListener
    public void onSuccess() {
        // Reads the result from AppConfig.currentLocation rather than from the task. Each field
        // keeps its old text when the cached value is null or empty.
        IPLocation location = AppConfig.currentLocation;
        if (location != null) {
            String ip = location.ip;
            if (ip != null && !ip.isEmpty()) {
                this.ipText.setText(AppConfig.currentLocation.ip);
            }
            String countryName = AppConfig.currentLocation.countryName;
            if (countryName != null && !countryName.isEmpty()) {
                this.countryText.setText(AppConfig.currentLocation.countryName);
            }
        }
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ConnectedActi_onCompleteSuccess");
    }

    @Override // com.calvirex.freevpn.IpFetchTask.IpFetchListener
    public void onFailure() {
    }

    @Override
    public void onBackPressed() {
        // Shows an interstitial, logs the event and leaves the screen.
        SplashOpenAds.appOpenAd = null;
        InterstitialAdManager.showAd(this, "ConnectedAct_back");
        super.onBackPressed();
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ConnectedActi_onBackPressed");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the two-second refresh; otherwise the runnable would keep re-posting itself and
        // touching this activity's views after it is gone.
        this.handler.removeCallbacks(this.trafficRunnable);
        // The banner view is static, so it is destroyed and cleared here together with this
        // screen.
        if (BannerAdHelper.bannerAdView != null) {
            BannerAdHelper.bannerAdView.destroy();
            BannerAdHelper.bannerAdView = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_connected);
        App.mFirebaseAnalytics.logEvent("ConnectedActi_onCreate", new Bundle());
        InterstitialAdManager.showAd(this, "ConnectedAct");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ConnectedActivity.this.onBackPressed();
            }
        });
        BannerAdHelper.loadBannerAd(this, findViewById(R.id.google_adaptive_banner), findViewById(R.id.banner_lyt_hide_show), AppConfig.bannerUnitPath);
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_dialog);
        // Repeats the fade-in animation on the image without end.
        loadAnimation.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.imgg).startAnimation(loadAnimation);
        this.byteInText = findViewById(R.id.byteInTv);
        this.byteOutText = findViewById(R.id.byteOutTv);
        this.countryText = findViewById(R.id.tv_location);
        this.ipText = findViewById(R.id.t_ip);
        IPLocation location = AppConfig.currentLocation;
        // A cached location is shown at once. Without one, an async lookup runs and calls back
        // into onSuccess().
        if (location != null) {
            String ip = location.ip;
            if (ip != null && !ip.isEmpty()) {
                this.ipText.setText(AppConfig.currentLocation.ip);
            }
            String countryName = AppConfig.currentLocation.countryName;
            if (countryName != null && !countryName.isEmpty()) {
                this.countryText.setText(AppConfig.currentLocation.countryName);
            }
        } else {
            // new String[0] passes no arguments to the task.
            new IpFetchTask(this).execute(new String[0]);
        }
        // The first traffic refresh runs two seconds after creation, and TrafficRunnable schedules
        // each later one.
        this.handler.postDelayed(this.trafficRunnable, 2000L);
        App.mFirebaseAnalytics.logEvent("ConnectedActi_showRateDialog", new Bundle());
        // The dialog uses the app theme with a transparent window background. Because it is not
        // cancelable, neither Back nor a touch outside closes it.
        this.rateDialog = new Dialog(this, R.style.AppTheme);
        this.rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.rateDialog.setContentView(R.layout.new_rate_us);
        this.rateDialog.setCanceledOnTouchOutside(false);
        this.rateDialog.setCancelable(false);
        this.rateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ((RatingBar) this.rateDialog.findViewById(R.id.dialogRatingBar)).setNumStars(5);
        TextView rateNowText = this.rateDialog.findViewById(R.id.tvRateNow);
        TextView shareText = this.rateDialog.findViewById(R.id.tvshare);
        LinearLayout cancelLayout = this.rateDialog.findViewById(R.id.tvRateCancel);
        shareText.setOnClickListener(new ShareClickListener(this));
        rateNowText.setOnClickListener(new RateAppClickListener(this));
        cancelLayout.setOnClickListener(new ConnectedDismissClickListener(this));
        // A new Handler on the same thread runs FullStatusRunnable once, after 500 ms, with this
        // activity.
        new Handler().postDelayed(new FullStatusRunnable(this), 500L);
    }

    /**
     * Inner class, so it holds the activity and reaches its views and handler directly.
     */
    public class TrafficRunnable implements Runnable {
        public TrafficRunnable() {
        }

        @Override // java.lang.Runnable
        public void run() {
            ConnectedActivity.this.byteInText.setText(ConnectedActivity.formatBytes(AppConfig.downloadBytes));
            ConnectedActivity.this.byteOutText.setText(ConnectedActivity.formatBytes(AppConfig.uploadBytes));
            // Posts itself again, so the refresh goes on until onDestroy removes the runnable from
            // handler.
            ConnectedActivity.this.handler.postDelayed(this, 2000L);
        }
    }
}
