// Stand-in, not the vendor's code.
package ads.core;

import android.os.RemoteException;

public class ye0 {
    public Remote i;
    public interface Remote {
        boolean m(k4.b_2<?> task) throws RemoteException;
    }
}
