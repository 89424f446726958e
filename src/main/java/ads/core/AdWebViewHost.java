/*
 * Declares what an ad web view host exposes: its activity, context, configuration, callbacks,
 * overlay, renderer, web view, client and URL, plus content size, width and height states and
 * layer type. Mutators set overlay, background color, expansion, render mode, orientation, status
 * and visibility state; close and resetState manage its lifecycle, and JavaScript objects are
 * attached and looked up by name.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.zza;

public interface AdWebViewHost extends ViewHost, MessageTarget {
    void close();

    Activity getActivity();

    HostConfig getAdConfig();

    String getAdTag();

    zza getAdUtils();

    com.google.android.gms.internal.ads.q2_2 getAdOverlay();

    WebViewAdapter getAdWebView();

    com.google.android.gms.internal.ads.r0_2 getAdRenderer();

    String getAdUrl();

    HostCallbacks getCallbacks();

    Context getContext();

    int getContentHeight();

    int getContentWidth();

    int getHeightState();

    com.google.android.gms.internal.ads.l2_2 getJavascriptObject(String name);

    int getLayerType();

    com.google.android.gms.internal.ads.i3_2 getWebViewClient();

    int getWidthState();

    void notifyVisibilityChanged(boolean z, long j);

    void resetState();

    void setAdOverlay(com.google.android.gms.internal.ads.q2_2 overlay);

    void setBackgroundColor(int color);

    void setExpanded(boolean expanded);

    void setRenderMode(int mode);

    void setRequestedOrientation(int orientation);

    void setStatus(int status);

    void setVisibilityState(int state);

    void attachJavascriptObject(String name, com.google.android.gms.internal.ads.l2_2 object);
}
