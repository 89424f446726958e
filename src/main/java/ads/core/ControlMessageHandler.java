/*
 * Handles control messages for an ad view by checking whether the parameter map has the key start,
 * stop or cancel, tested in that order. It acts on the object returned by the view's v0(). Only
 * the first matching key is handled, and the map's values are never read.
 */
package ads.core;

import java.util.Map;

public final class ControlMessageHandler implements MessageHandler
{
  public final void onMessage(Object target, Map params)
  {
    com.google.android.gms.internal.ads.m2_2 adView = (com.google.android.gms.internal.ads.m2_2)target;
    if (params.keySet().contains("start"))
    {
      com.google.android.gms.internal.ads.n2_2 client = (com.google.android.gms.internal.ads.n2_2)adView.v0();
      synchronized (client.t) {}
      // start and stop move the same counter N up or down by one, and each is followed by z().
      client.N++;
      client.z();
      return;
    }
    if (params.keySet().contains("stop"))
    {
      com.google.android.gms.internal.ads.n2_2 client = (com.google.android.gms.internal.ads.n2_2)adView.v0();
      client.N--;
      client.z();
      return;
    }
    if (params.keySet().contains("cancel"))
    {
      com.google.android.gms.internal.ads.n2_2 client = (com.google.android.gms.internal.ads.n2_2)adView.v0();
      com.google.android.gms.internal.ads.x_2 pageLoadListener = client.r;
      if (pageLoadListener != null) {
        pageLoadListener.a(com.google.android.gms.internal.ads.y_2.DELAY_PAGE_LOAD_CANCELLED_AD);
      }
      // On cancel, the listener in r, when present, is given DELAY_PAGE_LOAD_CANCELLED_AD before M
      // is set, z() runs and q is destroyed.
      client.M = true;
      client.z();
      client.q.destroy();
    }
  }
}
