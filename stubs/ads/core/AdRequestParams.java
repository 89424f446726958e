// Stand-in, not the vendor's code.
package ads.core;

import android.os.Bundle;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

public class AdRequestParams {
    public final Bundle adapterExtras = new Bundle();
    public void addNetworkExtras(NetworkExtras extras) {
    }
    public void addCustomEventExtrasBundle(Class<? extends CustomEvent> cls, Bundle bundle) {
    }
}
