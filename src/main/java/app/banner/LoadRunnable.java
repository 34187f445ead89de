/*
 * Deferred body of BannerView.loadWithAds. It resets the banner, marks it LOADING, and starts the
 * adapter waterfall with a new refresh task that wraps the caller's listener.
 */
package app.banner;

import android.app.Activity;

import app.adapter.BaseAdapter;
import app.banner.listeners.BannerListener;
import app.banner.model.AdFormat;

import java.util.List;

public class LoadRunnable implements Runnable {
    public final BannerView banner;
    public final Activity activity;
    public final AdFormat size;
    public final BannerListener listener;
    public final String placementTag;
    public final List<BaseAdapter> ads;

    public LoadRunnable(BannerView banner, Activity activity, AdFormat size, BannerListener listener, String placementTag, List<BaseAdapter> ads) {
        this.banner = banner;
        this.activity = activity;
        this.size = size;
        this.listener = listener;
        this.placementTag = placementTag;
        this.ads = ads;
    }

    @Override
    public void run() {
        // Destroy clears any previous ad, child views and refresh timer first. The DESTROYED state
        // it sets is overwritten on the next line.
        BannerView.destroy(banner);
        banner.state = BannerView.BannerState.LOADING;
        // The refresh task becomes the waterfall's listener, so every failure passes through its
        // onFailure before reaching the caller's listener.
        banner.refreshTask = banner.new BannerRefreshTask(activity, size, listener);
        banner.requestAds(activity, placementTag, size, ads, banner.refreshTask);
    }
}
