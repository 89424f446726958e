/*
 * Loads a banner ad by filling a fresh session builder with the task's stored collaborators plus
 * the per-call request data, building it, and running the loader it produces. The collaborators
 * are fixed at construction and shared by every startLoad call. Only the request data and extras
 * vary between calls.
 */
package ads.core;

import android.os.Bundle;
import android.view.ViewGroup;

public final class BannerLoadTask
  extends AdLoadTask<BannerAd>
{
  public final com.google.android.gms.internal.ads.r2_2 adContext;
  public final com.google.android.gms.internal.ads.f4_2 requestFactory;
  public final DispatchHolder listener;
  public final AdCallbacks callbacks;
  public final com.google.android.gms.internal.ads.i3_2 tokenProvider;
  public final com.google.android.gms.internal.ads.a3_2 timer;
  public final ViewGroup container;
  
  public BannerLoadTask(com.google.android.gms.internal.ads.r2_2 adContext, com.google.android.gms.internal.ads.f4_2 requestFactory, DispatchHolder listener, AdCallbacks callbacks, com.google.android.gms.internal.ads.i3_2 tokenProvider, com.google.android.gms.internal.ads.a3_2 timer, ViewGroup container)
  {
    this.adContext = adContext;
    this.requestFactory = requestFactory;
    this.listener = listener;
    this.callbacks = callbacks;
    this.tokenProvider = tokenProvider;
    this.timer = timer;
    this.container = container;
  }
  
  /**
   * Each call takes a new session from adContext.l() and wraps the stored factory, timer and
   * container in new modules. It then passes the loader's own prepare() result to load, so
   * preparation always runs before loading.
   */
  public final FutureResult<BannerAd> startLoad(AdRequestParams requestData, Bundle extras)
  {
    BannerSessionBuilder session = adContext.l();
    com.google.android.gms.internal.ads.f4_2 requestFactory_ = requestFactory;
    // requestFactory is the stored instance, so s and t are written on it in place. A later
    // startLoad call overwrites the values set by an earlier one.
    requestFactory_.s = requestData;
    requestFactory_.t = extras;
    session.requestModule = new RequestModule(requestFactory_);
    session.eventListener = callbacks;
    session.dispatchHolder = listener;
    session.tokenProvider = tokenProvider;
    session.timerModule = new TimerModule(timer);
    session.containerModule = new ContainerModule(container);
    ResultLoader<BannerAd> loader = session.build().loader();
    return loader.load(loader.prepare());
  }
}
