/*
 * Bundles many small callback implementations into one class. Each constructor stores a single
 * target object together with a kind code. Each interface method casts target to the type its kind
 * implies and acts on it. Methods serving several kinds switch on kind, with the default branch
 * handling one remaining kind. Single-purpose methods cast without checking kind. A holder must
 * therefore only be used through the interfaces that match its constructor, because any other
 * pairing fails with a ClassCastException when called.
 */
package ads.core;

import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.view.View;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.internal.zzs;

import java.io.File;
import java.security.interfaces.ECPrivateKey;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class DispatchHolder
  implements FutureListener, ImageLoadCallback, EngineSessionCallback, EngineFailureCallback, AdClickHandler, ListenerNotifier, zzl, FileSource, MessageDelivery, RequestNotifier, ResponseCallback, zzf, AsyncRequestFunction, FutureSupplier, ViewFactory
{
  /**
   * Values 0 to 28 are assigned one per constructor, so the number alone tells which type target
   * holds.
   */
  public final int kind;
  /**
   * The type of this object is fixed by the constructor used, and methods cast it without further
   * checks.
   */
  public final Object target;
  
  public DispatchHolder(KeyMaterial keyMaterial)
  {
    kind = 2;
    target = keyMaterial;
  }
  
  public DispatchHolder(AdSettings settings)
  {
    kind = 0;
    target = settings;
  }
  
  public DispatchHolder(File file)
  {
    kind = 3;
    target = file;
  }
  
  public DispatchHolder(MessageHandler handler)
  {
    kind = 4;
    target = handler;
  }
  
  public DispatchHolder(EngineRequest request)
  {
    kind = 5;
    target = request;
  }
  
  public DispatchHolder(com.google.android.gms.internal.ads.f2_2 future)
  {
    kind = 6;
    target = future;
  }
  
  public DispatchHolder(ViewTracker tracker)
  {
    kind = 7;
    target = tracker;
  }
  
  public DispatchHolder(com.google.android.gms.internal.ads.v2_2 owner)
  {
    kind = 8;
    target = owner;
  }
  
  public DispatchHolder(AdMetadata metadata)
  {
    kind = 9;
    target = metadata;
  }
  
  public DispatchHolder(com.google.android.gms.internal.ads.s1_2 request)
  {
    kind = 10;
    target = request;
  }
  
  public DispatchHolder(ImageWebViewTask task)
  {
    kind = 11;
    target = task;
  }
  
  public DispatchHolder(TimedAdController controller)
  {
    kind = 12;
    target = controller;
  }
  
  public DispatchHolder(JsDispatcher dispatcher)
  {
    kind = 13;
    target = dispatcher;
  }
  
  public DispatchHolder(com.google.android.gms.internal.ads.l1_2 source)
  {
    kind = 14;
    target = source;
  }
  
  public DispatchHolder(DatabaseRecord record)
  {
    kind = 15;
    target = record;
  }
  
  public DispatchHolder(ViewCreator creator)
  {
    kind = 16;
    target = creator;
  }
  
  public DispatchHolder(DelayedBannerLoader loader)
  {
    kind = 17;
    target = loader;
  }
  
  public DispatchHolder(com.google.android.gms.internal.ads.m2_2 adView)
  {
    kind = 18;
    target = adView;
  }
  
  public DispatchHolder(AdEventHub hub)
  {
    kind = 19;
    target = hub;
  }
  
  public DispatchHolder(ResponseParser parser)
  {
    kind = 20;
    target = parser;
  }
  
  public DispatchHolder(AppEvent event)
  {
    kind = 21;
    target = event;
  }
  
  public DispatchHolder(LoaderConfig config)
  {
    kind = 22;
    target = config;
  }
  
  public DispatchHolder(com.google.android.gms.internal.ads.f5_2 holder)
  {
    kind = 23;
    target = holder;
  }
  
  public DispatchHolder(JSONObject json)
  {
    kind = 24;
    target = json;
  }
  
  public DispatchHolder(PendingMessage message)
  {
    kind = 25;
    target = message;
  }
  
  public DispatchHolder(store.EntryStore entryStore)
  {
    kind = 26;
    target = entryStore;
  }
  
  public DispatchHolder(ECPrivateKey privateKey)
  {
    kind = 27;
    target = privateKey;
  }
  
  public DispatchHolder(LoadCompletionHandler handler)
  {
    kind = 1;
    target = handler;
  }
  
  /**
   * Kind 17 activates the delivered banner. Kind 8 formats the delivered URL into a list of URLs
   * through owner.w and pings them with mode 2 when zzr.zzI(owner.q) is true and 1 otherwise. Kind
   * 1 notifies the handler's listener. The default stores the value as a LoadedAd on the f5_2
   * target.
   */
  public void onSuccess(Object value)
  {
    int i = kind;
    switch (i)
    {
    default: 
      LoadedAd ad = (LoadedAd)value;
      // Setting w and calling notifyLoaded run under the target's monitor, the same lock handle()
      // takes to clear w, so the two cannot interleave.
      synchronized ((com.google.android.gms.internal.ads.f5_2)target)
      {
        ((com.google.android.gms.internal.ads.f5_2)target).w = ad;
        ((com.google.android.gms.internal.ads.f5_2)target).w.notifyLoaded();
        return;
      }
    case 17: 
      ((BannerAd)value).activate();
      return;
    case 8: 
      String url = (String)value;
      com.google.android.gms.internal.ads.v2_2 owner = (com.google.android.gms.internal.ads.v2_2)target;
      List<String> urls = owner.w.format(owner.u, owner.v, false, "", url, owner.v.urls);
      zzs.zzc();
      owner.x.ping(urls, true != zzr.zzI(owner.q) ? 1 : 2);
      return;
    case 1: 
      Boolean loaded = (Boolean)value;
      ((LoadCompletionHandler)target).listener.notifyComplete();
      return;
    }
  }
  
  /**
   * Kind 28 holds a new LinkedHashMap whose initial capacity is computed by f_2.o(expectedSize).
   */
  public DispatchHolder(int expectedSize)
  {
    kind = 28;
    target = new LinkedHashMap<>(com.google.android.gms.internal.ads.f_2.o(expectedSize));
  }
  
  /**
   * Creates an entry from the template and adds it to the store. It returns what the store's get
   * yields for that entry rather than the created instance itself.
   */
  public StoredEntry fetchOrCreate(EntryTemplate template)
  {
    StoredEntry entry = ((store.EntryStore)target).create(template);
    ((store.EntryStore)target).add(entry);
    return (StoredEntry)((store.EntryStore)target).get(entry);
  }
  
  /**
   * 0 maps to 2, 1 maps to 1, and anything else maps to 3. A missing field is read as -1 and so
   * also gives 3, as does {"media_type": 5}.
   */
  public int getMediaType()
  {
    int i = ((JSONObject)target).optInt("media_type", -1);
    if (i != 0)
    {
      if (i != 1) {
        return 3;
      }
      return 1;
    }
    return 2;
  }
  
  /**
   * Looks up the request service through the target's provider t on every call. It passes
   * Binder.getCallingUid(), which gives the sender's UID inside an incoming binder transaction and
   * this process's own UID otherwise.
   */
  public FutureResult fetch(com.google.android.gms.internal.ads.s1_2 request)
  {
    return ((AdRequestService)((InstanceProvider)((com.google.android.gms.internal.ads.l1_2)target).t).get()).requestAd(request, Binder.getCallingUid());
  }
  
  /**
   * The four report methods differ only in event type, callback name and, for failures, error
   * code. All of them go through dispatchEvent, so they need a kind 13 holder wrapping a
   * JsDispatcher.
   */
  public void reportCreationFailure(long id)
  {
    AfmaEvent event = new AfmaEvent("creation");
    event.id = id;
    event.callbackName = "nativeObjectNotCreated";
    dispatchEvent(event);
  }
  
  public void reportInterstitialFailure(long id, int errorCode)
  {
    AfmaEvent event = new AfmaEvent("interstitial");
    event.id = id;
    event.callbackName = "onAdFailedToLoad";
    event.errorCode = errorCode;
    dispatchEvent(event);
  }
  
  public void reportRewardedFailure(long id, int errorCode)
  {
    AfmaEvent event = new AfmaEvent("rewarded");
    event.id = id;
    event.callbackName = "onRewardedAdFailedToLoad";
    event.errorCode = errorCode;
    dispatchEvent(event);
  }
  
  public void reportRewardedShowFailure(long id, int errorCode)
  {
    AfmaEvent event = new AfmaEvent("rewarded");
    event.id = id;
    event.callbackName = "onRewardedAdFailedToShow";
    event.errorCode = errorCode;
    dispatchEvent(event);
  }
  
  /**
   * The event is serialized once, and the same string is both logged and handed to the dispatcher.
   */
  public void dispatchEvent(AfmaEvent event)
  {
    String str = AfmaEvent.serialize(event);
    AdLog.log("Dispatching AFMA event on publisher webview: ".concat(String.valueOf(str)));
    ((JsDispatcher)target).dispatch(str);
  }
  
  /**
   * Kinds 1 and 8 ignore failures. Any other kind treats target as a DelayedBannerLoader and maps
   * the throwable to a LoadError using the loader's resolved error mappings. It then sends a
   * FailureEvent with a second argument of 0 to the listener and reports the error code.
   */
  public void onFailure(Throwable error)
  {
    int i = kind;
    switch (i)
    {
    case 1: 
    case 8: 
      return;
    default: 
      LoadError loadError = com.google.android.gms.internal.ads.y6_2.f(error, ((DelayedBannerLoader)target).adConfig.resolve().errorMappings);
      ((AdListenerDispatcher)((DelayedBannerLoader)target).listener).dispatch(new FailureEvent(loadError, 0));
      ErrorReporter.report(loadError.code, error, "DelayedBannerAd.onFailure");
      return;
    }
  }
  
  /**
   * Kind 13 dispatches the initialize event, and kind 6 fails the f2_2 future with an
   * EngineException. The default clears w on the f5_2 target under its lock.
   */
  public void handle()
  {
    int i = kind;
    switch (i)
    {
    default: 
      synchronized ((com.google.android.gms.internal.ads.f5_2)target)
      {
        ((com.google.android.gms.internal.ads.f5_2)target).w = null;
        return;
      }
    case 13: 
      dispatchEvent(new AfmaEvent("initialize"));
      return;
    case 6: 
      ((com.google.android.gms.internal.ads.f2_2)target).b(new EngineException("Cannot get Javascript Engine"));
      return;
    }
  }
  
  /**
   * Kind 18 forwards to the view's zzK(). Every other kind treats target as an AdEventHub and
   * passes onAdClicked to its click event dispatch.
   */
  public void zzb()
  {
    int i = kind;
    switch (i)
    {
    default: 
      ((AdEventHub)target).clickEvents().dispatch(AdClickListener::onAdClicked);
      return;
    case 18: 
      ((com.google.android.gms.internal.ads.m2_2)target).zzK();
      return;
    }
  }
  
  /**
   * Works with zzbC on the controller's timer, holding the timer's lock throughout. If v is
   * already set, the call does nothing, so repeated calls are harmless.
   */
  public void zzbB()
  {
    com.google.android.gms.internal.ads.a3_2 timer = ((TimedAdController)target).timer;
    synchronized (timer)
    {
      if (timer.v) {
        return;
      }
      if ((timer.w != null) && (!timer.w.isCancelled()))
      {
        timer.w.cancel(true);
        // Taken only when w exists and is not yet cancelled. For example, t = 5000 and s.b() =
        // 3200 leave u = 1800. Otherwise u becomes -1.
        timer.u = (timer.t - timer.s.b());
      }
      else
      {
        timer.u = -1L;
      }
      timer.v = true;
    }
  }
  
  /**
   * Acts only after zzbB has set v. A0 is called with u only when u is positive and w was
   * cancelled. A u of -1 skips A0 but still clears v.
   */
  public void zzbC()
  {
    com.google.android.gms.internal.ads.a3_2 timer = ((TimedAdController)target).timer;
    synchronized (timer)
    {
      if (timer.v)
      {
        if ((timer.u > 0L) && (timer.w.isCancelled())) {
          timer.A0(timer.u);
        }
        timer.v = false;
      }
    }
  }
  
  /**
   * Each call fires the impression events first and then the view events.
   */
  public void zzc()
  {
    ((AdEventHub)target).impressionEvents().fire();
    ((AdEventHub)target).viewEvents().fire();
  }
  
  /**
   * Kinds 21, 10 and 9 hand the held event, request or metadata to the listener passed as value.
   * Kind 5 opens a new session on the supplied engine and completes the request's future with it.
   * The default gives the pending message's payload and name to the receiver passed as value.
   */
  public void accept(Object value)
  {
    int i = kind;
    switch (i)
    {
    default: 
      PendingMessage message = (PendingMessage)target;
      MessageReceiver receiver = (MessageReceiver)value;
      receiver.receive((com.google.android.gms.internal.ads.p5_2)message.payload, message.name);
      return;
    case 21: 
      AppEvent appEvent = (AppEvent)target;
      ((AppEventListener)value).onAppEvent(appEvent);
      return;
    case 10: 
      com.google.android.gms.internal.ads.s1_2 request = (com.google.android.gms.internal.ads.s1_2)target;
      ((RequestListener)value).onRequest(request);
      return;
    case 9: 
      AdMetadata metadata = (AdMetadata)target;
      ((MetadataListener)value).onMetadata(metadata);
      return;
    case 5: 
      JsEngine engine = (JsEngine)value;
      zze.zza("Getting a new session for JS Engine.");
      PendingRequest pending = (EngineRequest)target;
      JsSession session = engine.newSession();
      ((com.google.android.gms.internal.ads.f2_2)pending.future).a(session);
      return;
    }
  }
  
  /**
   * Stores the held record using the supplied database and always returns null.
   */
  public Object apply(Object value)
  {
    DatabaseRecord record = (DatabaseRecord)target;
    AdDatabase.store((SQLiteDatabase)value, record);
    return null;
  }
  
  /**
   * Any throwable from the factory, errors included, is wrapped in CreationException, so callers
   * handle a single checked type.
   */
  public CreatedView build()
    throws CreationException
  {
    ViewCreator creator = (ViewCreator)target;
    try
    {
      return creator.factory.create();
    }
    catch (Throwable e)
    {
      throw new CreationException(e);
    }
  }
  
  /**
   * Returns f_2.b(null) on every call, whatever the kind.
   */
  public FutureResult getFuture()
  {
    return com.google.android.gms.internal.ads.f_2.b(null);
  }
  
  /**
   * On success the task completes with its stored result. On failure it fails with a LoadException
   * carrying code 1.
   */
  public void onLoaded(boolean success)
  {
    ImageWebViewTask task = (ImageWebViewTask)target;
    if (success)
    {
      task.complete(task.result);
      return;
    }
    task.fail(new LoadException(1, "Image Web View failed to load."));
  }
  
  public void zza(View view) {}
  
  /**
   * Valid only on a holder built with the File constructor.
   */
  public File getFile()
  {
    return (File)target;
  }
}
