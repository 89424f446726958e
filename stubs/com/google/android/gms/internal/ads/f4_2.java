// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import ads.core.AdRequestParams;

public class f4_2 {
    public AdRequestParams s;
    public android.os.Bundle t;
}
