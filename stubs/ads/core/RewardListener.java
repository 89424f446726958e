// Stand-in, not the vendor's code.
package ads.core;

import android.os.RemoteException;

public interface RewardListener {
    void onAdClicked() throws RemoteException;
}
