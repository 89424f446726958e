/*
 * Test helpers beyond the reset. They point the app's URLs at a local ApiStubServer and switch the
 * network on or off. They drive time in two ways: idle advances the main looper's clock, while
 * waitFor and waitForStart poll with real sleeps until HTTP replies arrive.
 */
package com.calvirex.freevpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.calvirex.freevpn.Onliegetdata.GetadsKey;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;
import app.ui.AppConfig;
import app.ui.BannerAdHelper;
import app.ui.ExtraInterstitialAds;
import app.ui.InterstitialAdManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: resets the app's process-wide state (Robolectric keeps statics between tests), waits, network on/off. */
final class Host {
    /**
     * The same key both starts the server and is stored by pointAt, so the app decrypts with what
     * the server encrypted with.
     */
    static final String KEY = "test-key";

    static void reset() throws Exception {
        // A fresh AppConfig on the application replaces the instance an earlier test used.
        AppConfig.instance = new AppConfig(RuntimeEnvironment.getApplication());
        AppConfig.serverList.clear();
        AppConfig.allServers.clear();
        AppConfig.notifyConnected = AppConfig.connectInProgress = false;
        AppConfig.debugFlag = "no";
        AppConfig.exitFlag = "no";
        AppConfig.updateLink = "";
        AppConfig.interstitialAdShown = false;
        // Non-empty unit paths let ad loads succeed. Tests set them to "" to force failures.
        AppConfig.interstitialUnitPath = AppConfig.interstitialAdId = "/unit/inter";
        AppConfig.bannerUnitPath = AppConfig.bannerAdId = "/unit/banner";
        AppConfig.nativeUnitPath = AppConfig.nativeAdId = "/unit/native";
        AppConfig.appOpenUnitPath = AppConfig.splashAppOpenUnitPath = "/unit/appopen";
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.showThreshold = InterstitialAdManager.skipCounter = InterstitialAdManager.adShowCount = 0;
        // AdsTest idles against 4 shows and 5000 ms.
        InterstitialAdManager.maxAdShows = 4;
        InterstitialAdManager.adShowIntervalMs = 5000;
        InterstitialAdManager.fallbackTriggered = InterstitialAdManager.adFailed = false;
        InterstitialAdManager.hasShownAd = InterstitialAdManager.cooldownActive = false;
        ExtraInterstitialAds.interstitialAd = null;
        ExtraInterstitialAds.loadFailed = false;
        SplashOpenAds.appOpenAd = null;
        SplashOpenAds.app = null;
        SplashOpenAds.isLoadingAd = SplashOpenAds.isAdDismissed = SplashOpenAds.isPaused = false;
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.app = null;
        AppOpenManagerNew.isShowingAd = false;
        GetadsKey.isloaded_adsid = false;
        StartAct.bannerRetried = StartAct.nativeRetried = BannerAdHelper.bannerRetried = false;
        freshProcessLifecycle();
        online(true);
    }

    /** The splash also starts the server list: it gets the stand-in's key, so it can decrypt it. */
    static void pointAt(ApiStubServer api) {
        // commit() writes synchronously, so the key is in place before the splash reads it.
        prefs().edit().putString("Key", KEY).commit();
        // Retrofit base URLs must end in "/", hence the trailing slash.
        AppConfig.adSettingsUrl = api.baseUrl() + "adsettings/";
        AppConfig.serverListUrl = api.baseUrl() + "vpnservers/v2/";
    }

    /** Starts the stand-in for the IP lookups, with no location known yet. */
    static ApiStubServer ipApi() throws IOException {
        ApiStubServer api = ApiStubServer.start(KEY);
        AppConfig.ipUrl = api.baseUrl() + "getip/";
        AppConfig.ipInfoUrl = api.baseUrl() + "ipgeo/";
        // Null makes screens and IpFetchTask look the location up instead of using a cached one.
        AppConfig.currentLocation = null;
        return api;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** ProcessLifecycleOwner is one per process: clear its counters and observers left by earlier tests. */
    static void freshProcessLifecycle() throws Exception {
        // Reflection on private androidx fields: a renamed field makes set() throw and every reset
        // fail. Zero counters with both sent flags true is the state of a process with no started
        // activity, and a new registry drops earlier observers.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        set(owner, "mRegistry", new LifecycleRegistry(owner));
        // Runs the library's start-up provider again so the fresh owner is hooked to the
        // application's activity callbacks, as on app start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    static void online(boolean on) {
        online(on ? ConnectivityManager.TYPE_WIFI : -1);
    }

    /** A connected network of this type is the active one; -1 leaves none. */
    static void online(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Subtype 0, available and connected. Null leaves no active network.
        shadowOf(cm).setActiveNetworkInfo(type >= 0 ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void idle(long ms) {
        // Runs every main-looper task due within ms while advancing the clock. idle(0) runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (real time, for HTTP) up to ~8 s, running the main looper and 50 ms of its clock each round. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 20 ms sleep cap the wait at about 8 s of real time. The looper clock moves
        // 50 ms per round, up to 20 s, so app timers fire meanwhile.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            Thread.sleep(20);
            idle(50);
        }
    }

    /** Waits for from to start screen (skipping other starts) and returns that intent. */
    static Intent waitForStart(Activity from, Class<?> screen) throws InterruptedException {
        // An array holds the result because the lambda can capture only effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each call takes one started intent off the queue, so the skipped ones are gone.
            // Intents with no component never match.
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(screen.getName());
        });
        return next[0];
    }

    static boolean logged(String event) {
        // Matches the whole message of any entry logged under that tag.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals(event));
    }
}
