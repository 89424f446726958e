// Stand-in, not the vendor's code.
package ads.core;

import com.google.android.gms.internal.ads.p5_2;

public interface MessageReceiver {
    void receive(p5_2 payload, String name);
}
