// Stand-in for the Google Mobile Ads SDK (not served here): load delivers an interstitial with no
// content for a non-empty ad unit id, or an invalid-request error for an empty one, on the main
// looper. show reports shown, then dismissed, to the callback set by then.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // The context and request are ignored here.
        deliver(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }
}
