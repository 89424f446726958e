/*
 * Robolectric tests of the ad flow as seen from StartAct: the interstitial gate of
 * InterstitialAdManager, the fallback to ExtraInterstitialAds, the app-open ad on return to the
 * foreground, and the single retry of banners and native ads with fallback ids. Each test starts
 * from Host.reset, which sets working unit paths, threshold 0, at most four shows and a 5000 ms
 * interval. Tests then empty ids to force failures. Time moves only through Host.idle, so
 * cooldowns and delayed lifecycle events pass only when a test idles.
 */
package com.calvirex.freevpn;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.AppConfig;
import app.ui.BannerAdHelper;
import app.ui.ExtraInterstitialAds;
import app.ui.InterstitialAdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        // The ad managers keep static state that would otherwise carry over from the previous
        // test.
        Host.reset();
    }

    private static StartAct startScreen() {
        // setup() runs create, start and resume. Idling 0 ms then runs the main-looper tasks those
        // steps posted.
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        Host.idle(0);
        return start;
    }

    private static void request(StartAct start) {
        InterstitialAdManager.showAd(start, "test");
        // The looper is drained so the request's posted work finishes before the asserts.
        Host.idle(0);
    }

    @Test
    public void interstitialGateFirstShowThresholdCooldownAndDisabledMode() {
        // With threshold 1, the trace below shows that one skipped request is not enough to pass
        // the gate, and that shows stop at 2.
        InterstitialAdManager.showThreshold = 1;
        InterstitialAdManager.maxAdShows = 2;
        StartAct start = startScreen();
        request(start);                                 // first show passes without the gate
        assertEquals(1, InterstitialAdManager.adShowCount);
        assertTrue(InterstitialAdManager.cooldownActive);
        request(start);
        request(start);                                 // over the threshold, but in the cooldown
        assertEquals(1, InterstitialAdManager.adShowCount);
        // 5000 ms equals adShowIntervalMs from Host.reset, so the cooldown timer fires during this
        // idle.
        Host.idle(5000);
        assertFalse(InterstitialAdManager.cooldownActive);
        request(start);
        assertEquals(2, InterstitialAdManager.adShowCount);
        Host.idle(5000);
        request(start);                                 // one request is not over the threshold
        assertEquals(2, InterstitialAdManager.adShowCount);
        request(start);                                 // adShowCount reached maxAdShows
        assertEquals(2, InterstitialAdManager.adShowCount);
        // The last two requests were both turned away, and both count in skipCounter.
        assertEquals(2, InterstitialAdManager.skipCounter);
    }

    @Test
    public void failedInterstitialFallsBackToExtraSlotWhichReloadsAfterFailing() {
        // Empty ids make the primary load fail at startup, which moves to the extra slot. Its id
        // is empty too, so that load fails as well.
        AppConfig.interstitialUnitPath = AppConfig.interstitialAdId = "";
        StartAct start = startScreen();
        assertTrue(InterstitialAdManager.adFailed);
        assertTrue(ExtraInterstitialAds.loadFailed);    // the primary failed, then the extra slot too
        // Only the extra slot's id is restored; the primary still has no ad.
        AppConfig.interstitialAdId = "/unit/extra";
        request(start);                                 // nothing to show: the extra slot reloads
        assertFalse(InterstitialAdManager.hasShownAd);
        assertNull(InterstitialAdManager.interstitialAd);
        assertNotNull(ExtraInterstitialAds.interstitialAd);
        request(start);
        assertTrue(Host.logged("Extra_ADS_show"));
        assertTrue(InterstitialAdManager.hasShownAd);
        assertTrue(InterstitialAdManager.cooldownActive);
        // After the extra ad is shown, the app-open flag is clear again.
        assertFalse(AppOpenManagerNew.isShowingAd);
    }

    private static void backgroundAndBack(ActivityController<StartAct> controller) {
        // Idling 1000 ms between stop and restart lets the process lifecycle's delayed stop event
        // go out before the app comes back.
        controller.pause().stop();
        Host.idle(1000);
        controller.restart().resume();
        Host.idle(0);
    }

    @Test
    public void appOpenAdShowsWhenAppReturnsToForeground() {
        ActivityController<StartAct> controller = Robolectric.buildActivity(StartAct.class).setup();
        Host.idle(0);
        AppOpenAd loaded = AppOpenManagerNew.appOpenAd;
        assertNotNull(loaded);

        // A set flag must make the return to the foreground do nothing: the loaded ad is kept and
        // no show is logged.
        AppOpenManagerNew.isShowingAd = true;           // e.g. an interstitial is on screen
        backgroundAndBack(controller);
        assertSame(loaded, AppOpenManagerNew.appOpenAd);
        assertFalse(Host.logged("Open_ADS_onAdShowed"));

        AppOpenManagerNew.isShowingAd = false;
        backgroundAndBack(controller);
        assertTrue(Host.logged("Open_ADS_onAdShowed"));
        assertFalse(AppOpenManagerNew.isShowingAd);
        assertNotNull(AppOpenManagerNew.appOpenAd);
        assertNotSame(loaded, AppOpenManagerNew.appOpenAd); // the shown ad was replaced by a new load
    }

    @Test
    public void bannersAndNativeAdsRetryOnceWithTheFallbackId() {
        // The banner has no usable id at all. The native ad has an empty unit path but keeps
        // nativeAdId for its retry.
        AppConfig.bannerUnitPath = AppConfig.bannerAdId = "";
        AppConfig.nativeUnitPath = "";
        StartAct start = startScreen();
        FrameLayout bannerBox = start.findViewById(R.id.ad_view_container);
        assertEquals(0, bannerBox.getChildCount());    // one retry, no more; each failed view is taken out
        assertNotNull(start.nativeAd);                  // loaded from the fallback id
        assertEquals(View.VISIBLE, start.adPlaceholder.getVisibility());
        assertEquals(View.GONE, start.adCardView.getVisibility());
        assertEquals(1, start.adPlaceholder.getChildCount());

        // Now only the fallback banner id is usable, so the helper's load with "" fails and its
        // retry succeeds. The box starts hidden to prove that the helper shows it.
        AppConfig.bannerAdId = "/unit/banner";
        FrameLayout box = new FrameLayout(start);
        FrameLayout loading = new FrameLayout(start);
        box.setVisibility(View.GONE);
        BannerAdHelper.loadBannerAd(start, box, loading, "");
        Host.idle(0);
        assertEquals(1, box.getChildCount());           // the retry's view in place of the failed one
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
