/*
 * Shows a summary screen with a server name, IP address, duration and upload/download values, with
 * ads around it. onCreate requests an interstitial, then loads a native banner when the device is
 * online, or shows the fallback small banner card when it is not. The upload and download values
 * come from default SharedPreferences, the IP and duration from the launching Intent, and the
 * server from Gson-parsed JSON stored under "MyObject". The native ad that loadNativeBanner
 * receives is kept in a field so that onDestroy can release it.
 */
package com.calvirex.freevpn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import base.BaseActivity;

import com.google.gson.Gson;

import app.ui.AnalyticsLogger;
import app.ui.AppConfig;
import app.ui.InterstitialAdManager;

import model.Server;

public class DisconnectActivity extends BaseActivity {
    public TextView byteOutView, byteInView, nameView, ipView, durationView;
    public SharedPreferences prefs;
    public String uploadData, downloadData, ipAddress, duration;
    public LinearLayout nativeBannerLayout;
    public CardView smallBannerCard;
    /**
     * Allows exactly one fallback request: it is set on the first load failure, so a second
     * failure only shows the small banner card.
     */
    public boolean extraAdTried = false;
    /**
     * Holds the last loaded native ad; it stays null until a load succeeds and is destroyed in
     * onDestroy.
     */
    public NativeAd nativeAd;


    @Override
    public void onBackPressed() {
        // Clears the shared app-open ad reference before this screen is left.
        SplashOpenAds.appOpenAd = null;
        // The interstitial is requested before super.onBackPressed finishes the activity; the
        // string tags this placement.
        InterstitialAdManager.showAd(DisconnectActivity.this, "DisconnectAct_back");
        super.onBackPressed();
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "DisconnectActi_onBackPressed");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null when the device was offline or every native request failed, so then nothing
        // is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnect);
        InterstitialAdManager.showAd(DisconnectActivity.this, "DisconnectAct");
        App.mFirebaseAnalytics.logEvent("DisconnectActi_onCreate", new Bundle());
        byteInView = findViewById(R.id.byteInTv);
        byteOutView = findViewById(R.id.byteOutTv);
        nativeBannerLayout = findViewById(R.id.native_banner);
        smallBannerCard = findViewById(R.id.banner_small);
        // When offline, the ad request is skipped and the small banner card takes the place of the
        // native container.
        if (AppConfig.isNetworkAvailable(this)) {

            loadNativeBanner(nativeBannerLayout, smallBannerCard, AppConfig.nativeAltUnitPath);
        } else {
            nativeBannerLayout.setVisibility(View.GONE);
            smallBannerCard.setVisibility(View.VISIBLE);
        }

        Animation anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fade_in_dialog);
        // Repeats the fade-in on the circle image endlessly.
        anim.setRepeatCount(Animation.INFINITE);
        View circleImage = findViewById(R.id.imgg1);
        circleImage.startAnimation(anim);

        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty defaults make the checks below keep the layout's own text when no totals were
        // stored.
        uploadData = prefs.getString("UploadData", "");
        downloadData = prefs.getString("DownloadData", "");
        Intent intent = getIntent();
        // A missing extra yields null here.
        ipAddress = intent.getStringExtra("Ip");
        duration = intent.getStringExtra("duration");

        nameView = findViewById(R.id.t_name);
        ipView = findViewById(R.id.ip_address);
        durationView = findViewById(R.id.dur);

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(DisconnectActivity.this);
        String json = mPrefs.getString("MyObject", "");

        Gson gson = new Gson();
        // Gson returns null for the empty default string, so the name is set only when a server
        // was stored.
        Server server = gson.fromJson(json, Server.class);
        if (server != null) {
            nameView.setText(server.name);
        }

        durationView.setText(duration);
        ipView.setText(ipAddress);

        if (uploadData != null && !uploadData.isEmpty()) {
            byteOutView.setText(uploadData);
        }

        if (downloadData != null && !downloadData.isEmpty()) {
            byteInView.setText(downloadData);
        }
    }
    /**
     * Builds an AdLoader for the given unit id. On success it inflates the native banner layout,
     * binds the icon, headline, body and call-to-action, and shows it in place of the small card.
     * On failure it shows the small card and retries once per activity with
     * AppConfig.nativeAltAdId.
     */
    public void loadNativeBanner(final LinearLayout adContainer, final CardView smallBannerCard, String adNetworkId) {
        AdLoader.Builder nativeAdBuilder = new AdLoader.Builder(this, adNetworkId);
        nativeAdBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                adContainer.setVisibility(View.VISIBLE);
                smallBannerCard.setVisibility(View.GONE);
                LayoutInflater inflate = getLayoutInflater();
                @SuppressLint("InflateParams")
                View view = inflate.inflate(R.layout.google_native_banner_start, null);
                NativeAdView nativeAdView = view.findViewById(R.id.ad_view);
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                TextView adText = nativeAdView.findViewById(R.id.ad_notification_view);
                TextView bodyText = nativeAdView.findViewById(R.id.ad_body);
                Button callToActionButton = nativeAdView.findViewById(R.id.ad_call_to_action);
                // The icon is optional in a native ad, so the image keeps its layout default when
                // the ad has none.
                if (nativeAd.getIcon() != null) {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(bodyText);
                nativeAdView.setCallToActionView(callToActionButton);
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                // Called after every asset view is assigned, so the ad is bound to the views that
                // display its text.
                nativeAdView.setNativeAd(nativeAd);
                DisconnectActivity.this.nativeAd = nativeAd;
                // Clearing first makes a later successful load replace the banner instead of
                // stacking a second one.
                adContainer.removeAllViews();
                adContainer.addView(view);
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "DisconnectActi_NativeBanner_Load");
            }
        });

        nativeAdBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adContainer.setVisibility(View.GONE);
                smallBannerCard.setVisibility(View.VISIBLE);
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "DisconnectActi_NativeBanner_Failed__" + adError.getCode());
                // Trace: the request on nativeAltUnitPath fails, extraAdTried becomes true and
                // nativeAltAdId is requested. If that fails too, the flag is already set and no
                // third request is made.
                if (!extraAdTried) {
                    extraAdTried = true;
                    loadNativeBanner(nativeBannerLayout, DisconnectActivity.this.smallBannerCard, AppConfig.nativeAltAdId);
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
