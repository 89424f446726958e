// Stand-in for the OpenVPN engine's starter (not served here): it checks that the config names a
// remote, then starts a tunnel.VpnManager.Tunnel, which reports its states; nothing connects. A
// config with auth-user-pass needs a user and password, or the tunnel fails its AUTH step.
package vpn;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import tunnel.VpnManager;

public class VpnStarter {

    public static void start(Context context, String config, String name, String user, String password)
            throws RemoteException {
        boolean hasRemote = false;
        boolean needsAuth = false;
        for (String line : config.split("\n")) {
            if (line.trim().split("\\s+")[0].equals("remote")) {
                hasRemote = true;
            }
            if (line.trim().equals("auth-user-pass")) {
                needsAuth = true;
            }
        }
        if (!hasRemote) {
            throw new RemoteException("config has no remote");
        }
        if (VpnManager.process != null) {
            VpnManager.process.destroy();
        }
        boolean authenticated = !needsAuth || !TextUtils.isEmpty(user) && !TextUtils.isEmpty(password);
        VpnManager.Tunnel tunnel = new VpnManager.Tunnel(context.getApplicationContext(), authenticated);
        VpnManager.process = tunnel;
        VpnManager.service = tunnel;
        tunnel.start();
    }
}
