// Stand-in, not the vendor's code.
package ads.core;

import android.os.RemoteException;

public interface ListenerAction<T> {
    void run(T listener) throws RemoteException;
}
