// Stand-in, not the vendor's code.
package ads.core;

import android.os.RemoteException;

public interface AppEventListener {
    void onAdClicked() throws RemoteException;
    void onAdOpened() throws RemoteException;
    void onAdImpression() throws RemoteException;
    void onAdLeftApplication() throws RemoteException;
    void onVideoPlay() throws RemoteException;
    void onVideoEnd() throws RemoteException;
    void onAppEvent(AppEvent event);
}
