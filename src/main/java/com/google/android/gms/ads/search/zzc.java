/*
 * Chained builder whose methods each add one setting and return this. Network extras, mediation
 * adapter extras keyed by the adapter's class name, and custom event extras all go into the
 * AdRequestParams held in a. zzd stores a string in b.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import ads.core.AdRequestParams;

public final class zzc {
  public final AdRequestParams a;

  public String b;

  public zzc() {
    AdRequestParams request = new AdRequestParams();
    this.a = request;
  }

  public final zzc zza(NetworkExtras networkExtras) {
    this.a.addNetworkExtras(networkExtras);
    return this;
  }

  public final zzc zzb(Class<? extends MediationAdapter> cls, Bundle bundle) {
    // A second bundle for the same adapter class replaces the first, because Bundle keys are
    // unique.
    this.a.adapterExtras.putBundle(cls.getName(), bundle);
    return this;
  }

  public final zzc zzc(Class<? extends CustomEvent> cls, Bundle bundle) {
    this.a.addCustomEventExtrasBundle(cls, bundle);
    return this;
  }

  public final zzc zzd(String str) {
    this.b = str;
    return this;
  }
}
