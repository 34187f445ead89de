/*
 * Chooses what the splash screen shows once the config has been stored, and then hands control
 * back to the wrapped callback. The Splash_Priority_Inter preference picks an app-open ad, an
 * AdMob interstitial, a Tapdaq interstitial, or nothing. When ads are off, or no branch can run,
 * the splash goes straight on through onSuccess. Failure, status and config callbacks pass through
 * unchanged.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpenManager;

import org.json.JSONObject;

import app.ads.support.PrimaryAdLoader;
import app.banner.AdSdk;
import app.ads.support.SecondaryAdLoader;

public class SplashCallbackImpl implements SplashCallback{
    public final SplashLaunchParams params;
    
    public SplashCallbackImpl(SplashLaunchParams splashLaunchParams) {
        params = splashLaunchParams;
    }

    @Override
    public void onFailure(String error) {
        this.params.callback.onFailure(error);
    }

    /**
     * Does nothing, so a retry reported through this object has no effect.
     */
    @Override
    public void onRetry() {
    }

    @Override
    public void onStatus(String error) {
        this.params.callback.onStatus(error);
    }

    @Override
    public void onConfig(JSONObject regularAdPlacement) {
        this.params.callback.onConfig(regularAdPlacement);
    }

    @Override
    public void onSuccess() {
        // The AdManager is set up before anything reads its static status fields or prefs.
        AdManager.getInstance(this.params.splashActivity).init(this.params.splashActivity);
        ADS_SplashActivity splashActivity = this.params.splashActivity;
        // With ads on, both loaders are started with "Fail" before an interstitial is chosen.
        if (AdManager.adsStatus != 0) {
            PrimaryAdLoader.load(splashActivity, "Fail");
            SecondaryAdLoader.load(splashActivity, "Fail");
        }

        // An empty string stands for an AppOpenID preference that was never set, which turns off
        // the second Beta branch.
        String appOpenId = AdManager.prefs.getString("AppOpenID", "");
        if (AdManager.adsStatus != 0) {
            // equalsIgnoreCase also accepts "beta". This branch needs a non-empty splash ad unit
            // id passed in the launch params and a live connection.
            if (AdManager.prefs.getString("Splash_Priority_Inter", "").equalsIgnoreCase("Beta") && !this.params.adUnitId.isEmpty() && ADS_SplashActivity.hasInternet(this.params.splashActivity)) {
                ADS_SplashActivity splash = this.params.splashActivity;
                // When the app-open ad is ready, the splash continues on both outcomes of showing
                // it.
                if (splash.appOpenReady) {
                    splash.appOpenManager.showAdIfAvailable(new AppOpenManager.AdCallback() {

                        @Override
                        public void onFailure(String adError) {
                            SplashCallbackImpl.this.params.callback.onSuccess();
                        }

                        @Override
                        public void onSuccess() {
                            SplashCallbackImpl.this.params.callback.onSuccess();
                        }
                    });
                    // Returning here skips the line below, so appOpenPending stays false once the
                    // ad has been shown.
                    return;
                }
                // The ad is not ready yet, so it is only marked as pending and this method calls
                // no callback here.
                splash.appOpenPending = true;
            } else if (AdManager.prefs.getString("Splash_Priority_Inter", "").equalsIgnoreCase("Beta") && !appOpenId.isEmpty() && ADS_SplashActivity.hasInternet(this.params.splashActivity)) {
                ADS_SplashActivity splash = this.params.splashActivity;
                splash.appOpenPending = true;
                splash.loadAd(this.params.activity, this.params.callback);
            } else if (AdManager.prefs.getString("Splash_Priority_Inter", "").equalsIgnoreCase("AMInter") && ADS_SplashActivity.hasInternet(this.params.splashActivity)) {
                AdManager manager = AdManager.getInstance(this.params.splashActivity);
                Activity activity = this.params.activity;
                SplashCallback callback = this.params.callback;
                if (AdManager.adsStatus != 0) {
                    Dialog dialog = AdManager.loadingDialog(activity);
                    String adId;
                    // adIdMode 2 always uses the "First" fixed AdMob interstitial id. Any other
                    // mode takes the next id from the rotation.
                    if (AdManager.adIdMode == 2) {
                        adId = manager.getFixedAdId("Admob", "I", "First");
                    } else {
                        adId = manager.getNextAdId("Admob", "I");
                    }
                    // If AdMob is off or no id is found, the splash goes on without an ad.
                    if (AdManager.admobStatus == 1 && !adId.isEmpty()) {
                        manager.interstitialId = adId;
                        // The id is stored on the manager before the load, and the
                        // InterstitialLoadHandler carries the dialog and callback so the outcome
                        // can continue the splash.
                        d.g.b.a.a.a0.a.a(activity, adId, new d.g.b.a.a.f_2(new d.g.b.a.a.f_2.a()), new InterstitialLoadHandler(manager, dialog, activity, callback));
                    } else {
                        callback.onSuccess();
                    }
                }
            } else if (!AdManager.prefs.getString("Splash_Priority_Inter", "").equalsIgnoreCase("TapdaqInter") || !ADS_SplashActivity.hasInternet(this.params.splashActivity)) {
                this.params.callback.onSuccess();
            } else {
                AdManager manager = AdManager.getInstance(this.params.splashActivity);
                Activity activity = this.params.activity;
                SplashCallback callback = this.params.callback;
                // The Tapdaq interstitial is requested only when ads are on and tapdaqStatus is 1;
                // otherwise the splash goes on.
                if (AdManager.adsStatus != 0 && AdManager.tapdaqStatus == 1) {
                    // The placement tag defaults to an empty string when the preference is
                    // missing.
                    AdSdk.getInstance().loadAd(activity, AdManager.prefs.getString("tabdaq_placement_tag", ""), manager.new TapdaqInterstitialListener(callback));
                } else {
                    callback.onSuccess();
                }
            }
        } else {
            // With adsStatus 0, no ad is tried and the splash continues at once.
            this.params.callback.onSuccess();
        }
    }
}
