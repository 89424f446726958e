// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package com.google.android.gms.internal.ads;

public class i3_2 {
}
