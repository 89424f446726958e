// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import android.view.View;
import k0.j_2;

public class o_2 {
    public int v;
    public int w;
    public int x;
    public int y;
    public int z;
    public int A;
    public int B;
    public int E;
    public String C;
    public l_2 t;
    public j_2 a(View view, k_2 content) {
        return null;
    }
}
