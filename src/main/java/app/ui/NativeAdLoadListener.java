/*
 * One callback object with three uses, chosen by kind. As a native-ad listener it fills the ad
 * slot of MainActivity (kind 0) or StartAct (kind 1). As an OkHttp EventListener.Factory it hands
 * out one fixed EventListener (kind 2). Both ad branches run the same steps. They drop the ad if
 * the screen is destroyed and destroy the ad held before. They inflate google_native and bind the
 * icon, headline, body, media and call-to-action views. Finally they swap the result into
 * adPlaceholder in place of the card.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calvirex.freevpn.App;
import com.calvirex.freevpn.MainActivity;
import com.calvirex.freevpn.R;
import com.calvirex.freevpn.StartAct;

import okhttp3.Call;
import okhttp3.EventListener;

public final class NativeAdLoadListener  implements NativeAd.OnNativeAdLoadedListener,EventListener.Factory {
	 /**
	  * Chooses both the branch in onNativeAdLoaded and the type target is cast to; only the
	  * constructors set it.
	  */
	 public final int kind;
    public final Object target;

    
    /**
     * Kind 0 expects MainActivity to expose nativeAd, adCard, adPlaceholder and screenHeight.
     */
    public NativeAdLoadListener(MainActivity activity) {
        kind = 0;
        target = activity;
    }

    public NativeAdLoadListener(StartAct activity) {
        kind = 1;
        target = activity;
    }

    /**
     * Kind 2 holds an EventListener for create. onNativeAdLoaded's default branch casts target to
     * StartAct, so an instance built here must only be used as a factory.
     */
    public NativeAdLoadListener(EventListener listener) {
        kind = 2;
        target = listener;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // A screen already gone gets no ad: it is destroyed at once.
                if (activity.isDestroyed()) {
                    ad.destroy();
                    return;
                }

                // The previous ad is destroyed before being replaced, so this path leaves the
                // activity holding one live native ad.
                if (activity.nativeAd != null) {
                    activity.nativeAd.destroy();
                }
                activity.nativeAd = ad;
                // The card is hidden and the container shown before the new view is added to it.
                activity.adCard.setVisibility(View.GONE);
                activity.adPlaceholder.setVisibility(View.VISIBLE);
                // Inflated without a parent; it is attached to adPlaceholder only after all assets
                // are bound.
                View view = activity.getLayoutInflater().inflate(R.layout.google_native, null);
                NativeAdView adView = (NativeAdView) view.findViewById(R.id.ad_view_big);
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));

                MediaView mediaView = adView.findViewById(R.id.ad_media);
                android.view.ViewGroup.LayoutParams params = mediaView.getLayoutParams();

                // Media height is one fifth of screenHeight, so 2000 px gives 400 px, and the
                // media spans the full width.
                params.height = activity.screenHeight / 5;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaView.setLayoutParams(params);
                adView.setMediaView(mediaView);

                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                /* You need to explicitly convey to the Google Mobile Ads SDK that you have
                  finished populating your native ad view with the assets to register for
                  impression and click tracking.*/

                if (ad.getIcon() == null) {
                    // A missing icon gives up its space (GONE), while a missing body or button
                    // below keeps its space (INVISIBLE) so the layout does not shift.
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                if (ad.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(ad.getBody());
                }

                if (ad.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                }

                // The ad is attached to the view only after every asset view has been filled.
                adView.setNativeAd(ad);
                // Clears any earlier ad view so the placeholder shows only this one.
                activity.adPlaceholder.removeAllViews();
                activity.adPlaceholder.addView(view);
                // Both screens log this same event name, so the event does not tell them apart.
                App.mFirebaseAnalytics.logEvent("MainActi_exit_GoogleNative_Load", new Bundle());
                return;
            }
            // Any kind other than 0 lands here and is treated as StartAct.
            default: {
                // Repeats the kind 0 steps against StartAct's fields, with adCardView in place of
                // MainActivity's adCard.
                StartAct activity = (StartAct) target;
                if (activity.isDestroyed()) {
                    ad.destroy();
                    return;
                }

                if (activity.nativeAd != null) {
                    activity.nativeAd.destroy();
                }
                activity.nativeAd = ad;
                activity.adCardView.setVisibility(View.GONE);
                activity.adPlaceholder.setVisibility(View.VISIBLE);
                View view = activity.getLayoutInflater().inflate(R.layout.google_native, null);
                NativeAdView adView = (NativeAdView) view.findViewById(R.id.ad_view_big);
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));

                MediaView mediaView = adView.findViewById(R.id.ad_media);
                android.view.ViewGroup.LayoutParams params = mediaView.getLayoutParams();

                // The same one-fifth rule, using StartAct's own screenHeight.
                params.height = activity.screenHeight / 5;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaView.setLayoutParams(params);
                adView.setMediaView(mediaView);

                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                /* You need to explicitly convey to the Google Mobile Ads SDK that you have
                  finished populating your native ad view with the assets to register for
                  impression and click tracking.*/

                if (ad.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                if (ad.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(ad.getBody());
                }

                if (ad.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                }

                adView.setNativeAd(ad);
                activity.adPlaceholder.removeAllViews();
                activity.adPlaceholder.addView(view);
                App.mFirebaseAnalytics.logEvent("MainActi_exit_GoogleNative_Load", new Bundle());
                return;
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        // Returns the same listener instance for every call and ignores the Call argument; valid
        // only for kind 2, because the other kinds hold an activity.
        return (EventListener) target;
    }

}
