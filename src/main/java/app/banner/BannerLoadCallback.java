/*
 * Waterfall callback built by BannerView.requestAds for each request. It carries the banner,
 * listener, size and activity of that request and forwards a waterfall failure to the listener
 * through SdkUtils.notifyFailure.
 */
package app.banner;

import android.app.Activity;

import app.adapter.AdResult;
import app.banner.listeners.BannerListener;
import ads.mediation.WaterfallRequester;
import app.banner.model.AdFormat;
import app.support.SdkUtils;

public class BannerLoadCallback implements WaterfallRequester.WaterfallCallback {
    public final BannerView banner;
    public final BannerListener listener;
    public final AdFormat size;
    public final Activity activity;

    public BannerLoadCallback(BannerView banner, BannerListener listener, AdFormat size, Activity activity) {
        this.banner = banner;
        this.listener = listener;
        this.size = size;
        this.activity = activity;
    }

    /**
     * The error object from the waterfall is passed to the listener unchanged.
     */
    @Override
    public void onFailure(AdResult error) {
        SdkUtils.notifyFailure(listener, error);
    }
}
