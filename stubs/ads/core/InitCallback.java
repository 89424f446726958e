// Stand-in, not the vendor's code.
package ads.core;

import android.os.RemoteException;

public interface InitCallback {
    void onFailure(String message) throws RemoteException;
}
