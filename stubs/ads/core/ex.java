// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.ads.internal.util.zzcb;

public class ex {
    public ex(b1_2 factory, gx callback, a1_2 engine) {
    }
    public ex(b1_2 factory, a1_2 engine, zzcb result) {
    }
}
