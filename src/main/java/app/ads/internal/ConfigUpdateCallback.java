/*
 * Receives config updates and passes the r field of each non-null update, with the stored context
 * and two true flags, to the utility's a method.
 */
package app.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzay;

import ads.core.bn;
import ads.core.hk;

public final class ConfigUpdateCallback extends bn {
  public final zzay utility;
  public final Context context;

  public ConfigUpdateCallback(zzay utility, Context context) {
    this.utility = utility;
    this.context = context;
  }

  @Override
  public final void u(hk configUpdate) {
    if (configUpdate == null)
      return;
    utility.a(context, configUpdate.r, true, true);
  }
}
