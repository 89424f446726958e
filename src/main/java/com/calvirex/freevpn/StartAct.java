/*
 * Start screen that opens after the splash screen. onCreate turns off the open-ad paths and wires
 * the start button to MainActivity. It then loads or shows an interstitial depending on AppConfig
 * flags, creates AppOpenManagerNew once, loads a banner and builds the exit dialog with a native
 * ad. Pressing back shows an interstitial and opens the dialog 500 ms later. The banner and the
 * native ad each retry once with a fallback id; static flags record the retry.
 */
package com.calvirex.freevpn;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.AnalyticsLogger;
import app.ui.AppConfig;
import app.ui.ExitClickListener;
import app.ui.InterstitialAdManager;
import app.ui.NativeAdLoadListener;
import app.ui.RateAppClickListener;
import app.ui.StartDismissClickListener;

public class StartAct extends AppCompatActivity {

    public Button startButton;
    public NativeAd nativeAd;
    public Dialog exitDialog;
    public int screenHeight;
    public FrameLayout tempBigLayout, adPlaceholder;
    public Space spacer;
    public CardView adCardView;
    public static boolean bannerRetried;
    public static boolean nativeRetried;
    public Handler handler;
    public Runnable showExitDialogTask;

    @Override
    public void onBackPressed() {
        // Clearing the cached splash ad makes SplashOpenAds.isAdAvailable return false from here
        // on.
        SplashOpenAds.appOpenAd = null;
        InterstitialAdManager.showAd(this, "StartAct_back");
        handler = new Handler();
        showExitDialogTask = new Runnable() {
            @Override
            public void run() {
                if (exitDialog != null) {
                    exitDialog.show();
                }
            }
        };
        // The null check covers the case where building the dialog in onCreate threw before
        // exitDialog was assigned.
        handler.postDelayed(showExitDialogTask, 500);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        AppOpenManagerNew.isShowingAd = false;
        // With this flag true, SplashOpenAds.showAdIfAvailable returns immediately, so the splash
        // ad can't appear over this screen.
        SplashOpenAds.isAdDismissed = true;

        startButton = findViewById(R.id.btn_start);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // XOR toggles the light-status-bar bit: a set flag is cleared and a clear one is set,
            // leaving every other visibility bit unchanged.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(StartAct.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // If no interstitial has been shown, one is only loaded. Otherwise it is shown only when
        // the splash ad was not shown and exitFlag is exactly "yes" (matches tests the whole
        // string as a regex, so "yes!" fails).
        if (!AppConfig.interstitialAdShown) {
            InterstitialAdManager.loadAd(this);
            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "StartAct_Google_inter_call");
        } else {
            if (!AppConfig.splashAdShown) {
                if (AppConfig.exitFlag.matches("yes")) {
                    InterstitialAdManager.showAd(this, "StartAct_");
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "StartAct_Google_inter_Show");
                }
            }
        }

        AppOpenManagerNew.isShowingAd = false;
        // AppOpenManagerNew is created only while its static app field is still null, and only if
        // App.instance exists.
        if (AppOpenManagerNew.app == null) {
            if (App.instance != null) {
                new AppOpenManagerNew(App.instance);
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "StartAct_Open_Ads_Call");
            }
        }

        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "StartAct_onCreate");

        // This starts with the primary unit path; on failure, loadBannerAd retries once with
        // AppConfig.bannerAdId.
        loadBannerAd(AppConfig.bannerUnitPath);

        // Setup errors are caught and printed so the activity still opens; the back button then
        // shows nothing if exitDialog was never assigned.
        try {
            exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.exit_dialog);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable and not closed by outside touches, so only the dialog's buttons
            // dismiss it.
            exitDialog.setCancelable(false);
            exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            exitDialog.setCanceledOnTouchOutside(false);
            final AppCompatButton exitButton = exitDialog.findViewById(R.id.btnext);
            final AppCompatButton rateButton = exitDialog.findViewById(R.id.btnrateapp);

            spacer = exitDialog.findViewById(R.id.space);

            ViewGroup.LayoutParams spacerParams = spacer.getLayoutParams();
            // One fifth of the screen height, e.g. 2400 px gives a 480 px spacer.
            spacerParams.height = screenHeight / 5;
            spacerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            spacer.setLayoutParams(spacerParams);

            tempBigLayout = exitDialog.findViewById(R.id.lytTempBig);
            adPlaceholder = exitDialog.findViewById(R.id.fl_adplaceholder);
            adCardView = exitDialog.findViewById(R.id.view1);

            // The native ad is requested only when a network is available; otherwise its layout is
            // hidden.
            if(AppConfig.isNetworkAvailable(StartAct.this)) {
                tempBigLayout.setVisibility(View.VISIBLE);
                loadNativeAd(AppConfig.nativeUnitPath);
            } else {
                tempBigLayout.setVisibility(View.GONE);
            }

            final AppCompatButton cancelButton = exitDialog.findViewById(R.id.btnCancel);

            cancelButton.setOnClickListener(new StartDismissClickListener(this));
            exitButton.setOnClickListener(new ExitClickListener(this));
            rateButton.setOnClickListener(new RateAppClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call adds a new AdView to the container; a failed one is taken out before the retry.
     */
    public final void loadBannerAd(final String adUnitId) {
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Each call builds a fresh AdView and adds it to the container.
        final AdView adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The failed view is removed, so a retry doesn't stack a second view under an
                // empty one.
                adContainerView.removeView(adView);
                // The flag is static, so it is shared by every StartAct instance. After one retry
                // anywhere, later failures don't retry. Example: bannerUnitPath fails, bannerAdId
                // is tried, and if that also fails, loading stops.
                if (!bannerRetried) {
                    bannerRetried = true;
                    loadBannerAd(AppConfig.bannerAdId);
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public final void loadNativeAd(String nativeUnitPath) {
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeUnitPath);
        // A successfully loaded ad is handed to NativeAdLoadListener; failures are handled by the
        // listener below.
        builder.forNativeAd(new NativeAdLoadListener(this));

        AdLoader adLoader = builder.withAdListener(new AdListener() {

            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                // On failure the card is shown and the ad placeholder hidden.
                adCardView.setVisibility(View.VISIBLE);
                adPlaceholder.setVisibility(View.GONE);
                // The event name ends with the numeric error code, e.g. "..._Failed__3".
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_exit_GoogleNative_Failed__" + error.getCode());
                // This is the same one-time static retry as the banner, using AppConfig.nativeAdId
                // as the fallback.
                if (!nativeRetried) {
                    nativeRetried = true;
                    loadNativeAd(AppConfig.nativeAdId);
                }
            }

        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
