/*
 * Runs one network attempt for a banner session. It binds the banner's chosen adapter to the
 * session, queues an ad_request analytics event when there is an adapter, and then posts
 * FailureRunnable as the follow-up step. BannerView.loadAd posts this after choosing the adapter.
 */
package app.banner;

import android.app.Activity;

import app.banner.model.AdFormat;
import app.data.analytics.AnalyticsEvent;
import app.banner.model.analytics.events.AdRequestEvent;
import app.model.AdSession;
import app.stats.StatsManager;
import com.ads.app.task.TaskRunner;
import app.support.SdkUtils;

public class RequestRunnable implements Runnable {
    public final BannerView banner;
    public final AdSession adRequest;
    public final Activity activity;
    public final AdFormat size;

    public RequestRunnable(BannerView banner, AdSession adRequest, Activity activity, AdFormat size) {
        this.banner = banner;
        this.adRequest = adRequest;
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void run() {
        // Assigned even when null, so the session always reflects the banner's current adapter.
        adRequest.adapter = banner.ad;
        // Without an adapter no analytics event is queued, but the follow-up task still runs and
        // reports code 1000.
        if (banner.ad != null) {
            StatsManager tracker = SdkUtils.getPlacementManager().eventTracker;
            tracker.queueEvent(new AnalyticsEvent("ad_request", new AdRequestEvent(adRequest, StatsManager.sessionId)), true);
        }
        // Posted through TaskRunner rather than run inline, so the follow-up runs as a separate
        // task after this one finishes.
        TaskRunner.getInstance().post(activity, new FailureRunnable(banner, activity, size, adRequest));
    }
}
