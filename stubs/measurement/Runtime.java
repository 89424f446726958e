// Stand-in, not the vendor's code.
package measurement;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.b_2;
import events.ResultListener;
import java.util.ArrayList;

public class Runtime {
    public b_2 r() {
        return null;
    }
    public Utils B() {
        return null;
    }
    public static class Utils {
        public void C(ResultListener listener, ArrayList<Bundle> list) {
        }
    }
}
