package com.calvirex.freevpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apistub.ApiStubServer;
import app.ui.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, from the manifest, against the API stand-in, and prints the screens
 * it reaches from the splash to the start screen. Run by name: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Every request made in this run goes to this local server.
        ApiStubServer api = ApiStubServer.start("start-key");
        // These URLs have to be set before the splash screen is built, because the splash reads
        // them from there.
        AppConfig.adSettingsUrl = api.baseUrl() + "adsettings/";
        AppConfig.serverListUrl = api.baseUrl() + "vpnservers/v2/";
        // Registers the provider that the manifest would run at process start, so
        // ProcessLifecycleOwner is set up before any screen.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // An installed app is signed; in the host the package gets a certificate here.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // Runs at most 100 rounds. Each round is 50 ms of real time plus 200 ms of main-looper
        // time, so the limit is about 5 s and 20 s. The loop ends quietly if StartAct is never
        // reached; only the printed lines show how far the app got.
        for (int i = 0; i < 100 && !(screen instanceof StartAct); i++) {
            // The real sleep gives work on other threads, such as calls to the server, time to
            // finish.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Gives null while no new screen has been started.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The same intent is passed on, so the next screen gets its extras.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
            }
        }
        api.stop();
    }
}
