/*
 * Final step of one network attempt, posted by RequestRunnable. When the banner has no adapter, it
 * reports code 1000 through the banner's refresh task, whose onFailure then either tries the
 * session's next network or ends the load.
 */
package app.banner;

import android.app.Activity;

import app.adapter.AdResult;
import app.banner.model.AdFormat;
import app.model.AdSession;
import app.support.SdkUtils;

public class FailureRunnable implements Runnable {
    public final BannerView banner;
    public final Activity activity;
    public final AdFormat size;
    public final AdSession adRequest;

    public FailureRunnable(BannerView banner, Activity activity, AdFormat size, AdSession adRequest) {
        this.banner = banner;
        this.activity = activity;
        this.size = size;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        if (banner.ad != null) {
            String.format("Load Banner for: %s", banner.ad.network.name);
        }
        else {
            // The refresh task, not the app listener, receives this error, so the waterfall logic
            // in onFailure decides what happens next.
            SdkUtils.notifyFailure(banner.refreshTask, new AdResult(1000, "Failed to load ad"));
        }
    }
}
