/*
 * Fans ad lifecycle callbacks out to seven optional listeners, each kept in its own
 * AtomicReference so it can be set or cleared while events arrive. Most methods pass a reference
 * and an action to e2_2.d. onAdClicked, onPaidEvent and onAdImpression read the references
 * themselves and skip any that are empty. They log a RemoteException or NullPointerException
 * thrown by a listener, so the next listener is still called. Only onAdImpression consults the
 * impression hook given at construction.
 */
package ads.core;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AdEventForwarder extends AdEventListener implements LoadFailureListener, VideoEventListener, ErrorListener, ShowListener, com.google.android.gms.internal.ads.z2_2, AdEventReceiver {
    public final ImpressionHook delegate;
    /**
     * Each reference holds at most one listener; in the methods that read references directly, an
     * empty (null) reference means that listener is skipped.
     */
    public final AtomicReference<AdEventListener> adLoadListenerRef = new AtomicReference<>();
    public final AtomicReference<RewardListener> rewardListenerRef = new AtomicReference<>();
    public final AtomicReference<AdCallback> adListenerRef = new AtomicReference<>();
    public final AtomicReference<AppEventListener> appEventListenerRef = new AtomicReference<>();
    public final AtomicReference<VideoListener> videoListenerRef = new AtomicReference<>();
    public final AtomicReference<PaidEventListener> paidEventListenerRef = new AtomicReference<>();
    public final AtomicReference<AdCloseListener> adCloseListenerRef = new AtomicReference<>();

    public AdEventForwarder(ImpressionHook delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setListener(AdEventReceiver receiver) {
        throw null;
    }

    @Override
    public final void onAdFailedToLoadForwarded(com.google.android.gms.internal.ads.i0_2 error) {
        com.google.android.gms.internal.ads.e2_2.d(this.adCloseListenerRef, new CallbackHolder(error));
    }

    @Override
    public final void onAppEvent(AdItem item, final String name, final String data) {
        // One app event reaches four different references in a fixed order; only the video and
        // paid-event actions receive the name and data strings, the other two get just the item.
        com.google.android.gms.internal.ads.e2_2.d(this.adListenerRef, new CallbackHolder(item));
        com.google.android.gms.internal.ads.e2_2.d(this.videoListenerRef, new ItemTask(item, name, data, 1));
        com.google.android.gms.internal.ads.e2_2.d(this.appEventListenerRef, new ItemNotifier(item));
        com.google.android.gms.internal.ads.e2_2.d(this.paidEventListenerRef, new ItemDispatch(item, name, data, 2));
    }

    @Override
    public final void onAdLoaded() {
        com.google.android.gms.internal.ads.e2_2.d(this.adLoadListenerRef, AdEventListener::onAdLoaded);
    }

    @Override
    public final void onAdClicked() {
        // Each listener is read once and guarded by its own try, so a reward listener that throws
        // still lets the app event listener be notified.
        RewardListener rewardListener = this.rewardListenerRef.get();
        if (rewardListener != null) {
            try {
                rewardListener.onAdClicked();
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logListenerError("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        AppEventListener appEventListener = this.appEventListenerRef.get();
        if (appEventListener != null) {
            try {
                appEventListener.onAdClicked();
            } catch (RemoteException e3) {
                AdLog.logRemoteError("#007 Could not call remote method.", e3);
            } catch (NullPointerException e4) {
                AdLog.logListenerError("NullPointerException occurs when invoking a method from a delegating listener.", e4);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(ErrorInfo error) {
        // The reward listener gets two actions, one built from the whole error and one from its
        // code; the app event listener gets only the code.
        AtomicReference<RewardListener> atomicReference = this.rewardListenerRef;
        com.google.android.gms.internal.ads.e2_2.d(atomicReference, new ErrorAction(error, 3));
        com.google.android.gms.internal.ads.e2_2.d(atomicReference, new CodeAction(error.code, 5));
        com.google.android.gms.internal.ads.e2_2.d(this.appEventListenerRef, new CodeAction(error.code, 6));
    }

    @Override
    public final void onPaidEvent(ErrorInfo error) {
        // The reference is read again before the second call, so a listener swapped in between
        // receives the code call even if it missed onError.
        AdCallback listener = this.adListenerRef.get();
        if (listener != null) {
            try {
                listener.onError(error);
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logListenerError("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        AdCallback listenerAgain = this.adListenerRef.get();
        if (listenerAgain != null) {
            try {
                listenerAgain.onErrorCode(error.code);
            } catch (RemoteException e3) {
                AdLog.logRemoteError("#007 Could not call remote method.", e3);
            } catch (NullPointerException e4) {
                AdLog.logListenerError("NullPointerException occurs when invoking a method from a delegating listener.", e4);
            }
        }
    }

    @Override
    public final void onAdOpened() {
        // The ad listener is told it opened, then the app event listener, and only after both is
        // the ad listener told the ad was presented.
        com.google.android.gms.internal.ads.e2_2.d(this.adListenerRef, AdCallback::onAdOpened);
        com.google.android.gms.internal.ads.e2_2.d(this.appEventListenerRef, AppEventListener::onAdOpened);
        com.google.android.gms.internal.ads.e2_2.d(this.adListenerRef, AdCallback::onAdPresented);
    }

    @Override
    public final void onAdImpression() {
        // The hook's callback runs first and outside any try, so an exception from it propagates
        // and neither listener below is notified.
        CallbackHolder callback = this.delegate.callback;
        if (callback != null) {
            callback.invoke();
        }
        AdCallback adListener = this.adListenerRef.get();
        if (adListener != null) {
            try {
                adListener.onAdImpression();
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logListenerError("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        AppEventListener appEventListener = this.appEventListenerRef.get();
        if (appEventListener != null) {
            try {
                appEventListener.onAdImpression();
            } catch (RemoteException e3) {
                AdLog.logRemoteError("#007 Could not call remote method.", e3);
            } catch (NullPointerException e4) {
                AdLog.logListenerError("NullPointerException occurs when invoking a method from a delegating listener.", e4);
            }
        }
    }

    @Override
    public final void onAdLeftApplication() {
        // Leaving the app and video play and end events go to the app event listener alone.
        com.google.android.gms.internal.ads.e2_2.d(this.appEventListenerRef, AppEventListener::onAdLeftApplication);
    }

    @Override
    public final void onVideoPlay() {
        com.google.android.gms.internal.ads.e2_2.d(this.appEventListenerRef, AppEventListener::onVideoPlay);
    }

    @Override
    public final void onVideoEnd() {
        com.google.android.gms.internal.ads.e2_2.d(this.appEventListenerRef, AppEventListener::onVideoEnd);
    }
}
