// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

public class i3_2 {
}
