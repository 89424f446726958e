// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

import android.os.RemoteException;

public interface InitCallback {
    void onFailure(String message) throws RemoteException;
}
