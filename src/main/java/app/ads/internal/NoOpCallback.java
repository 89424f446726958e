/*
 * Serves as zzbl, m4.d_2 and d60 at once, and ignores its int argument.
 */
package app.ads.internal;

import com.google.android.gms.ads.internal.util.zzbl;

import ads.core.d60;

/**
 * Callback that does nothing.
 */
public class NoOpCallback implements
    zzbl<Void>,
    m4.d_2,
    d60
{
  public NoOpCallback(int i) {}

  @Override
  public void zza_4() {}
}
