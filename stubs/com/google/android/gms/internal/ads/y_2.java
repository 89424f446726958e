// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public enum y_2 {
    DELAY_PAGE_LOAD_CANCELLED_AD
}
