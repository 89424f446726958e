/*
 * Forwards process lifecycle events to SplashOpenAds: only ON_START is acted on, calling
 * onMoveToForeground. The ON_ANY pass and every other event are ignored.
 */
package com.calvirex.freevpn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplashOpenAds_LifecycleAdapter implements GeneratedAdapter {

    public final SplashOpenAds owner;

    public SplashOpenAds_LifecycleAdapter(SplashOpenAds owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No ON_ANY handler exists, so the any-event pass returns without doing anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always happens. With one, it depends on logger.approveCall returning
            // true.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.owner.onMoveToForeground();
            }
        }
    }
}
