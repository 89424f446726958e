// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
