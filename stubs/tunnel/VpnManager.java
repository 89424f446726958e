// Stand-in for the OpenVPN engine's tunnel (not served here): no tunnel is built. A started Tunnel
// reports WAIT, AUTH and CONNECTED as "connectionState" local broadcasts on the main looper, then
// counter updates every second (a fixed 1 KiB down and 256 B up per second, as no traffic flows)
// until destroy(); a config that asks for auth-user-pass without a user and password ends in
// AUTH_FAILED instead. disconnect() reports DISCONNECTED. OpenVPNService.U follows each state.
package tunnel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.Locale;

public class VpnManager {
    public static Tunnel process;
    public static Tunnel service;

    public static class Tunnel implements Runnable {
        private static final String[] STATES = {"WAIT", "AUTH", "CONNECTED"};
        private static final String[] FAILED = {"WAIT", "AUTH", "AUTH_FAILED"};

        private final Context context;
        private final String[] states;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int step;
        private long down;
        private long up;

        public Tunnel(Context context, boolean authenticated) {
            this.context = context;
            this.states = authenticated ? STATES : FAILED;
        }

        public void start() {
            handler.post(this);
        }

        @Override
        public void run() {
            Intent intent = new Intent("connectionState");
            if (step < states.length) {
                OpenVPNService.U = states[step];
                intent.putExtra("state", states[step]);
            } else {
                long seconds = step - STATES.length + 1;
                down += 1024;
                up += 256;
                intent.putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d",
                        seconds / 3600, seconds / 60 % 60, seconds % 60));
                intent.putExtra("lastPacketReceive", "0");
                intent.putExtra("byteIn", down + " B");
                intent.putExtra("byteOut", up + " B");
                intent.putExtra("myDown", down);
                intent.putExtra("myUpload", up);
            }
            step++;
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            if (states == STATES || step < states.length) {
                handler.postDelayed(this, step < states.length ? 500 : 1000);
            }
        }

        public void disconnect() {
            handler.post(() -> {
                OpenVPNService.U = "DISCONNECTED";
                Intent intent = new Intent("connectionState");
                intent.putExtra("state", "DISCONNECTED");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            });
        }

        public void destroy() {
            handler.removeCallbacks(this);
        }
    }
}
