/*
 * FrameLayout that hosts a mediated banner and refreshes it on a timer. A load goes loadWithSize →
 * fetchAds → loadWithAds, which posts LoadRunnable; that runnable resets the view, sets LOADING
 * and calls requestAds with a new BannerRefreshTask as listener. The task receives failures: it
 * either tries the session's next network through loadAd or ends the load. When the waterfall is
 * exhausted, it schedules the next refresh if the banner was already LOADED, and otherwise
 * destroys the banner and reports the failure. Window visibility changes pause and resume the
 * refresh timer using lastRefreshTime, pausedAt and totalPauseTime.
 */
package app.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.adapter.AdResult;
import app.adapter.AdSizes;
import app.adapter.BaseAdapter;
import app.banner.listeners.BannerListener;
import app.banner.listeners.BaseListener;
import ads.mediation.AdNetworks;
import ads.mediation.MediationManager;
import ads.mediation.PlacementManager;
import ads.mediation.WaterfallRequester;
import app.banner.model.AdFormat;
import app.model.AdSession;
import com.ads.app.task.TaskRunner;
import com.ads.app.util.ScreenUtils;
import app.banner.util.SessionIds;
import app.support.SdkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BannerView extends FrameLayout {
    /**
     * Replaced with a fresh id on every accepted load request.
     */
    public String requestId;
    /**
     * Visibility seen on the previous change, used to detect a visible-to-hidden transition.
     */
    public int lastVisibility;

    public BannerRefreshTask refreshTask;
    /**
     * Set to -1 by destroy, so getAdView finds no child afterwards.
     */
    public int adViewId;
    public AdFormat size;
    public WaterfallRequester loader;
    public BannerState state;
    /**
     * Start of the current refresh cycle in epoch ms. 0 means no cycle (destroy resets it), and -1
     * means start timing on the next VISIBLE.
     */
    public long lastRefreshTime;
    /**
     * Time the banner was last hidden, or 0 while not paused.
     */
    public long pausedAt;
    /**
     * Hidden time accumulated since the cycle started; it is added to lastRefreshTime so pauses do
     * not count toward the interval.
     */
    public long totalPauseTime;
    public BaseAdapter ad;
    public BaseAdapter pendingAd;

    /**
     * Static accessor so the inner task can read the private interval.
     */
    public static long refreshIntervalOf(BannerView banner) {
        return banner.getRefreshInterval();
    }

    /**
     * State is set to DESTROYED first, so refresh runnables that fire afterwards see it and skip
     * reloading.
     */
    public static void destroy(BannerView banner) {
        banner.state = BannerState.DESTROYED;

        try {
            if (banner.ad != null) {
                banner.getAdView();
            }

            banner.removeAllViews();
            banner.adViewId = -1;
            if (banner.refreshTask != null) {
                BannerRefreshTask task = banner.refreshTask;
                Handler handler = task.handler;
                if (handler != null) {
                    // A null token removes every pending refresh runnable on this handler.
                    handler.removeCallbacksAndMessages(null);
                }

                // Detaching the handler makes later scheduleRefresh calls on this task do nothing.
                task.handler = null;
                task.getBanner().lastRefreshTime = 0L;
                task.activity = null;
                task.listener = null;
            }

            banner.refreshTask = null;
            banner.pendingAd = null;
            banner.ad = null;
        } catch (Exception e) {
        }
    }

    /**
     * With a network left in the session, this picks an adapter and posts a RequestRunnable for
     * it. Otherwise it reports code 130.
     */
    public static void loadAd(BannerView bannerView, Activity activity, AdFormat size, AdSession adRequest) {
        if (adRequest.nextNetwork() != null) {
            bannerView.ad = SdkUtils.getPlacementManager().getAdapterById(AdNetworks.getIdByName(null));
            TaskRunner.getInstance().post(activity, new RequestRunnable(bannerView, adRequest, activity, size));
        } else {
            BannerListener listener = adRequest.listener;
            // A refresh task is unwrapped, so the final failure goes to the app listener it wraps
            // rather than back into the task.
            if (listener instanceof BannerRefreshTask) {
                listener = ((BannerRefreshTask)listener).listener;
            }

            AdResult error = adRequest.createResult(130, "Network(s) failed to load ad");
            SdkUtils.notifyFailure(listener, error);
        }

    }

    /**
     * New views start EMPTY with their own waterfall requester.
     */
    public BannerView(Context context) {
        super(context);
        this.state = BannerState.EMPTY;
        this.loader = new WaterfallRequester();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.state = BannerState.EMPTY;
        this.loader = new WaterfallRequester();
    }

    /**
     * Fixed refresh interval of 30000 ms, which is 30 seconds.
     */
    private long getRefreshInterval() {
        return 30000L;
    }

    /**
     * Posted through TaskRunner, so the view is torn down after the current work rather than
     * during it.
     */
    public void destroyAsync(Context context) {
        TaskRunner.getInstance().post(context, new Runnable() {
            @Override
            public void run() {
                BannerView.destroy(BannerView.this);
            }
        });
    }

    /**
     * Asks mediation for its adapters and drops null entries. This throws if the placement manager
     * or its mediation manager is missing.
     */
    public List<BaseAdapter> fetchAds(Activity activity, AdFormat size) {
        PlacementManager placementManager = SdkUtils.getPlacementManager();
        MediationManager mediation = placementManager.mediation;
        List<BaseAdapter> configuredAdapters = mediation.getAdapters(activity, 0);
        ArrayList<BaseAdapter> adapters = new ArrayList<>();

        for (BaseAdapter adapter : configuredAdapters) {
            if (adapter != null) {
                adapters.add(adapter);
            }
        }

        return adapters;
    }

    /**
     * Derives a custom dp size from the view's current pixel size. For example, 640x100 px at
     * density 2.0 gives 320x50. Before layout, width and height are 0.
     */
    public void load(Activity activity, String placementTag, BannerListener listener) {
        this.loadWithSize(activity, placementTag, AdSizes.custom((int)(this.getWidth() / ScreenUtils.density(activity)), (int)(this.getHeight() / ScreenUtils.density(activity))), listener);
    }

    public void loadWithSize(Activity activity, String placementTag, AdFormat size, BannerListener listener) {
        List<BaseAdapter> ads = this.fetchAds(activity, size);
        this.loadWithAds(activity, placementTag, size, ads, listener);
    }

    public View getAdView() {
        return this.findViewById(this.adViewId);
    }

    public AdFormat getSize() {
        return this.size;
    }

    /**
     * The request is ignored when activity is null or a load is already in progress. The id and
     * size are set now, while the actual work runs later in LoadRunnable.
     */
    public void loadWithAds(Activity activity, String placementTag, AdFormat size, List<BaseAdapter> ads, BannerListener listener) {
        if (activity != null && this.state != BannerState.LOADING) {
            this.requestId = SessionIds.newId();
            this.size = size;
            TaskRunner.getInstance().post(activity, new LoadRunnable(this, activity, size, listener, placementTag, ads));
        }
    }

    /**
     * An empty adapter list fails at once with code 100 and never starts the waterfall.
     */
    public final void requestAds(Activity activity, String placementTag, AdFormat size, List<BaseAdapter> ads, BannerListener listener) {
        if (!ads.isEmpty()) {
            this.loader.requestWaterfall(activity, placementTag, 0, ads, new BannerLoadCallback(this, listener, size, activity));
        } else {
            SdkUtils.notifyFailure(listener, new AdResult(100, "No Adapters Available"));
        }

    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        String.format(Locale.ENGLISH, "Banner visiblity changed: %d", visibility);
        // Timer bookkeeping applies only to a LOADED banner with a refresh task.
        if (this.state == BannerState.LOADED && this.refreshTask != null) {
            long currentTime = (new Date()).getTime();
            long elapsed;
            switch(visibility) {
                case View.VISIBLE:
                    // A -1 sentinel starts the cycle at the moment the banner becomes visible.
                    if (this.lastRefreshTime == -1L) {
                        this.lastRefreshTime = currentTime;
                    }

                    // Returning from a pause adds the hidden span to totalPauseTime.
                    if (this.pausedAt != 0L) {
                        elapsed = currentTime - this.pausedAt;
                        this.pausedAt = 0L;
                        this.totalPauseTime += elapsed;
                        String.format(Locale.ENGLISH, "Paused for: %d. Total pause: %d", elapsed, this.totalPauseTime);
                    } else {
                        // Becoming visible without a recorded pause clears the accumulated pause
                        // time.
                        this.totalPauseTime = 0L;
                    }
                    break;
                case View.INVISIBLE:
                case View.GONE:
                    // A pause is recorded only on a transition from visible, so repeated hide
                    // events keep the first pausedAt.
                    if (this.lastVisibility == View.VISIBLE) {
                        long shownFor = currentTime - (this.lastRefreshTime + this.totalPauseTime);
                        String.format(Locale.ENGLISH, "Banner Refresh Paused after: %d", shownFor);
                        this.pausedAt = currentTime;
                    }
            }

            // Any pending timer is cancelled on every change; while hidden it stays cancelled.
            this.refreshTask.handler.removeCallbacksAndMessages(null);
            // With lastRefreshTime 0 no cycle has started, so no timer is set.
            if (visibility == View.VISIBLE && this.lastRefreshTime != 0L) {
                // Resume the refresh timer with the time left, excluding pauses
                long refreshInterval = refreshIntervalOf(this);
                long now = (new Date()).getTime();
                // For example, a cycle starting at 1000, hidden at 11000 and shown at 16000 gives
                // totalPauseTime 5000 and remaining = 30000 - (16000 - 6000) = 20000 ms.
                long remaining = refreshInterval - (now - (this.lastRefreshTime + this.totalPauseTime));
                this.refreshTask.scheduleRefresh(remaining);
            }
        }

        // Stored after handling, so the next call compares against this visibility.
        this.lastVisibility = visibility;
    }

    /**
     * Explicit view visibility changes go through the same pause and resume logic as window
     * changes.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        this.onWindowVisibilityChanged(visibility);
    }

    /**
     * Listener that stands between the waterfall and the app listener. It owns the refresh timer's
     * Handler, which is bound to the Looper of the thread that constructs it, and holds the
     * current session in adRequest.
     */
    public class BannerRefreshTask extends BaseListener {
        public AdSession adRequest;
        public Activity activity;
        public AdFormat size;
        public BannerListener listener;
        public Handler handler;

        public BannerRefreshTask(Activity activity, AdFormat size, BannerListener listener) {
            this.activity = activity;
            this.size = size;
            this.listener = listener;
            this.handler = new Handler();
        }

        @Override
        public void onFailure(AdResult error) {
            if (BannerView.this.ad != null) {
                BannerView.this.getAdView();
            }

            // Without a session, or when the session's last network succeeded, the waterfall is
            // over. Otherwise the next network is tried. An empty networks list would throw here.
            if (this.adRequest == null || this.adRequest.networks.get(this.adRequest.networks.size() - 1).success) {
                // A banner that already showed an ad reports onError and keeps its refresh cycle;
                // a first load that fails is destroyed and reported as a failure.
                if (BannerView.this.state == BannerState.LOADED) {
                    if (this.listener != null) {
                        this.listener.onError(error);
                    }

                    this.scheduleRefresh(BannerView.refreshIntervalOf(BannerView.this));
                } else {
                    BannerView.this.destroyAsync(this.activity);
                    SdkUtils.notifyFailure(this.listener, error);
                }

            } else {
                BannerView.loadAd(BannerView.this, this.activity, this.size, this.adRequest);
            }
        }

        /**
         * Has no effect once destroy has cleared the handler.
         */
        public final void scheduleRefresh(long interval) {
            String.format(Locale.ENGLISH, "Start Refresh Timer: %d", interval);
            if (this.handler != null) {
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable checks the banner again when it fires: a destroyed or
                        // hidden banner does not reload. A hidden banner is rescheduled by the
                        // next visibility change.
                        if (BannerView.this.state != BannerState.DESTROYED) {
                            if (BannerView.this.getWindowVisibility() == View.VISIBLE) {
                                BannerView bannerView = BannerRefreshTask.this.getBanner();
                                Activity activity = BannerRefreshTask.this.activity;
                                // The session's network field is used as the placement tag for the
                                // reload, so adRequest must be set by the time this fires.
                                String placementTag = BannerRefreshTask.this.adRequest.network;
                                AdFormat size = BannerRefreshTask.this.size;
                                bannerView.requestAds(activity, placementTag, size, bannerView.fetchAds(activity, size), BannerRefreshTask.this);
                            }
                        }
                    }
                }, interval);
            }

        }

        final BannerView getBanner() {
            return BannerView.this;
        }
    }

    public enum BannerState {
        EMPTY,
        LOADING,
        LOADED,
        DESTROYED
    }
}
