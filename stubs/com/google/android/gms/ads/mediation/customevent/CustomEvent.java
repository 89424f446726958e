// Stand-in, not the vendor's code.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
