package app.ads;

import android.app.Activity;
import android.app.Dialog;

/**
 * Load callback of an interstitial. The loaded ad is kept on the AdManager with InterstitialCallback
 * as its full-screen callback; show() puts up the loading dialog and lets AdTimeoutTimer show the
 * ad a second later. The splash's ad is shown as soon as it loads (showOnLoad); a failed splash
 * load lets the splash go on.
 */
public class InterstitialLoadHandler extends d.g.b.a.a.a0.b {
    public final AdManager adManager;
    public final Dialog dialog;
    public final Activity activity;
    public final SplashCallback callback;
    public boolean showOnLoad = true;

    public InterstitialLoadHandler(AdManager adManager, Dialog dialog, Activity activity, SplashCallback callback) {
        this.adManager = adManager;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(d.g.b.a.a.a0.a interstitialAd) {
        adManager.interstitialAd = interstitialAd;
        adManager.interstitialHandler = this;
        interstitialAd.b(new InterstitialCallback(this));
        if (showOnLoad) {
            show();
        }
    }

    @Override
    public void onAdFailedToLoad(d.g.b.a.a.m loadAdError) {
        adManager.interstitialAd = null;
        if (showOnLoad) {
            callback.onSuccess();
        }
    }

    public void show() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
        new AdTimeoutTimer(this, 1000L, 1000L).start();
    }
}
