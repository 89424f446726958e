/*
 * Sends one Firebase Analytics event under the given name, with an empty parameter bundle.
 */
package app.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    public static void logEvent(FirebaseAnalytics analytics, String eventName) {
        analytics.logEvent(eventName, new Bundle());
    }
}
