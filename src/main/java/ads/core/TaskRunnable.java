/*
 * Packs four background jobs into one Runnable, with the constructor choosing taskKind and filling
 * five generic slots whose meaning depends on that kind. Kind 0 builds a precache-canceled event
 * map for a target. Kind 1 initializes an adapter and reports any failure to its callback. Kinds 2
 * and 3 read conditional properties from a measurement service. Kind 2 stores the result in a
 * shared AtomicReference and wakes a waiting thread; kind 3 passes the result with a listener to
 * the runtime.
 */
package ads.core;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import events.ResultListener;
import measurement.AppInfo;
import measurement.MeasurementService;
import measurement.ServiceClient;
import wrapper.WrappedObject;

public final class TaskRunnable implements Runnable {
    /**
     * Kind 1: primaryArg is the list, secondaryArg the initializer, tertiaryArg the holder,
     * quaternaryArg the callback and tag the adapter name.
     */
    public TaskRunnable(AdapterInitializer initializer, AdapterHolder holder, InitCallback callback, List list, String adapterName) {
        this.taskKind = 1;
        this.secondaryArg = initializer;
        this.tertiaryArg = holder;
        this.quaternaryArg = callback;
        this.primaryArg = list;
        this.tag = adapterName;
    }
    // selects which of the four tasks run() performs; set by the constructor used
    public final int taskKind;
    /**
     * Typed as Object because each kind stores something different here; run() casts each slot
     * according to taskKind.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    public final String tag;
    public final Object tertiaryArg;
    public final Object quaternaryArg;

    /**
     * Kind 3, handled by the default branch: primaryArg is the client, secondaryArg the second
     * string, tertiaryArg the AppInfo and quaternaryArg the result listener.
     */
    public TaskRunnable(ServiceClient client, String str, String str2, AppInfo appInfo, ResultListener listener) {
        this.taskKind = 3;
        this.primaryArg = client;
        this.tag = str;
        this.secondaryArg = str2;
        this.tertiaryArg = appInfo;
        this.quaternaryArg = listener;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0:
                com.google.android.gms.internal.ads.l2_2 target = (com.google.android.gms.internal.ads.l2_2) this.primaryArg;
                String src = this.tag;
                String cachedSrc = (String) this.secondaryArg;
                String reason = (String) this.tertiaryArg;
                String message = (String) this.quaternaryArg;
                HashMap hashMap = new HashMap();
                hashMap.put("event", "precacheCanceled");
                hashMap.put("src", src);
                // TextUtils.isEmpty is true for both null and an empty string, so either leaves
                // cachedSrc out of the map.
                if (!TextUtils.isEmpty(cachedSrc)) {
                    hashMap.put("cachedSrc", cachedSrc);
                }
                String type = "internal";
                // Switching on a null String throws NullPointerException, so reason must be
                // non-null. Example: "downloadTimeout" gives type "network", "noCacheDir" gives
                // "io", "sizeExceeded" gives "policy", and "noop" or any unlisted reason keeps
                // "internal".
                switch (reason) {
                    case "badUrl":
                    case "downloadTimeout":
                        type = "network";
                        break;
                    case "expireFailed":
                    case "noCacheDir":
                        type = "io";
                        break;
                    case "externalAbort":
                    case "sizeExceeded":
                        type = "policy";
                        break;
                    case "contentLengthMissing":
                    case "error":
                    case "inProgress":
                    case "interrupted":
                    case "noop":
                    case "playerFailed":
                    default:
                        break;
                }
                hashMap.put("type", type);
                hashMap.put("reason", reason);
                // Like cachedSrc, the message key is added only when the string is non-empty.
                if (!TextUtils.isEmpty(message)) {
                    hashMap.put("message", message);
                }
                com.google.android.gms.internal.ads.l2_2.n(target, hashMap);
                return;
            case 1:
                AdapterInitializer initializer = (AdapterInitializer) this.secondaryArg;
                AdapterHolder holder = (AdapterHolder) this.tertiaryArg;
                InitCallback callback = (InitCallback) this.quaternaryArg;
                List list = (List) this.primaryArg;
                String adapterName = this.tag;
                Objects.requireNonNull(initializer);
                try {
                    Context context = initializer.contextRef.get();
                    // A null context from contextRef falls back to the initializer's app context.
                    if (context == null) {
                        context = initializer.appContext;
                    }
                    Objects.requireNonNull(holder);
                    try {
                        // Any Throwable from initialize is wrapped in AdapterCallException so the
                        // outer catch reports it through the callback's onFailure with the adapter
                        // name.
                        holder.adapter.initialize(new WrappedObject<>(context), callback, list);
                    } catch (Throwable e) {
                        throw new AdapterCallException(e);
                    }
                    return;
                } catch (AdapterCallException unused) {
                    try {
                        callback.onFailure("Failed to initialize adapter. " + adapterName + " does not implement the initialize() method.");
                        return;
                    } catch (RemoteException e) {
                        AdLog.logException("", e);
                        return;
                    }
                }
            case 2:
                // notify must be called while holding this reference's monitor, hence the
                // synchronized block. Doing it in finally wakes the waiting thread whether a list,
                // an empty list, or an exception came out.
                synchronized (((AtomicReference) this.tertiaryArg)) {
                    try {
                        try {
                            MeasurementService service = ((ServiceClient) this.primaryArg).service;
                            // Without a connected service the stored result is an empty list
                            // rather than null.
                            if (service == null) {
                                ((ServiceClient) this.primaryArg).runtime.r().f.d("(legacy) Failed to get conditional properties; not connected to service", null, this.tag, (String) this.secondaryArg);
                                ((AtomicReference) this.tertiaryArg).set(Collections.emptyList());
                            } else {
                                if (TextUtils.isEmpty(null)) {
                                    // A null AppInfo throws NullPointerException, which the
                                    // RemoteException catch does not handle, but the finally block
                                    // still calls notify.
                                    Objects.requireNonNull((AppInfo) this.quaternaryArg, "null reference");
                                    ((AtomicReference) this.tertiaryArg).set(service.getConditionalProperties(this.tag, (String) this.secondaryArg, (AppInfo) this.quaternaryArg));
                                } else {
                                    ((AtomicReference) this.tertiaryArg).set(service.getConditionalPropertiesForApp(null, this.tag, (String) this.secondaryArg));
                                }
                                ((ServiceClient) this.primaryArg).onServiceUsed();
                            }
                        } catch (RemoteException e2) {
                            ((ServiceClient) this.primaryArg).runtime.r().f.d("(legacy) Failed to get conditional properties; remote exception", null, this.tag, e2);
                            ((AtomicReference) this.tertiaryArg).set(Collections.emptyList());
                        }
                    } finally {
                        ((AtomicReference) this.tertiaryArg).notify();
                    }
                }
                return;
            default:
                // Starts empty so that the finally block passes an empty list when the service is
                // missing or the call fails.
                ArrayList<Bundle> arrayList = new ArrayList<>();
                try {
                    MeasurementService service = ((ServiceClient) this.primaryArg).service;
                    if (service == null) {
                        ((ServiceClient) this.primaryArg).runtime.r().f.c("Failed to get conditional properties; not connected to service", this.tag, (String) this.secondaryArg);
                    } else {
                        // A null AppInfo throws here, and the finally block still passes the
                        // listener and the still-empty list to runtime.B().C.
                        Objects.requireNonNull((AppInfo) this.tertiaryArg, "null reference");
                        arrayList = com.google.android.gms.measurement.internal.f_2.t(service.getConditionalProperties(this.tag, (String) this.secondaryArg, (AppInfo) this.tertiaryArg));
                        ((ServiceClient) this.primaryArg).onServiceUsed();
                    }
                    return;
                } catch (RemoteException e3) {
                    ((ServiceClient) this.primaryArg).runtime.r().f.d("Failed to get conditional properties; remote exception", this.tag, (String) this.secondaryArg, e3);
                    return;
                } finally {
                    ((ServiceClient) this.primaryArg).runtime.B().C((ResultListener) this.quaternaryArg, arrayList);
                }
        }
    }

    /**
     * Kind 2: primaryArg is the client, tertiaryArg the shared AtomicReference, secondaryArg the
     * second string and quaternaryArg the AppInfo.
     */
    public TaskRunnable(ServiceClient client, AtomicReference atomicReference, String str, String str2, AppInfo appInfo) {
        this.taskKind = 2;
        this.primaryArg = client;
        this.tertiaryArg = atomicReference;
        this.tag = str;
        this.secondaryArg = str2;
        this.quaternaryArg = appInfo;
    }

    /**
     * Kind 0: tag is the source, secondaryArg the cached source, tertiaryArg the reason and
     * quaternaryArg the message.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.l2_2 target, String src, String cachedSrc, String reason, String message) {
        this.taskKind = 0;
        this.primaryArg = target;
        this.tag = src;
        this.secondaryArg = cachedSrc;
        this.tertiaryArg = reason;
        this.quaternaryArg = message;
    }
}
