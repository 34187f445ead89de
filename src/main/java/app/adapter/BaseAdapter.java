/*
 * BaseAdapter tracks an ad network SDK's initialisation state and reports the outcome to the
 * MediationManager held in listener. Any READY, FAILED or CONFIGURATION_TIMEOUT transition casts
 * listener to MediationManager. onStateChanged stores the new state and then acts on it. READY
 * clears this network from the manager's pending set. CONFIGURING schedules a timeout check.
 * FAILED and CONFIGURATION_TIMEOUT record error and report failure to the manager.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import app.data.analytics.AnalyticsEvent;
import app.data.analytics.event.StatsEventData;
import app.banner.AdConfig;
import ads.mediation.AdNetwork;
import ads.mediation.AdNetworks;
import ads.mediation.MediationManager;
import ads.mediation.MediationMarker;
import app.stats.StatsManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseAdapter {

    public AdNetwork network;
    public AdConfig adConfig;
    public AdResult error;
    public MediationMarker listener;
    public Map<String, Object> extras;
    public StatsManager statsManager;
    public AdapterState state = AdapterState.NO_CONFIGURATION;
    public SparseArray<Long> timestamps;
    /**
     * When this is null, CONFIGURING schedules no timeout, so nothing moves the adapter to
     * CONFIGURATION_TIMEOUT.
     */
    public Handler handler;

    public abstract int getAdapterId();

    public BaseAdapter() {
        this(new AdNetwork(-1, "Unknown", "unknown"));
    }

    public BaseAdapter(AdNetwork network) {
        this.network = network;
        this.extras = new HashMap<>();
        this.timestamps = new SparseArray<>();
    }

    public boolean isReady(Context context) {
        // Requires both the READY state and a non-null context.
        return state == AdapterState.READY && context != null;
    }

    public void onStateChanged(Activity activity, AdapterState adapterState, AdResult adResult) {
        // The state is stored before acting, so the delayed timeout check sees any later
        // transition.
        state = adapterState;
        switch (state) {
            case READY:
                int adapterId = getAdapterId();
                MediationManager manager = (MediationManager) this.listener;
                String.format(Locale.ENGLISH, "onInitSuccess - %s", AdNetworks.getNameById(adapterId));
                // The removal and the emptiness check share one lock. The adapter whose removal
                // empties the set is the one that calls notifyInit with a null second argument.
                synchronized (manager.pendingInits) {
                    manager.pendingInits.remove(AdNetworks.getNameById(adapterId));
                    if (manager.pendingInits.isEmpty()) {
                        manager.initListener.notifyInit(activity, null);
                    }
                }
                return;
            case CONFIGURING:
                long configTimeout = getTimeout();
                if (this.handler != null) {
                    // The runnable fires only if the adapter is still CONFIGURING after
                    // getTimeout() ms, which defaults to 60000 ms, or 60 seconds. Reaching READY
                    // or FAILED earlier makes it do nothing.
                    this.handler.postDelayed(new Runnable() {
                        public void run() {
                            if (BaseAdapter.this.state == AdapterState.CONFIGURING) {
                                BaseAdapter.this.onStateChanged(activity, AdapterState.CONFIGURATION_TIMEOUT, null);
                            }
                        }
                    }, configTimeout);
                }
                return;
            case FAILED:
                // Without a supplied result, a generic code 300 error is recorded.
                if (adResult == null) {
                    this.error = new AdResult(300, "Failed to initialise adapter");
                } else {
                    this.error = adResult;
                }
                ((MediationManager) this.listener).onInitFailure(activity, getAdapterId(), this.error);
                return;
            case CONFIGURATION_TIMEOUT:
                long timeout = getTimeout();
                // Code 1102 carries the network name. The stats event below reports the same
                // timeout value, which is 60000 unless getTimeout is overridden.
                this.error = new AdResult(1102, "Ad network SDK initialisation timed out - " + this.network.name);
                ((MediationManager) this.listener).onInitFailure(activity, getAdapterId(), this.error);
                if (this.statsManager != null) {
                    this.statsManager.trackEvent(new AnalyticsEvent("sdk_init_timeout", new StatsEventData(this.network.name, StatsManager.statsTag, null, timeout)));
                }
                return;
            default:
                return;
        }
    }

    /**
     * Subclasses can override this. The value is used both to schedule the CONFIGURING check and
     * in the timeout stats event.
     */
    public long getTimeout() {
        return 60000L;
    }
}
