/*
 * Routes process lifecycle events to AppOpenManagerNew without reflection. Only a specific
 * ON_START event reaches onStart. When a logger is supplied, its approveCall check must allow the
 * call first.
 */
package com.calvirex.freevpn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerNew_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManagerNew manager;

  public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManagerNew) {
    this.manager = appOpenManagerNew;
  }

  @Override // androidx.lifecycle.GeneratedAdapter
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (!onAny) {
      if (event == Lifecycle.Event.ON_START) {
        if (!hasLogger || logger.approveCall("onStart", 1)) {
          this.manager.onStart();
        }
      }
    }
  }
}
