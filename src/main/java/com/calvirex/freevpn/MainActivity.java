/*
 * Runs the main VPN screen. A switch button connects or disconnects an OpenVPN tunnel using a
 * per-server .ovpn file in the cache directory, and status broadcasts update the labels, timer and
 * traffic counters. A connection goes from toggleVpn through the VpnService consent check (and
 * onActivityResult when consent is asked) to startConnectionFlow, readConfigAndConnect and
 * VpnStarter. "connectionState" broadcasts then reach statusReceiver and handleConnectionState.
 * The chosen server lives in selectedServer and is mirrored as JSON under "MyObject" in default
 * preferences, while the start time, traffic and session figures are shared through AppConfig
 * statics and preferences. The receiver is registered in onResume and removed in onDestroy, and
 * the one-second duration ticker runs between onStart and onStop while connected.
 */
package com.calvirex.freevpn;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.calvirex.freevpn.api.IPLocation;
import com.skyfishjy.library.RippleBackground;

import de.blinkt.openvpn.core.OpenVPNService;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.ui.ActivityClickListener;
import app.ui.AnalyticsLogger;
import app.ui.AppConfig;
import app.ui.ConfigDownloadRunnable;
import app.ui.DialogDismissListener;
import app.ui.ExitAppListener;
import app.ui.InterstitialAdManager;
import app.ui.NativeAdLoadListener;
import app.ui.RateAppClickListener;
import app.ui.SaveDefaultServerRunnable;
import app.ui.ServerListTask;

import model.Server;
import tunnel.VpnManager;
import vpn.VpnStarter;

/**
 * Implements the IP lookup callbacks. IpFetchTask runs in onCreate and again on each CONNECTED
 * state, and it ends in onSuccess or onFailure, which read the address from
 * AppConfig.currentLocation rather than from the task itself.
 */
public class MainActivity extends AppCompatActivity implements IpFetchTask.IpFetchListener {

    /**
     * Request code for the system VPN consent screen; onActivityResult continues to
     * startConnectionFlow when that screen returns RESULT_OK. Code 2 is used separately for the
     * country picker.
     */
    private static final int START_VPN_PROFILE = 1;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView menuIcon;
    public LinearLayout shareAppLayout, rateLayout, privacyLayout;
    public RippleBackground rippleView;
    public LinearLayout selectCountryLayout;
    public LinearLayout connectedInfoLayout;
    public TextView selectedCountryText;
    public TextView logText;
    public TextView ipAddressText;
    public ImageView switchButton;
    public TextView durationText, byteInText, byteOutText;
    public Animation pulseAnimation;
    /**
     * The server to connect to. startConnectionFlow and readConfigAndConnect dereference it, so it
     * must be non-null before either runs. It is filled from the first entry of
     * AppConfig.serverList, from the country picker result, or from the "MyObject" preference on
     * CONNECTED.
     */
    public Server selectedServer;
    public Dialog disconnectDialog;
    public Dialog exitDialog;
    public FrameLayout tempBigLayout, adPlaceholder;
    public CardView adCard;
    public NativeAd nativeAd;

    /**
     * Display height in pixels, read in onCreate before the exit dialog is built, because the
     * dialog's spacer is sized to one fifth of it.
     */
    public int screenHeight;
    public Space spacer;

    // Load the VPN thread class and create the OpenVPN service instance up front
    {
        Object vpnProcess = VpnManager.process;
        new OpenVPNService();
    }

    /**
     * Set true as soon as VpnStarter.start returns in readConfigAndConnect, before the tunnel
     * reports CONNECTED. It is cleared by stopVpn or the DISCONNECTED state, and toggleVpn uses it
     * to choose between connecting and disconnecting.
     */
    public boolean connected = false;
    public boolean downloadInProgress = false;

    // Updates the connection duration every second while connected
    public class DurationTicker implements Handler.Callback {
        /**
         * Redraws the elapsed time and re-posts message 100 to timerHandler one second later, so a
         * single message keeps the clock running. Once connected is false it returns without
         * re-posting, and the loop stays stopped until onStart or a CONNECTED state sends message
         * 100 again.
         */
        @Override
        public boolean handleMessage(Message msg) {
            MainActivity a = MainActivity.this;
            if (!a.connected) return false;
            // A zero start time means no connect has been recorded in this process, so the time
            // stored in preferences is used. If none is stored, the current time is used and the
            // display starts at 00:00:00.
            if (AppConfig.connectStartTime == 0L) {
                AppConfig.connectStartTime = PreferenceManager.getDefaultSharedPreferences(a)
                        .getLong("vpn_start_connect_time", System.currentTimeMillis());
            }
            long millis = System.currentTimeMillis() - AppConfig.connectStartTime;
            if (a.durationText != null) {
                // Worked example: millis = 3,725,000 gives 1 hour, 62 − 60 = 2 minutes and 3,725 −
                // 3,720 = 5 seconds, shown as 01:02:05. Hours are not wrapped, so 25 hours shows
                // as 25:00:00.
                a.durationText.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
            }
            a.timerHandler.sendEmptyMessageDelayed(100, 1000L);
            return false;
        }
    }

    // Opens the disconnect summary screen
    public class DisconnectLauncher implements Runnable {
        @Override
        public void run() {
            // Opens DisconnectActivity with the session duration in "duration" and the last known
            // public IP in "Ip". It is posted 500 ms after the disconnect confirmation, after
            // stopVpn has run.
            Intent i = new Intent(MainActivity.this, DisconnectActivity.class);
            i.putExtra("duration", totalTime);
            IPLocation loc = AppConfig.currentLocation;
            if (loc != null) {
                String ip = loc.ip;
                if (ip != null && !ip.isEmpty()) {
                    i.putExtra("Ip", ip);
                } else {
                    i.putExtra("Ip", "0.0.0.0");
                }
            }
            MainActivity.this.startActivity(new Intent(i));
        }
    }

    // Opens the connected screen unless the activity is paused
    public class ConnectedLauncher implements Runnable {
        @Override
        public void run() {
            // Posted 300 ms after a user-started connection reaches CONNECTED. The static paused
            // flag, set in onPause and cleared in onResume, keeps it from opening
            // ConnectedActivity when this screen is no longer in front.
            if (!MainActivity.paused) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, ConnectedActivity.class));
            }
        }
    }

    /**
     * Static, so it is shared by every instance of the activity. onResume leaves it true while the
     * exit dialog is showing, which also suppresses ConnectedLauncher.
     */
    public static boolean paused = false;
    // prevent duplicate fallback ad requests
    public static boolean bannerFallbackTried = false;
    /**
     * Per instance, unlike the static banner flag, so each new activity gets one native fallback
     * attempt.
     */
    public boolean nativeFallbackTried = false;
    /**
     * Latest counters from the last status broadcast. saveSessionData formats them when the user
     * confirms a disconnect.
     */
    public long downloadBytes, uploadBytes;
    /**
     * Created during construction, so it belongs to the main thread's looper; message 100 drives
     * DurationTicker.
     */
    public Handler timerHandler = new Handler(new DurationTicker());
    /**
     * Filled from the duration label when the user confirms a disconnect, then stored by
     * saveSessionData and passed on by DisconnectLauncher.
     */
    public String totalTime;
    /**
     * When true, a disconnect goes through the confirmation dialog and then DisconnectActivity.
     * When false, toggleVpn stops the tunnel directly with only a toast. The first CONNECTED after
     * a user-started connect sets it false.
     */
    public boolean disconnectPending = false;
    /**
     * Set by readConfigAndConnect after a successful start and consumed by the first CONNECTED
     * state. Only that first CONNECTED shows the toast, stores the start time and opens
     * ConnectedActivity.
     */
    public boolean connectPending = false;

    /**
     * Picks the largest binary unit whose value is strictly above 1 and prints it with one decimal
     * using DecimalFormat in the default locale. For 1,536 bytes vl is 1.5, giving "1.5 KB".
     * Exactly 1,024 bytes gives vl = 1.0, which is not above 1, so the result is "1024.0 Bytes".
     * Zero gives "0.0 Bytes".
     */
    public static String formatBytes(long byteCount) {
        final int kb = 1024;
        double vl = byteCount / ((double) kb);
        double vm = vl / ((double) kb);
        double vg = vm / ((double) kb);
        double vt = vg / ((double) kb);
        final DecimalFormat formatter = new DecimalFormat("0.0");
        if (vt > 1) {
            return formatter.format(vt).concat(" TB");
        } else if (vg > 1) {
            return formatter.format(vg).concat(" GB");
        } else if (vm > 1) {
            return formatter.format(vm).concat(" MB");
        } else if (vl > 1) {
            return formatter.format(vl).concat(" KB");
        } else {
            return formatter.format(byteCount).concat(" Bytes");
        }
    }

    //Connect btn Initialisation
    public final void toggleVpn() {
        // Connects when connected is false and disconnects otherwise. The connect path needs a
        // network, then VPN consent, then a selected server; a missing server is taken from
        // AppConfig.serverList, or the list is fetched first. The disconnect path either asks for
        // confirmation, when disconnectPending is true, or stops the tunnel at once.
        if (!connected) {
            if (AppConfig.isNetworkAvailable(this)) {
                // The pulse and ripple start before consent or download so the user sees activity
                // while waiting. CONNECTED, NONETWORK and RECONNECTING stop them again.
                switchButton.startAnimation(pulseAnimation);
                rippleView.startRippleAnimation();

                // prepare returns an intent only while this app lacks VPN permission, and the flow
                // then resumes in onActivityResult with START_VPN_PROFILE. A null result means
                // permission is already held.
                Intent vpnIntent = VpnService.prepare(this);
                if (vpnIntent != null) {
                    startActivityForResult(vpnIntent, START_VPN_PROFILE);
                } else {
                    if (selectedServer != null) {
                        // The same runOnUiThread wrapper is used in each branch of
                        // onActivityResult that starts the flow.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startConnectionFlow(MainActivity.this);
                            }
                        });

                    } else {
                        // With no server chosen, the first server of the loaded list becomes the
                        // default and is saved as JSON under "MyObject". The method then returns
                        // without connecting, so a further press is needed to start the tunnel.
                        if (selectedServer == null) {
                            ArrayList<Server> listLoader = AppConfig.serverList;
                            if (listLoader != null && !listLoader.isEmpty()) {
                                selectedServer = AppConfig.serverList.get(0);
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                                SharedPreferences.Editor editor = prefs.edit();
                                Gson gson = new Gson();
                                String json = gson.toJson(selectedServer);
                                editor.putString("MyObject", json);
                                editor.commit();
                                return;
                            }
                        }
                        // With no server list loaded, notifyConnected is set and ServerListTask is
                        // started with this activity. The handler installed in onResume clears the
                        // flag when it handles message 2.
                        AppConfig.notifyConnected = true;
                        new ServerListTask(this).execute();
                    }
                }
            } else {
                Toast.makeText(this, "No internet connection !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The positive button records the duration, saves the session, stops the VPN and opens
            // DisconnectActivity after 500 ms; the neutral button only closes the dialog. The
            // dialog is not cancelable, so one of the two buttons must be used.
            if (disconnectPending) {
                final Dialog dialog = new Dialog(this, R.style.dialog);
                disconnectDialog = dialog;
                disconnectDialog.setContentView(R.layout.dialog_delete);
                disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView btnnegative = disconnectDialog.findViewById(R.id.tv_neutral);
                btnnegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                TextView btpositive = disconnectDialog.findViewById(R.id.tv_positive);
                btpositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        try {
                            // totalTime must be set before saveSessionData, which stores it, and
                            // before DisconnectLauncher, which passes it on.
                            totalTime = durationText.getText().toString();
                            Toast.makeText(MainActivity.this, "VPN Disconnect Successfully", Toast.LENGTH_SHORT).show();
                            App.mFirebaseAnalytics.logEvent("MainActi_VPN_Disconnect_Successfully", new Bundle());
                            // Saved while downloadBytes and uploadBytes still hold the counts from
                            // the last status broadcast.
                            saveSessionData();
                            stopVpn();
                            // Clearing the flag means later disconnects in this activity go
                            // straight through stopVpn without the dialog, unless the flag is set
                            // again.
                            if (disconnectPending) {
                                disconnectPending = false;
                                new Handler().postDelayed(new MainActivity.DisconnectLauncher(), 500);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                disconnectDialog.setCancelable(false);
                if (disconnectDialog == null || !disconnectDialog.isShowing()) {
                    disconnectDialog.show();
                }
            } else if (stopVpn()) {
                // Without the dialog, the toast appears only when stopVpn reports success.
                Toast.makeText(this, "Disconnect Successfully!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Tells the OpenVPN service to disconnect and then destroys the VpnManager process. If either
     * step throws, the error is logged to analytics, connected keeps its old value and false is
     * returned. A true result means both calls completed, not that the DISCONNECTED state has
     * arrived.
     */
    public boolean stopVpn() {
        try {
            VpnManager.service.disconnect();
            VpnManager.process.destroy();
            connected = false;
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_stopVpn");
            return false;
        }
        return true;
    }

    /**
     * Looks for the server's config at <cacheDir>/<server name>.ovpn. If the file is absent,
     * ConfigDownloadRunnable is posted to run after 1,500 ms; otherwise the file is read and the
     * tunnel started at once. selectedServer must be non-null, because its name is read without a
     * check.
     */
    public static void startConnectionFlow(MainActivity activity) {
        File folder = new File(activity.getCacheDir() + "/");
        String v = activity.selectedServer.name;
        File file = new File(folder + "/" + v + ".ovpn");
        if (!file.exists()) {
            new Handler().postDelayed(new ConfigDownloadRunnable(activity), 1500);
        } else {
            activity.readConfigAndConnect();
        }
    }


    /**
     * Maps an OpenVPN state string to UI updates. It is fed by statusReceiver and, once in
     * onCreate, by the state stored in OpenVPNService.U. A null or unlisted state changes nothing.
     * AUTH and WAIT keep the busy animations running, NONETWORK and RECONNECTING stop them, and
     * only CONNECTED and DISCONNECTED change connected, make the switch clickable and clear
     * AppConfig.connectInProgress.
     */
    public void handleConnectionState(String state) {
        if (state != null) {
            switch (state) {
                case "AUTH":
                    rippleView.startRippleAnimation();
                    switchButton.startAnimation(pulseAnimation);
                    logText.setText("Authenticating..");
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Toast_Authenticating__");
                    break;
                case "WAIT":
                    rippleView.startRippleAnimation();
                    switchButton.startAnimation(pulseAnimation);
                    logText.setText("Connecting..");
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Toast_Connecting__");
                    break;
                case "NONETWORK":
                    rippleView.stopRippleAnimation();
                    pulseAnimation.cancel();
                    logText.setText("No Network");
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Toast_No_Network__");
                    break;
                case "RECONNECTING":
                    rippleView.stopRippleAnimation();
                    pulseAnimation.cancel();
                    logText.setText("Reconnecting..");
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Toast_Reconnecting__");
                    break;
                case "CONNECTED":
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Click_CONNECTED");
                    switchButton.setClickable(true);
                    switchButton.setSelected(true);
                    connected = true;
                    connectedInfoLayout.setVisibility(View.VISIBLE);
                    pulseAnimation.cancel();
                    rippleView.stopRippleAnimation();
                    logText.setText("Connected");
                    // Each CONNECTED starts a new IP lookup, whose result arrives in onSuccess or
                    // onFailure.
                    new IpFetchTask(MainActivity.this).execute();
                    // Starts the duration ticker, which re-posts itself every second while
                    // connected stays true.
                    timerHandler.sendEmptyMessage(100);
                    SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(this);
                    // The server saved under "MyObject" takes priority over selectedServer. With
                    // nothing saved, the default "" makes Gson return null, so the current
                    // selectedServer is kept. If that is also null, requireNonNull throws a
                    // NullPointerException.
                    String json = pref1.getString("MyObject", "");
                    Gson gson1 = new Gson();
                    Server savedServer = gson1.fromJson(json, Server.class);
                    if (savedServer != null) {
                        selectedServer = savedServer;
                    }
                    Objects.requireNonNull(selectedServer);
                    selectedCountryText.setText(selectedServer.name);
                    AppConfig.connectInProgress = false;
                    // Only the first CONNECTED after readConfigAndConnect gets past this check,
                    // because connectPending is then cleared. Repeated CONNECTED broadcasts, or
                    // the replay from onCreate, only refresh the labels.
                    if (connectPending) {
                        Toast.makeText(MainActivity.this, "Connected Successfully", Toast.LENGTH_SHORT).show();
                        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Connected_Successfully");
                        if (connectPending && connected) {
                            disconnectPending = false;
                            // The start time is kept both in AppConfig and in preferences, so
                            // DurationTicker can recover it when AppConfig.connectStartTime is
                            // zero again.
                            AppConfig.connectStartTime = System.currentTimeMillis();
                            if(PreferenceManager.getDefaultSharedPreferences(this) != null)PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("vpn_start_connect_time", AppConfig.connectStartTime).apply();
                            connectPending = false;
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                            SharedPreferences.Editor editor = prefs.edit();
                            // status and country are written with commit, which writes
                            // synchronously before ConnectedActivity opens 300 ms later.
                            editor.putString("status", "Success");
                            editor.putString("country", selectedServer.name);
                            editor.commit();
                            new Handler().postDelayed(new ConnectedLauncher(), 300);
                        }
                    }
                    break;
                case "DISCONNECTED":
                    switchButton.setClickable(true);
                    switchButton.setSelected(false);
                    connected = false;
                    // Clearing the stored state to "" means a later onCreate replay matches no
                    // case and leaves the fresh screen unchanged.
                    OpenVPNService.U = "";
                    logText.setText("Disconnected");
                    connectedInfoLayout.setVisibility(View.GONE);
                    AppConfig.connectInProgress = false;
                    AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Click_DISCONNECTED");
                    break;
            }
        }
    }

    /**
     * Reads the cached .ovpn file line by line into one string, ending each line with "\n". It
     * hands that string, with the server's name, username and password, to VpnStarter.start. A
     * missing or unreadable file ends in the IOException catch, and an empty file raises a
     * RemoteException that the same catch logs; in both cases nothing starts and the state fields
     * stay unchanged. The reader is closed in finally on every path, including the early return.
     */
    public final void readConfigAndConnect() {
        String config = "";
        String filePath = getCacheDir() + "/" + selectedServer.name + ".ovpn";
        BufferedReader in = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            in = new BufferedReader(inputStreamReader);
            String line;
            while ((line = in.readLine()) != null) {
                config = (config + line + "\n");
            }
            in.readLine();

            String name = selectedServer.name;
            String username = selectedServer.username;
            String password = selectedServer.password;
            if (TextUtils.isEmpty(config)) {
                throw new RemoteException("config is empty");
            } else {
                try {
                    // If the start call throws, the method returns before any flag changes, so the
                    // switch stays clickable and connected keeps its value.
                    VpnStarter.start(this, config, name, username, password);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
                logText.setText("Connecting...");
                // connected is set here, before the tunnel reports CONNECTED. The switch is made
                // unclickable until CONNECTED or DISCONNECTED makes it clickable again.
                connected = true;
                connectPending = true;
                AppConfig.connectInProgress = true;
                switchButton.setClickable(false);
            }
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the IP that the lookup task stored in AppConfig.currentLocation. A missing or empty IP
     * leaves the previous label text in place.
     */
    @Override
    public void onSuccess() {
        IPLocation loc = AppConfig.currentLocation;
        if (loc != null && loc.ip != null && !loc.ip.isEmpty()) {
            ipAddressText.setText(loc.ip);
        }
    }

    @Override
    public void onFailure() {
        IPLocation loc = AppConfig.currentLocation;
        if (loc != null && loc.ip != null && !loc.ip.isEmpty()) {
            ipAddressText.setText(loc.ip);
        } else {
            ipAddressText.setText("0.0.0.0");
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so a refused VPN consent or a closed country
     * picker leaves the state as it was. Request code 2 comes from the country picker, and
     * START_VPN_PROFILE from the VPN consent screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            // The picker returns the chosen server as JSON in the "server" extra. The server
            // becomes selectedServer and is committed under "MyObject" first, so the CONNECTED
            // handler later reads this same server. requireNonNull then throws if the JSON was
            // missing or empty.
            String serverJson = data.getStringExtra("server");
            Gson gson = new Gson();
            Server newServer = gson.fromJson(serverJson, Server.class);
            selectedServer = newServer;
            SharedPreferences.Editor spEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            spEditor.putString("MyObject", new Gson().toJson(newServer));
            spEditor.commit();
            Objects.requireNonNull(newServer);
            selectedCountryText.setText(newServer.name);
            // The running tunnel is stopped first so that toggleVpn below takes the connect path.
            // If stopVpn fails, connected stays true and toggleVpn disconnects instead.
            if (connected) {
                stopVpn();
            }
            File folder = new File(getCacheDir() + "/");
            String v = selectedServer.name;
            File file = new File(folder + "/" + v + ".ovpn");
            // With a cached config, toggleVpn repeats the consent check and connects. Without one,
            // the same consent check runs here and startConnectionFlow schedules the download.
            if (file.exists()) {
                toggleVpn();
            } else {
                Intent serverIntent = VpnService.prepare(this);
                if (serverIntent != null) {
                    startActivityForResult(serverIntent, START_VPN_PROFILE);
                } else if (selectedServer != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startConnectionFlow(MainActivity.this);
                        }
                    });

                }
            }
        } else if (requestCode == START_VPN_PROFILE) {
            if (selectedServer != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startConnectionFlow(MainActivity.this);
                    }
                });

            }
        } else if (requestCode == -1) {
            // Request code -1 repeats the consent check and, when permission is already held,
            // starts the connection flow for the current server.
            Intent intent = VpnService.prepare(this);
            if (intent != null) {
                startActivityForResult(intent, START_VPN_PROFILE);
            } else {
                if (selectedServer != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startConnectionFlow(MainActivity.this);
                        }
                    });

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Only a back press with the drawer closed clears state
        // and shows the interstitial, then the exit dialog after 500 ms.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Clears the static app-open ad reference before the interstitial is shown.
            SplashOpenAds.appOpenAd = null;
            InterstitialAdManager.showAd(this, "MainActivity_back");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (exitDialog != null) {
                        exitDialog.show();
                    }
                }
            }, 500);
        }
        // Logged on every back press, whether the press closed the drawer or started the exit
        // flow.
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_onBackPressed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        App.mFirebaseAnalytics.logEvent("MainActi_onCreate", new Bundle());
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        menuIcon = findViewById(R.id.d_icon);
        shareAppLayout = findViewById(R.id.d_share_app);
        privacyLayout = findViewById(R.id.d_privacy);
        rateLayout = findViewById(R.id.d_rate);
        rippleView = findViewById(R.id.ripple_effct);
        selectCountryLayout = findViewById(R.id.select_contry);
        connectedInfoLayout = findViewById(R.id.d_lay);
        selectedCountryText = findViewById(R.id.selected_country_name);
        logText = findViewById(R.id.logTv);
        ipAddressText = findViewById(R.id.tv_ip_address);
        switchButton = findViewById(R.id.sWidgetSwitchBtn);
        durationText = findViewById(R.id.tv_duration);
        byteInText = findViewById(R.id.byteInTv);
        byteOutText = findViewById(R.id.byteOutTv);
        // The traffic and duration panel stays hidden until a CONNECTED state makes it visible.
        connectedInfoLayout.setVisibility(View.GONE);
        InterstitialAdManager.showAd(this, "MainActivity");
        pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.firstanimation);
        // The pulse repeats without end, so it runs until a state handler calls cancel.
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        LinearLayout bannerLayout = findViewById(R.id.ll_banner);
        TextView bannerTxt = findViewById(R.id.banner_txt);
        // The banner loads into ll_banner with the primary unit, and loadBannerAd falls back once
        // to AppConfig.bannerAdId.
        loadBannerAd(this, bannerLayout, bannerTxt, AppConfig.bannerUnitPath);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Read before the exit dialog is built below, because the dialog's spacer uses one fifth
        // of this height.
        screenHeight = displayMetrics.heightPixels;

        // When a server list is already loaded, SaveDefaultServerRunnable runs with this activity
        // after 1,500 ms. onResume also picks the first server as the default when none is set.
        if (selectedServer == null) {
            ArrayList<Server> listLoader = AppConfig.serverList;
            if (listLoader != null && !listLoader.isEmpty()) {
                new Handler().postDelayed(new SaveDefaultServerRunnable(this), 1500);
            }
        }
        // Remove the cached config and show the selected country
        if (selectedServer != null) {
            File folder = new File(getCacheDir() + "/");
            String v = selectedServer.name;
            File file = new File(folder + "/" + v + ".ovpn");
            if (file.exists()) {
                file.delete();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
            Objects.requireNonNull(selectedServer);
            selectedCountryText.setText(selectedServer.name);
        }

        //handle connection state logic
        handleConnectionState(OpenVPNService.U);
        //For Exit Dialog
        try {
            // The exit dialog is built once here and is only shown from onBackPressed. Any
            // exception while it is set up is caught and the rest of onCreate still runs, but
            // listeners after the failing step are not attached.
            exitDialog = new Dialog(this);
            TextView btnnegative, btnext, btnsrate;
            exitDialog.setContentView(R.layout.exit_dialog);
            exitDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setCancelable(false);
            exitDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            exitDialog.setCanceledOnTouchOutside(false);
            btnext = exitDialog.findViewById(R.id.btnext);

            btnsrate = exitDialog.findViewById(R.id.btnrateapp);
            spacer = exitDialog.findViewById(R.id.space);
            ViewGroup.LayoutParams params = spacer.getLayoutParams();
            // Worked example: on a 2,000-pixel-high screen the spacer is 400 pixels tall.
            params.height = screenHeight / 5;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            spacer.setLayoutParams(params);
            tempBigLayout = exitDialog.findViewById(R.id.lytTempBig);
            adPlaceholder = exitDialog.findViewById(R.id.fl_adplaceholder);
            adCard = exitDialog.findViewById(R.id.view1);
            // The native ad area is shown and loaded only when a network is available. Offline the
            // area is hidden and no ad request is made.
            if (AppConfig.isNetworkAvailable(this)) {
                tempBigLayout.setVisibility(View.VISIBLE);
                loadNativeAd(AppConfig.nativeUnitPath);
            } else {
                tempBigLayout.setVisibility(View.GONE);
            }
            btnnegative = exitDialog.findViewById(R.id.btnCancel);
            btnnegative.setOnClickListener(new DialogDismissListener(this));
            btnext.setOnClickListener(new ExitAppListener(this));
            btnsrate.setOnClickListener(new RateAppClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // ActivityClickListener is given this activity and handles presses of the switch.
        switchButton.setOnClickListener(new ActivityClickListener(this)); //Switch button

        selectCountryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SelectContryActivity.class);
                // Request code 2 matches the country-picker branch in onActivityResult.
                startActivityForResult(intent, 2);

                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_To_SelectContry_Intent");
            }
        });
        //For ip address and country
        new IpFetchTask(this).execute();
        //Menu button
        menuIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        //For share app
        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // Builds a plain-text share intent with the app name as subject and a store link
                // made from the package name, and shows it through a chooser.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String appPackageName = null;
                try {
                    appPackageName = App.instance.getApplicationContext().getPackageName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String shareText = "\nDownload Privacy VPN using this app. Download Now\n\n"
                        + "https://play.google.com/store/apps/details?id=" + appPackageName;
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(share, "choose one"));
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Click_share_app");
            }
        });
        //For Rate the app
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // The market: scheme opens the store app. When no app handles that scheme,
                // ActivityNotFoundException falls back to the store web page.
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(webIntent);
                }
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Click_rate");
            }
        });
//          For Privacy policy
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
                String privacyUrl = "https://privacy-policy.example/2019/06/overview-this-privacy-policy-describes.html";
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl));
                MainActivity.this.startActivity(privacyIntent);
                AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_Click_privacy");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onResume registers the receiver again on every resume; this removes every registration.
        timerHandler.removeCallbacksAndMessages(null);
        // Unregister the state receiver from the local broadcast manager
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Static flag read by ConnectedLauncher, set on every pause.
        paused = true;
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_onPause");
    }


    @Override
    public void onResume() {
        super.onResume();
        App.mFirebaseAnalytics.logEvent("MainActi_onResume", new Bundle());
        // Register the state receiver with the local broadcast manager
        // Only "connectionState" broadcasts reach statusReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("connectionState"));
        // Picks the first server as the default when none is chosen and persists it under
        // "MyObject", so a later press of the switch can connect at once.
        if (selectedServer == null) {
            ArrayList<Server> listLoader = AppConfig.serverList;
            if (listLoader != null && !listLoader.isEmpty()) {
                selectedServer = AppConfig.serverList.get(0);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = prefs.edit();
                Gson gson = new Gson();
                String json = gson.toJson(selectedServer);
                editor.putString("MyObject", json);
                editor.commit();
            }
        }
        // paused is cleared unless the exit dialog is showing. While the dialog shows, paused
        // stays true from onPause, so no ConnectedActivity is opened behind it.
        if ((exitDialog != null && !exitDialog.isShowing())) {
            paused = false;
        } else if(exitDialog == null){
            paused = false;
        }
        // A new handler replaces the previous one on every resume, so messages sent through
        // AppConfig.connectHandler act on this activity instance. Message 2 clears
        // notifyConnected, makes sure a server is chosen, then calls toggleVpn if a network is
        // available. Every message is reported as handled.
        AppConfig.connectHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 2) {
                    AppConfig.notifyConnected = false;
                    message.what = 0;
                    if (selectedServer == null) {
                        ArrayList<Server> listLoader = AppConfig.serverList;
                        if (listLoader != null && !listLoader.isEmpty()) {
                            selectedServer = AppConfig.serverList.get(0);
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                            SharedPreferences.Editor editor = prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(selectedServer);
                            editor.putString("MyObject", json);
                            editor.commit();
                        }
                    }
                    if (AppConfig.isNetworkAvailable(MainActivity.this)) {
                        toggleVpn();
                    } else {
                        Toast.makeText(MainActivity.this, "No internet connection !!", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
    }



    @Override
    public void onStart() {
        super.onStart();
        // Restarts the ticker on each start; DurationTicker stops by itself when not connected.
        timerHandler.sendEmptyMessage(100);
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes pending ticks so the duration label is not updated while the activity is
        // stopped.
        timerHandler.removeCallbacksAndMessages(null);
        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_onStop");
    }

    /**
     * Stores the device's ANDROID_ID, the duration text and the formatted download, upload and
     * total traffic in default preferences. commit writes them before stopVpn runs in the
     * disconnect flow. Example: 1,048,576 bytes down and 524,288 up give "1024.0 KB" down, "512.0
     * KB" up and "1.5 MB" total.
     */
    public void saveSessionData() {

        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String totalData = formatBytes(downloadBytes + uploadBytes);
        String downloadData = formatBytes(downloadBytes);
        String uploadData = formatBytes(uploadBytes);
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefsEditor1 = prefs1.edit();
        prefsEditor1.putString("deviceid", deviceID);
        prefsEditor1.putString("total_time", totalTime);
        prefsEditor1.putString("total_data_usage", totalData);
        prefsEditor1.putString("UploadData", uploadData);
        prefsEditor1.putString("DownloadData", downloadData);
        prefsEditor1.commit();
    }

    // Receives OpenVPN status broadcasts
    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        // Handles "connectionState" broadcasts from the registration in onResume. State handling
        // and counter updates sit in separate try blocks, so an exception in one still lets the
        // other run. Missing "myDown" or "myUpload" extras read as 0, so such a broadcast resets
        // the counters and both labels to "0.0 Bytes". Each broadcast replaces the counters rather
        // than adding to them.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final String state = intent.getStringExtra("state");
                handleConnectionState(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                long myDown = intent.getLongExtra("myDown", 0);
                long myUpload = intent.getLongExtra("myUpload", 0);
                uploadBytes = myUpload;
                downloadBytes = myDown;
                byteInText.setText(formatBytes(downloadBytes));
                byteOutText.setText(formatBytes(uploadBytes));
                AppConfig.downloadBytes = downloadBytes;
                AppConfig.uploadBytes = uploadBytes;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Creates an AdView for the given unit, adds it to the container and requests an inline
     * adaptive banner as wide as the screen in dp and at most 100 dp high. For a 1,080-pixel-wide
     * screen at density 3.0, the width is 360 dp.
     */
    public void loadBannerAd(Context context, LinearLayout bannerContainer, TextView messageTxt, String adUnitId) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);

        float density = outMetrics.density;

        float disWidth = outMetrics.widthPixels / density;
        BaseAdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        bannerContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        int adSize = (int) disWidth;
        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adSize, 100));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Try next banner unit once
                bannerContainer.removeView(adView);
                // bannerFallbackTried is static, so the fallback unit is tried once per process.
                // If the fallback also fails, its view is removed as well and the container is
                // left without a banner.
                if (!bannerFallbackTried) {
                    bannerFallbackTried = true;
                    // The fallback adds a new AdView in place of the failed one and uses
                    // AppConfig.bannerAdId.
                    loadBannerAd(context, bannerContainer, messageTxt, AppConfig.bannerAdId);
                }
            }

            @Override
            public void onAdLoaded() {
                // A loaded banner clears the placeholder text in banner_txt.
                messageTxt.setText("");
            }
        });
    }


    /**
     * Requests one native ad for the exit dialog, and NativeAdLoadListener handles a loaded ad. On
     * failure the card is shown, the placeholder hidden and the error code logged, then
     * AppConfig.nativeAdId is tried once per activity instance.
     */
    public final void loadNativeAd(String primaryUnit) {
        AdLoader.Builder builder = new AdLoader.Builder(this, primaryUnit);
        AdLoader adLoader = builder.forNativeAd(new NativeAdLoadListener(MainActivity.this))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        adCard.setVisibility(View.VISIBLE);
                        adPlaceholder.setVisibility(View.GONE);
                        AnalyticsLogger.logEvent(App.mFirebaseAnalytics, "MainActi_exit_GoogleNative_Failed__" + loadAdError.getCode());

                        // Try next native unit once
                        if (!nativeFallbackTried) {
                            nativeFallbackTried = true;
                            loadNativeAd(AppConfig.nativeAdId);
                        }
                    }
                }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }


}
