/*
 * Runs one of many unrelated deferred actions, chosen by a kind code that each constructor fixes,
 * so a single Runnable type can be posted to handlers and executors. Each constructor stores its
 * two arguments in target and payload and sets kind. run() switches on kind, casts both fields
 * back to the types that constructor took, and performs the action. Some cases hand work on: case
 * 8 posts a new kind-7 task to load HTML, case 23 may post itself again, and cases 0, 12, 16, 21
 * and 27 onward pass work to executors, queues or continuations.
 */
package app.ads.internal;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.util.zzau;
import com.google.android.gms.ads.internal.util.zzcb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.e7_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import ads.core.ae0;
import ads.core.bc0;
import ads.core.br0;
import ads.core.bz;
import ads.core.cr1;
import ads.core.cx;
import ads.core.dd;
import ads.core.dp;
import ads.core.ea0;
import ads.core.ex;
import ads.core.f60;
import ads.core.fv1;
import ads.core.gx;
import ads.core.h70;
import ads.core.hc1;
import ads.core.hk;
import ads.core.if_;
import ads.core.jl;
import ads.core.jq1;
import ads.core.js1;
import ads.core.nt1;
import ads.core.oa;
import ads.core.ou;
import ads.core.po;
import ads.core.q70;
import ads.core.qv0;
import ads.core.r0_2;
import ads.core.rn0;
import ads.core.sr0;
import ads.core.t50;
import ads.core.t60;
import ads.core.u7_2;
import ads.core.um0;
import ads.core.w50;
import ads.core.ww;
import ads.core.xw;
import ads.core.ye0;
import ads.core.yw;
import ads.core.zj0;
import ads.core.zt1;

import p4.v0_2;

import s4.f4_2;
import s4.h4_2;
import s4.j6_2;
import s4.m5_2;
import s4.n5_2;

public final class DispatchTask implements Runnable {
  /**
   * Across constructors the first argument goes into target in some and into payload in others, so
   * check the constructor before changing the matching case in run().
   */
  public DispatchTask(zzau request, hc1 executor){
    this.kind = 0;
    this.target = request;
    this.payload = executor;
  }

  public DispatchTask(zzr util, Context context) {
    this.kind = 1;
    this.payload = util;
    this.target = context;
  }

  public DispatchTask(f60 adapter, oa data) {
    this.kind = 3;
    this.payload = adapter;
    this.target = data;
  }

  public DispatchTask(f60 adapter, Surface surface) {
    this.kind = 4;
    this.payload = adapter;
    this.target = surface;
  }

  public DispatchTask(dd container, l1_2 callback){
    this.kind = 2;
    this.payload = container;
    this.target = callback;
  }

  /**
   * Kind 22 is set out of numeric order; codes only need to be unique and match a case in run().
   */
  public DispatchTask(c1.a_2 holder, fv1 player) {
    this.kind = 22;
    this.target = holder;
    this.payload = player;
  }

  public DispatchTask(com.google.android.gms.internal.ads.o_2 fetchTask, View adView){
    this.kind = 5;
    this.payload = fetchTask;
    this.target = adView;
  }

  public DispatchTask(n0_2 initStatus,
      OnInitializationCompleteListener onInitializationCompleteListener){
    this.kind = 6;
    this.target = initStatus;
    this.payload = onInitializationCompleteListener;
  }

  public DispatchTask(a1_2 engine, String html){
    this.kind = 7;
    this.target = engine;
    this.payload = html;
  }

  public DispatchTask(b1_2 factory, gx callback){
    this.kind = 8;
    this.target = factory;
    this.payload = callback;
  }

  public DispatchTask(bz adapter, k3.a_2 wrapper){
    this.kind = 10;
    this.payload = adapter;
    this.target = wrapper;
  }

  public DispatchTask(h70 player, String message) {
    this.kind = 11;
    this.target = player;
    this.payload = message;
  }

  public DispatchTask(ae0 owner, ww view){
    this.kind = 9;
    this.target = owner;
    this.payload = view;
  }

  public DispatchTask(ye0 service, Runnable runnable) {
    this.kind = 12;
    this.target = service;
    this.payload = runnable;
  }

  public DispatchTask(zj0 emitter, Object deepLink) {
    this.kind = 13;
    this.target = emitter;
    this.payload = deepLink;
  }

  public DispatchTask(um0 handler, rn0 limit) {
    this.kind = 14;
    this.target = handler;
    this.payload = limit;
  }

  public DispatchTask(br0 receiver, String imgUrl) {
    this.target = receiver;
    this.payload = imgUrl;
    this.kind = 15;
  }

  public DispatchTask(sr0 loader, f2_2 future){
    this.target = loader;
    this.payload = future;
    this.kind = 16;
  }

  public DispatchTask(qv0 controller, m2_2 view){
    this.target = controller;
    this.payload = view;
    this.kind = 17;
  }

  public DispatchTask(cr1 handler, js1 message) {
    this.kind = 20;
    this.target = handler;
    this.payload = message;
  }

  public DispatchTask(nt1 queue, r0_2 request){
    this.kind = 21;
    this.payload = queue;
    this.target = request;
  }

  public DispatchTask(s4.l_2 scheduled, h4_2 header){
    this.kind = 23;
    this.payload = scheduled;
    this.target = header;
  }

  public DispatchTask(f4_2 service, j6_2 appInfo){
    this.kind = 24;
    this.payload = service;
    this.target = appInfo;
  }

  public DispatchTask(m5_2 connection, ComponentName componentName){
    this.kind = 26;
    this.payload = connection;
    this.target = componentName;
  }

  public DispatchTask(l1_2 callback, hk config){
    this.kind = 18;
    this.target = callback;
    this.payload = config;
  }

  public DispatchTask(m8_2 client, e7_2 statement){
    this.kind = 19;
    this.payload = client;
    this.target = statement;
  }

  /**
   * Kind 28 has no case of its own and is handled by the default branch; the widget argument is
   * not stored.
   */
  public DispatchTask(t4.k_2 task, t4.g_2 sourceTask, androidx.appcompat.widget.m_2 widget) {
    this.kind = 28;
    this.payload = task;
    this.target = sourceTask;
  }

  public DispatchTask(t4.k_2 statement, t4.g_2 task){
    this.kind = 27;
    this.payload = statement;
    this.target = task;
  }

  public DispatchTask(AppMeasurementDynamiteService service, v0_2 callback){
    this.kind = 25;
    this.payload = service;
    this.target = callback;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    switch (kind){
      case 0:{
        zzau request = (zzau)this.target;
        ExecutorService executor = (hc1)this.payload;
        // When zze returns false, zzf is called with the same three request fields on this thread;
        // when true, the work goes to the executor as an IndexedTask with code 5.
        if (!zzs.zzm().zze(request.a, request.d, request.e)) {
          zzs.zzm().zzf(request.a, request.d, request.e);
        } else {
          executor.execute(new IndexedTask(request, 5));
        }
        break;
      }
      case 1:{
        // Holding d's monitor while util.e is set means notifyAll wakes threads waiting on d only
        // after the value is stored.
        synchronized (((zzr)this.payload).d) {
          zzr util = (zzr)this.payload;
          Context context = (Context)this.target;
          String userAgent;
          try {
            // Creating a WebView can throw, so any Throwable falls back to zzr.g(), and util.e is
            // still set before waiters are woken.
            userAgent = new WebView(context).getSettings().getUserAgentString();
          } catch (Throwable e) {
            userAgent = zzr.g();
          }
          util.e = userAgent;
          ((zzr)this.payload).d.notifyAll();
        }
        break;
      }
      case 2:{
        ((l1_2)this.target).d();
        dd container = (dd)this.payload;
        // After target's d() has run, container.D is walked by index with size() and valueAt(),
        // calling f() on every stored value.
        int size = container.D.size();
        for (int i = 0; i < size; i++) {
          container.D.valueAt(i).f();
        }
        break;
      }
      case 3:{
        // nothing to do for this kind
        break;
      }
      case 4:{
        if_ player = (if_)((f60)this.payload).s;
        t60 listener = ((q70)player).C;
        if(listener != null)
          listener.zzC();
        break;
      }
      case 5:{
        com.google.android.gms.internal.ads.o_2 fetchTask = (com.google.android.gms.internal.ads.o_2)this.payload;
        View adView = (View)this.target;
        fetchTask.getClass();
        try {
          com.google.android.gms.internal.ads.k_2 content = new com.google.android.gms.internal.ads.k_2(fetchTask.v,fetchTask.w,fetchTask.x,fetchTask.y,fetchTask.z,fetchTask.A,fetchTask.B,fetchTask.E);
          Context context = zzs.zzf().e();
          // With a context and a non-empty fetchTask.C, the view's tag under the resource id named
          // by the dp.N setting is compared with C, and a match returns before any content is
          // built.
          if (context != null && !TextUtils.isEmpty(fetchTask.C))
          {
            int i = context.getResources().getIdentifier((String)jl.d.c.a(dp.N), "id", context.getPackageName());
            String tag = (String)adView.getTag(i);
            if (tag != null && tag.equals(fetchTask.C)) {
              return;
            }
          }
          k0.j_2 counts = fetchTask.a(adView, content);
          content.b();
          // Content is queued only if a count is non-zero and either counts.b or content.k is
          // non-zero. For example, a=3, b=0, k=0 queues nothing, while a=3, b=0, k=2 goes on to
          // the duplicate check.
          if ((counts.a != 0) || (counts.b != 0))
          {
            if ((counts.b != 0) || (content.k != 0)) {
              if (counts.b == 0) {
                // skip content that is already queued
                com.google.android.gms.internal.ads.l_2 queue = fetchTask.t;
                boolean queued;
                // The list is read under queue.r; this duplicate check runs only when counts.b is
                // zero.
                synchronized (queue.r) {
                  queued = ((List)queue.t).contains(content);
                }
                if (queued) {
                  return;
                }
              }
              fetchTask.t.k(content);
            }
          }
        }
        catch (Exception localException)
        {
          // Any exception is logged and reported through p1_2 with the fetch-step tag, and the
          // task ends.
          t50.zzg("Exception in fetchContentOnUIThread", localException);
          b2_2 i = zzs.zzg();
          p1_2.c(i.e, i.f).a(localException, "ContentFetchTask.fetchContent");
          return;
        }
      }
      break;
      case 6:{
        n0_2 status = (n0_2)this.target;
        OnInitializationCompleteListener listener = (OnInitializationCompleteListener)this.payload;
        listener.onInitializationComplete(status.h);
        break;
      }
      case 7:{
        a1_2 engine = (a1_2)this.target;
        // Loads the string into the engine's view as UTF-8 text/html; case 8 posts this kind with
        // a generated page.
        engine.q.loadData((String)this.payload, "text/html", "UTF-8");
        break;
      }
      case 8:{
        b1_2 thiz = (b1_2)this.target;
        gx ajs = (gx)this.payload;
        a1_2 xWebView;
        try {
          Context context = thiz.b;
          w50 versionInfo = thiz.d;

          // If the engine cannot be created, the error is reported and ajs.m() is still called
          // before leaving this case.
          xWebView = new a1_2(context, versionInfo);
        } catch (Throwable throwable) {
          t50.zzg("Error creating webview.", throwable);
          b2_2 i = zzs.zzg();
          p1_2.c(i.e, i.f).a(throwable, "SdkJavascriptFactory.loadJavascriptEngine");
          ajs.m();
          break;
        }
        l1_2 javaScriptNotifier = new l1_2(thiz, ajs, xWebView);
        ea0 webView = xWebView.q.v0();
        bc0 client = new bc0(javaScriptNotifier);
        ((n2_2)webView).x = (client);
        ex loadedListener = new ex(thiz, ajs, xWebView);
        // Handlers are registered for the /jsLoaded and /requestReload messages; the reload
        // listener also holds reloadResult, which gets it as a callback through zzb.
        xWebView.q.X("/jsLoaded", new yw(xWebView, loadedListener));
        zzcb reloadResult = new zzcb<>();
        ex reloadListener = new ex(thiz, xWebView, reloadResult);
        reloadResult.zzb(reloadListener);
        xWebView.q.X("/requestReload", new yw(xWebView, reloadListener));
        // thiz.c is loaded one of three ways. A name ending in .js is wrapped in a minimal page
        // whose script tag points at it, so "engine.js" becomes a page with src="engine.js",
        // loaded by a kind-7 task. Text starting with <html> goes to t3.c_2, and anything else
        // goes to xw with code 1.
        if(thiz.c.endsWith(".js")){
          a1_2.c(new DispatchTask(xWebView, String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>",thiz.c)));
        }else if(thiz.c.startsWith("<html>")){
          a1_2.c(new t3.c_2(xWebView, thiz.c));
        }else{
          a1_2.c(new xw(xWebView, thiz.c, 1));
        }
        // After 60000 ms, a cx task with code 1 runs on zzr.zza for the same engine and ajs.
        zzr.zza.postDelayed(new cx(thiz, ajs, xWebView, 1), 60000L);
        break;
      }
      case 9:{
        ww view = (ww)this.payload;
        // ou.p is registered as the /result handler before zzi() is called.
        view.Z("/result", ou.p);
        view.zzi();
        break;
      }
      case 10:{
        try {
          ((bz)this.payload).a.B(e2_2.a((k3.a_2)this.target));
        } catch (RemoteException e) {
          // A RemoteException from B is logged and dropped without retry.
          t50.zzl("#007 Could not call remote method.", e);
        }
      }
      break;
      case 11:{
        h70 player = (h70)this.target;
        String message = (String)this.payload;
        h2_2 listener = player.v;
        if (listener != null) {
          ((i2_2)listener).h("ExoPlayerAdapter error", message);
        }
        break;
      }
      case 12:{
        ye0 service = (ye0)this.target;
        Runnable task = (Runnable)this.payload;
        try {
          // If service.i.m returns false for the wrapped task or throws RemoteException, the task
          // runs on the current thread instead.
          if(!service.i.m(new k4.b_2<>(task))){
            task.run();
          }
        } catch (RemoteException e) {
          task.run();
        }
        break;
      }
      case 13:{
        zj0 emitter = (zj0)this.target;
        Object key = this.payload;
        try {
          // Any Throwable from the emitter is reported under the EventEmitter.notify tag and
          // logged, not propagated to the running thread.
          emitter.zza_3(key);
        } catch (Throwable th) {
          zzs.zzg().e(th, "EventEmitter.notify");
          zze.zzb("Event emitter exception.", th);
        }
        break;
      }

      case 14:{
        ((um0)this.target).g((rn0)this.payload);
        break;
      }
      case 15:{
        br0 receiver = (br0)this.target;
        receiver.c.a((String)this.payload);
        break;
      }
      case 16:{
        sr0 loader = (sr0)this.target;
        f2_2 future = (f2_2)this.payload;
        // The future is handed to a t3.c_2 task on the loader's own executor i, not processed
        // here.
        loader.i.execute(new t3.c_2(loader, future));
        break;
      }
      case 17:{
        qv0 controller = (qv0)this.target;
        m2_2 view = (m2_2)this.payload;

        // view.t() runs first; K2 is called only when both the controller's stored po and the
        // view's overlay are non-null.
        view.t();
        q2_2 overlay = view.zzh();
        po disPrev = controller.d.a;

        if (disPrev != null && overlay != null) {
          overlay.K2(disPrev);
        }
        break;
      }
      case 18:{
        l1_2 callback = (l1_2)this.target;
        hk config = (hk)this.payload;
        ((e5_2) callback.t).d.o0(config);
        break;
      }
      case 19:{
        m8_2.r((m8_2)this.payload, (e7_2)this.target);
        break;
      }
      case 20:{
        try {
          // A jq1 is logged and rethrown as an unchecked RuntimeException, so it escapes run() on
          // the executing thread.
          cr1.I((js1)this.payload);
        } catch (jq1 e) {
          com.google.android.gms.internal.ads.f_2.k("Unexpected error delivering message on external thread.", e);
          throw new RuntimeException(e);
        }
        break;
      }
      case 21:{
        try {
          ((nt1)this.payload).r.put((r0_2)this.target);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        break;
      }
      case 22:{
        c1.a_2 holder = (c1.a_2)this.target;
        fv1 player = (fv1)this.payload;
        synchronized(player){
        }
        zt1 playable = (zt1)holder.s;
        int loading = u7_2.a;
        playable.b0(player);
        break;
      }

      case 23:{
        h4_2 header = (h4_2)this.target;
        // header.b() always runs. When s4.b_2.b() is true, this same task is posted again through
        // header.c().p; otherwise the pending value in the payload is consumed.
        header.b();
        if(s4.b_2.b()){
          header.c().p(this);
        }else{
          s4.l_2 status = (s4.l_2)this.payload;
          // status.c is read and then cleared, and status.b() runs only if it was non-zero. For
          // example, c=5 becomes 0 and triggers b(), while a later run with c=0 does nothing.
          boolean stat = status.c != 0;
          status.c = (0L);
          if(stat){
            status.b();
          }
        }
        break;
      }
      case 24:{
        f4_2 thiz = (f4_2)this.payload;
        thiz.q.a();
        thiz.q.n((j6_2)this.target);
        break;
      }
      case 25:{
        AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService)this.payload;
        n5_2 measurement = appMeasurementDynamiteService.q.z();
        v0_2 callback = (v0_2)this.target;
        // f() and g() run before o(false) builds the app info, which is posted with the callback
        // as a MeasurementRequestTask through t.
        measurement.f();
        measurement.g();
        j6_2 appInfo = measurement.o(false);
        measurement.t(new MeasurementRequestTask(measurement, appInfo, callback));
        break;
      }
      case 26:{
        n5_2.v(((m5_2)this.payload).c, (ComponentName)this.target);
        break;
      }
      case 27:{
        t4.g_2 then;
        try{
          // The continuation in the payload's s, cast to t4.a_2, is applied to the source task,
          // and its result is another task to chain on.
          then = (t4.g_2)((t4.a_2)((t4.k_2)this.payload).s).b((t4.g_2)target);
        } catch(t4.e_2 e){
          // A t4.e_2 is unwrapped: an Exception cause goes to t.m, and otherwise e itself does.
          // Any other Exception also goes to t.m.
          Throwable throwable = e.getCause();
          if(throwable instanceof Exception){
            ((t4.k_2)this.payload).t.m((Exception) throwable);
            return;
          }else{
            ((t4.k_2)this.payload).t.m(e);
            return;
          }
        } catch (Exception e){
          ((t4.k_2)this.payload).t.m(e);
          return;
        }
        // A null result is passed to c as a NullPointerException failure.
        if(then==null){
          ((t4.k_2)this.payload).c(new NullPointerException("Continuation returned null"));
          return;
        }
        Executor executor = t4.i_2.b;
        t4.k_2 continuation = (t4.k_2)this.payload;
        // The payload is registered on the returned task through c, b and a, each with executor
        // t4.i_2.b.
        then.c(executor, continuation);
        then.b(executor, continuation);
        then.a(executor, continuation);
        break;
      }
      // Kind 28 reaches this branch. Here the continuation is a t4.f_2 applied to the source
      // task's h() value, and failures go to c rather than t.m.
      default:{
        t4.g_2 then;
        try{
          then = ((t4.f_2)((t4.k_2)this.payload).s).a(((t4.g_2)target).h());
        } catch(t4.e_2 e){
          Throwable throwable = e.getCause();
          if(throwable instanceof Exception){
            ((t4.k_2)this.payload).c((Exception) throwable);
            return;
          }else{
            ((t4.k_2)this.payload).c(e);
            return;
          }
        } catch(CancellationException c){
          // A CancellationException leads to t.o() whatever the value of q.
          switch(((t4.k_2)this.payload).q){
            case 1:{
              ((t4.k_2)this.payload).t.o();
              return;
            }
            default:{
              ((t4.k_2)this.payload).t.o();
              return;
            }
          }
        } catch (Exception e){
          ((t4.k_2)this.payload).c(e);
          return;
        }
        if(then==null){
          ((t4.k_2)this.payload).c(new NullPointerException("Continuation returned null"));
          return;
        }
        Executor executor = t4.i_2.b;
        t4.k_2 continuation = (t4.k_2)this.payload;
        then.c(executor, continuation);
        then.b(executor, continuation);
        then.a(executor, continuation);
        break;
      }
    }
  }

  /**
   * Selects the case in run() and is fixed by the constructor used.
   */
  public final int kind;
  /**
   * The type of target and payload depends on kind; run() casts each back to what the matching
   * constructor accepted.
   */
  public final Object target;
  public final Object payload;
}
