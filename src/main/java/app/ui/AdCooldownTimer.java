/*
 * Countdown that ends the interstitial cooldown: once the full duration has passed it clears
 * InterstitialAdManager.cooldownActive, and its ticks do nothing.
 */
package app.ui;

import android.os.CountDownTimer;

public class AdCooldownTimer extends CountDownTimer {
    public AdCooldownTimer(long totalDuration, long interval) {
        super(totalDuration, interval);
    }

    @Override
    public void onFinish() {
        InterstitialAdManager.cooldownActive = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
