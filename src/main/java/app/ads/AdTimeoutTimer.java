/*
 * Counts down for the given time, then calls c on the holder's AdManager interstitialAd with the
 * holder's activity. Ticks do nothing, so only the end of the countdown acts.
 */
package app.ads;

import android.os.CountDownTimer;

public class AdTimeoutTimer extends CountDownTimer {
    public AdTimeoutTimer(final InterstitialLoadHandler holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        this.holder.adManager.interstitialAd.c(this.holder.activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public final InterstitialLoadHandler holder;
}
