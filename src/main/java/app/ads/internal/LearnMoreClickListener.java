/*
 * Handles the Learn More button of the dialog built by AlertDialogRunnable. On click, it opens a
 * fixed help page through zzr.zzX, using the context stored in that runnable.
 */
package app.ads.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;

public final class LearnMoreClickListener implements android.content.DialogInterface.OnClickListener{
  public final AlertDialogRunnable dialog;
  public LearnMoreClickListener(AlertDialogRunnable alertDialogEvidence) {
    this.dialog = alertDialogEvidence;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String url = "https://support.google.com/dfp_premium/answer/7160685#push";
    Context c = this.dialog.context;
    zzs.zzc();
    zzr.zzX(c, Uri.parse(url));
  }
}
