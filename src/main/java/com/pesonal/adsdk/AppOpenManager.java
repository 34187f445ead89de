package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;

/**
 * Loads and shows the app-open ad, a full-screen ad of the ad SDK.
 */
public class AppOpenManager {

    public interface AdCallback {
        void onFailure(String adError);

        void onSuccess();
    }

    public final Context context;
    public final String adUnitId;
    public d.g.b.a.a.a0.a appOpenAd;

    public AppOpenManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * callback may be null when nobody waits for the load.
     */
    public void load(final AdCallback callback) {
        d.g.b.a.a.a0.a.a(context, adUnitId, new d.g.b.a.a.f_2(new d.g.b.a.a.f_2.a()), new d.g.b.a.a.a0.b() {
            @Override
            public void onAdLoaded(d.g.b.a.a.a0.a ad) {
                appOpenAd = ad;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onAdFailedToLoad(d.g.b.a.a.m loadAdError) {
                if (callback != null) {
                    callback.onFailure(loadAdError.b);
                }
            }
        });
    }

    /**
     * Shows the loaded ad; onSuccess comes when it is closed. With none loaded, onFailure comes
     * at once.
     */
    public void showAdIfAvailable(final AdCallback callback) {
        final d.g.b.a.a.a0.a ad = appOpenAd;
        if (ad == null || !(context instanceof Activity)) {
            callback.onFailure("No app-open ad loaded");
            return;
        }
        appOpenAd = null;
        ad.b(new d.g.b.a.a.l() {
            @Override
            public void a() {
                callback.onSuccess();
            }

            @Override
            public void b(d.g.b.a.a.a adError) {
                callback.onFailure(adError.b);
            }
        });
        ad.c((Activity) context);
    }
}
