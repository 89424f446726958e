// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that stays empty. loadAd
// reports onAdLoaded for a non-empty ad unit id and an invalid-request error for an empty one, on
// the main looper, to the listener set by then. Its ad unit id can be set only once.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
    }

    /**
     * Unlike the SDK, which throws if the ad size or unit id is unset, nothing is checked.
     */
    public void loadAd(AdRequest adRequest) {
        FullScreenAd.deliver(adUnitId, () -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
