/*
 * Keeps app-wide state in static fields that any screen can read or write: ad unit ids, config
 * flags, remote addresses, the server lists that ServerListTask fills, connection timing and the
 * two handlers that task messages. An instance adds a thin SharedPreferences wrapper. Each of its
 * getters and setters first re-obtains the default preferences from its own context argument when
 * the prefs field is null, then reads or writes.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.calvirex.freevpn.api.IPLocation;

import java.util.ArrayList;

import model.Server;

public class AppConfig {

    // Singleton
    public static AppConfig instance;
    /**
     * Default SharedPreferences for the context given to the constructor. The helpers below fetch
     * it again from their context argument if it is null.
     */
    public SharedPreferences prefs;

    // ---- Ad & app flags ----
    public static String splashAppOpenUnitPath = "/0000000,00000000000/ExampleNetwork/com.calvirex.freevpn_livetalk_openapp_1";
    public static String appOpenUnitPath = "/0000000,00000000000/ExampleNetwork/com.calvirex.freevpn_livetalk_openapp";
    public static String interstitialUnitPath = "/0000000,00000000000/ExampleNetwork/com.calvirex.freevpn_livetalk_interstitial";
    public static String interstitialAdId = "ca-app-pub-0000000000000000/0000000001";
    public static String nativeUnitPath = "/0000000,00000000000/ExampleNetwork/com.calvirex.freevpn_livetalk_native";
    public static String nativeAdId = "ca-app-pub-0000000000000000/0000000002";

    public static String nativeAltUnitPath = "/0000000,00000000000/ExampleNetwork/com.calvirex.freevpn_livetalk_native";
    public static String nativeAltAdId = "ca-app-pub-0000000000000000/0000000002";
    public static String bannerUnitPath = "/0000000,00000000000/ExampleNetwork/com.calvirex.freevpn_livetalk_banner";
    public static String bannerAdId = "ca-app-pub-0000000000000000/0000000003";

    /**
     * These are static, so the shown-ad flags and the byte counters below last for the whole
     * process and are shared by every screen.
     */
    public static boolean splashAdShown = false;
    public static boolean interstitialAdShown = false;

    public static long uploadBytes;
    public static long downloadBytes;

    // ---- Config flags ----
    public static String fullStatusFlag = "no";
    /**
     * Like fullStatusFlag above, these flags are strings holding "yes" or "no" in their defaults,
     * not booleans.
     */
    public static String exitFlag = "no";
    public static String adsEnabledFlag = "yes";
    public static String debugFlag = "no";

    public static String updateLink = "";

    // ---- Remote addresses ----
    public static String serverListUrl = "https://api.example:2105/vpnservers/v2/";
    public static String ipUrl = "https://api.ipgeolocation.io/getip/";
    public static String ipInfoUrl = "https://api.ipgeolocation.io/ipgeo/";
    public static String adSettingsUrl = "https://api.example:2105/adsettings/";

    // ---- Server data ----
    public static ArrayList<Server> serverList = new ArrayList<>();
    /**
     * allServers holds every parsed server: USA first, then Canada and Singapore, then the rest.
     * serverList ends up holding only the one server ServerListTask picks at random.
     * ServerListTask clears both at the start of each fetch.
     */
    public static ArrayList<Server> allServers = new ArrayList<>();

    public static long connectStartTime = 0L;
    public static boolean connectInProgress = false;

    public static IPLocation currentLocation = null;


    // ---- UI state ----
    public static boolean rateDialogDismissed = false;
    public static int fullScreenCounter = 0;

    // ---- Connect state ----
    public static boolean notifyConnected = false;

    // ---- Handlers ----
    public static Handler mainHandler = new Handler();
    /**
     * Both handlers are built with the no-argument constructor when the class loads, so they post
     * to the looper of the thread that first touches AppConfig. ServerListTask sends what=1 to
     * mainHandler when a fetch ends, and what=2 to connectHandler when notifyConnected is set.
     */
    public static Handler connectHandler = new Handler();

    // ---- Constructor ----
    public AppConfig(Context context) {
        // Binds the wrapper to the default SharedPreferences for the context's package.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- Singleton logic ----
    public static AppConfig getInstance() {
        // Returns the static field as it stands, which is null until something assigns it.
        return instance;
    }

    // ---- Network helper ----
    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when an active network exists and reports itself both available and
        // connected. Any exception, such as a null ConnectivityManager, is printed and gives
        // false.
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            return cm.getActiveNetworkInfo() != null &&
                    cm.getActiveNetworkInfo().isAvailable() &&
                    cm.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // ---- SharedPreferences helpers ----
    public boolean getBoolean(Context context, String key) {
        // A missing key reads as false, 0 or "" in the three getters, so a stored value equal to
        // that default cannot be told apart from an absent key.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs.getBoolean(key, false);
    }

    public int getInt(Context context, String key) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs.getInt(key, 0);
    }

    public String getString(Context context, String key) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs.getString(key, "");
    }

    public void putBoolean(Context context, String key, boolean value) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // commit blocks until the write finishes, and its boolean result is not passed back to the
        // caller.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(Context context, String key, int value) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putString(Context context, String key, String value) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
