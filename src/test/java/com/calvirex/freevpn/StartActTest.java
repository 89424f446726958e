/*
 * Robolectric tests of the start screen StartAct. They check that its start button launches
 * MainActivity and that a back press first shows an interstitial, then later the exit dialog with
 * a native ad. They also click the dialog's cancel, rate and exit buttons, and check that a
 * reopened start screen shows an interstitial only once AppConfig.exitFlag is "yes". The
 * assertions read static fields, so each test relies on Host.reset() to begin from a known state.
 */
package com.calvirex.freevpn;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.AppConfig;
import app.ui.InterstitialAdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so static flags such as InterstitialAdManager.hasShownAd do not
        // carry over from one test to another.
        Host.reset();
    }

    @Test
    public void startOpensMainActivity() {
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        start.startButton.performClick();
        // Robolectric does not launch the activity; the shadow only records the started intent, so
        // the target is read from its component's class name.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsInterstitialThenExitDialogWithCancelRateAndExit() {
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        // Lets work left pending from setup settle before the back press.
        Host.idle(0);
        start.onBackPressed();
        Host.idle(0);
        assertTrue(InterstitialAdManager.hasShownAd);
        // With no delay, the interstitial has shown but the dialog is still hidden; only after
        // Host.idle(500) does it appear.
        assertFalse(start.exitDialog.isShowing());
        Host.idle(500);
        assertTrue(start.exitDialog.isShowing());
        assertTrue(start.adPlaceholder.isShown());      // the native ad loaded into the dialog

        start.exitDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(start.exitDialog.isShowing());
        // Cancel only dismisses the dialog and does not finish the activity.
        assertFalse(start.isFinishing());

        start.onBackPressed();
        Host.idle(500);
        // The dialog is reopened by a second back press before the rate button is clicked.
        start.exitDialog.findViewById(R.id.btnrateapp).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.calvirex.freevpn", rate.getDataString());

        // Exit is clicked on the dialog still open after rating; it closes the dialog and finishes
        // the activity.
        start.exitDialog.findViewById(R.id.btnext).performClick();
        assertFalse(start.exitDialog.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void reopenedStartShowsInterstitialOnlyWhenExitFlagIsYes() {
        Robolectric.buildActivity(StartAct.class).setup();
        Host.idle(0);                                   // the first start screen loads one
        Robolectric.buildActivity(StartAct.class).setup();
        Host.idle(0);
        // With exitFlag left unset, the second start screen shows no interstitial.
        assertFalse(InterstitialAdManager.hasShownAd);
        AppConfig.exitFlag = "yes";
        Robolectric.buildActivity(StartAct.class).setup();
        Host.idle(0);
        assertTrue(InterstitialAdManager.hasShownAd);
    }
}
