/*
 * Shared static state and entry points for the primary interstitial. loadAd fetches an ad for
 * AppConfig.interstitialUnitPath, and on the first failure it starts ExtraInterstitialAds loading
 * as a fallback. Before hasShownAd is set, showAd shows any ready ad without conditions. After
 * that, it counts each request in skipCounter and asks shouldShowAd, which applies the cooldown,
 * the threshold and the maxAdShows cap. With no primary ad present it turns to
 * ExtraInterstitialAds, and it reloads if the last load failed.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calvirex.freevpn.App;
import com.calvirex.freevpn.AppOpenManagerNew;


public class InterstitialAdManager {

    /**
     * skipCounter counts requests since the last approved one and is compared with showThreshold;
     * showRequests is set to 1 by showAd.
     */
    public static int showThreshold = 0; public static int skipCounter = 0; public static int showRequests = 0;

    public static InterstitialAd interstitialAd;
    /**
     * adShowCount is not changed in this class; both the load and show caps compare it with
     * maxAdShows by equality.
     */
    public static int adShowCount = 0;public static int maxAdShows = 4;

    /**
     * Set on the first load failure; while it stays true, later failures do not start the extra
     * slot again.
     */
    public static boolean fallbackTriggered = false;
    public static boolean adFailed = false;


   /**
    * False until an ad has been shown; it decides whether showAd counts requests and consults
    * shouldShowAd.
    */
   public static boolean hasShownAd = false;
   public static boolean cooldownActive = false;
    /**
     * Cooldown length in milliseconds handed to AdCooldownTimer after an extra ad is dismissed.
     */
    public static int adShowIntervalMs = 5000;





    /**
     * Returns true only when no cooldown is running, more than showThreshold requests were counted
     * since the last show, and adShowCount is not maxAdShows. With showThreshold 0, the second
     * counted request is the first that passes.
     */
    public static boolean shouldShowAd(String location) {
        if (!cooldownActive) {
           if (skipCounter > showThreshold) {
                if (adShowCount != maxAdShows) {
                    // The counter resets only when a show is approved, so refused requests keep
                    // adding up toward the threshold.
                    skipCounter = 0;
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS__Total_Show__");
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics,"ADS_Show__" + location);
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_AdsShowornot_true_");
                    return true;
                }
            }
        }

        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_AdsShowornot_false_");
        return false;
    }






    /**
     * Loads the primary interstitial. adShowCount equal to maxAdShows ends the call before any
     * request, though AppConfig.interstitialAdShown is still set.
     */
    public static void loadAd(final Activity activity) {
        AdRequest adRequest;
        InterstitialAdLoadCallback loadCallback;

        AppConfig.interstitialAdShown = true;

        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_init");

        if (adShowCount == maxAdShows) {
            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_return_init");
            return;
        }

        adRequest = new AdRequest.Builder().build();

        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
                adFailed = true;
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_onAdFailed");
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, new StringBuilder("ADS_onAdFailed__").append(loadAdError.getCode()).toString());
                // The fallback loads the extra slot with the same activity that started this load.
                if (!fallbackTriggered) {
                    fallbackTriggered = true;
                    ExtraInterstitialAds.loadAd(activity);
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                adFailed = false;
                interstitialAd = loadedAd;
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_onAdLoaded");
                // InterstitialAdCallback receives the activity this load was started with.
                interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(activity));
            }
        };

        InterstitialAd.load(activity, AppConfig.interstitialUnitPath, adRequest, loadCallback);
    }

    public static void showAd(Activity activity, String location) {
        showRequests = 1;
        // Before any ad has been shown, requests are neither counted nor checked, so cooldown,
        // threshold and cap do not apply.
        if (hasShownAd) {
            // Each request raises skipCounter before the check, and an approved check sets it back
            // to 0.
            skipCounter = skipCounter + 1;

            // A ready primary ad is shown only when shouldShowAd approves; otherwise it stays
            // loaded for a later request.
            if (interstitialAd != null) {
                if (shouldShowAd(location)) {
                    interstitialAd.show(activity);
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS__Total_Show__");
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_Show__" + location);
                    AppOpenManagerNew.isShowingAd = true;
                }
            } else {
                // With no primary ad, an approved request goes to the extra slot, and the reload
                // check below runs whether or not it was approved.
                if (shouldShowAd(location)) {
                    ExtraInterstitialAds.showAd(activity);
                }
                // adFailed is true only after a failed load, so a load still pending is not
                // started twice.
                if (isNetworkConnected(activity) && adFailed) {
                    loadAd(activity);
                }
            }
        } else {
            // These show events are logged before it is known whether any ad will actually appear.
            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS__Total_Show__");
            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_Show__" + location);

            if (interstitialAd != null) {
                interstitialAd.show(activity);
                AppOpenManagerNew.isShowingAd = true;
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_firsttime_Show__");
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "ADS_firsttime_Show__" + location);
            } else {
                // Falls back to the extra slot, which may only start its own load if it has
                // nothing ready.
                ExtraInterstitialAds.showAd(activity);
                if (isNetworkConnected(activity) && adFailed) {
                    loadAd(activity);
                }
            }
        }
    }


    public static boolean isNetworkConnected(Activity activity) {

        ConnectivityManager conn = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = conn.getActiveNetworkInfo();

        // False when there is no active network or the active one is not connected.
        return (networkInfo != null && networkInfo.isConnected());
    }
}
