// Stand-in, not the vendor's code.
package ads.core;

import android.content.Context;
import java.util.List;
import wrapper.WrappedObject;

public class AdapterHolder {
    public Adapter adapter;
    public interface Adapter {
        void initialize(WrappedObject<Context> context, InitCallback callback, List configs);
    }
}
