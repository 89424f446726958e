/*
 * Builds and shows an alert dialog for a message when run. isError picks an Error or Info title,
 * and neutralOnly chooses between a single Dismiss button and a Learn More plus Dismiss pair.
 */
package app.ads.internal;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogRunnable implements java.lang.Runnable {
  public final Context context;
  public final String message;
  public final boolean isError;
  public final boolean neutralOnly;

  public AlertDialogRunnable(Context context, String message, boolean isError, boolean neutralOnly) {
    this.context = context;
    this.message = message;
    this.isError = isError;
    this.neutralOnly = neutralOnly;
  }

  @Override
  public final void run() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message);
    if (isError) {
      builder.setTitle("Error");
    } else {
      builder.setTitle("Info");
    }
    if (neutralOnly) {
      builder.setNeutralButton("Dismiss", null);
    } else {
      // Learn More gets a LearnMoreClickListener holding this runnable, which reads the context
      // stored here.
      builder.setPositiveButton("Learn More", new LearnMoreClickListener(this));
      builder.setNegativeButton("Dismiss", null);
    }
    builder.create().show();
  }
}
