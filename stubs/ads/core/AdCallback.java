// Stand-in, not the vendor's code.
package ads.core;

import android.os.RemoteException;

public interface AdCallback {
    void onError(ErrorInfo error) throws RemoteException;
    void onErrorCode(int code) throws RemoteException;
    void onAdOpened() throws RemoteException;
    void onAdPresented() throws RemoteException;
    void onAdImpression() throws RemoteException;
}
