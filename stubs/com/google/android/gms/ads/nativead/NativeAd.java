// Stand-in for the Google Mobile Ads SDK (not served here): a native ad with no content (no icon,
// headline, body or call to action).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /**
     * Always null here, unlike a loaded SDK ad.
     */
    public Image getIcon() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public void destroy() {
    }
}
