// Stand-in, not the vendor's code.
package ads.core;

import android.os.RemoteException;

public class bz {
    public Remote a;
    public interface Remote {
        void B(Object wrapper) throws RemoteException;
    }
}
