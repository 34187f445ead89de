/*
 * Handles ad placements. requestAd passes the ready adapters to the WaterfallRequester, with an
 * ErrorCallbackRelay for failures. loadedAds holds sessions that have been loaded, and showAd
 * picks a matching session, attaches the caller's listener and presents it. presentAd removes the
 * session from loadedAds before posting the shown callback, so a later findAds no longer returns
 * it. Failures reach the listener as codes 200 or 210.
 */
package ads.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.adapter.AdResult;
import app.adapter.BaseAdapter;
import com.ads.app.api.mediation.MediationResult;
import app.banner.listeners.BannerListener;
import app.model.AdSession;
import app.stats.StatsManager;
import app.support.SdkUtils;
import app.storage.FileStatsStorage;
import com.ads.app.task.TaskRunner;

public class PlacementManager {
    public final MediationManager mediation;

    public WaterfallRequester waterfall;
    /**
     * The synchronized wrapper makes single add and remove calls atomic but not iteration, which
     * is why findAds scans a copy.
     */
    public List<AdSession> loadedAds = Collections.synchronizedList(new ArrayList<AdSession>());

    public StatsManager eventTracker;

    public PlacementManager(StatsManager eventTracker, MediationManager mediationManager) {
        this.waterfall = new WaterfallRequester();
        this.mediation = mediationManager;
        this.eventTracker = eventTracker;
    }

    public BaseAdapter getAdapterById(int id) {
        // The static map's values are copied before the scan, which returns the first adapter with
        // a matching id, or null.
        List<BaseAdapter> adapters = new ArrayList<>(MediationManager.adapters.values());
        for (BaseAdapter adapter : adapters) {
            if (adapter.getAdapterId() == id) {
                return adapter;
            }
        }
        return null;
    }

    public boolean hasAds(Activity activity, int priority, String placementId) {
        return findAds(activity, priority, placementId).size() > 0;
    }

    public void loadAd(Activity activity, int priority, String placementId, BannerListener listener) {
        requestAd(activity, priority, placementId, null, listener);
    }

    public void requestAd(final Activity activity, final int priority, final String placementId, final Object data, final BannerListener listener) {
        // priority is passed to getAdapters and the waterfall as the ad type, so the same int
        // means ad type all along.
        final List<BaseAdapter> candidates = mediation.getAdapters(activity, priority);
        // autoShow is false here, and failures reach the listener through the relay.
        waterfall.requestWaterfall(activity, placementId, priority, candidates, new ErrorCallbackRelay(this, listener, data, false, candidates, activity));
    }

    public void showAd(final Activity activity, final int type, final String placementId, final String label, final BannerListener listener) {
        // Search for loaded but unclaimed ad
        List<AdSession> candidates = findAds(activity, type, placementId);

        if (candidates.size() > 0) {
            Iterator<AdSession> iterator = candidates.iterator();
            AdSession session;
            // Only the first matching session is used; any others stay in loadedAds for later
            // calls.
            if (iterator.hasNext()) {
                session = iterator.next();
                new FileStatsStorage(activity);
                List<MediationResult> eventItems = session.results;
                if (eventItems != null) {
                    Iterator<MediationResult> eventIterator = eventItems.iterator();
                    while (eventIterator.hasNext()) {
                        // A MediationResult holds nothing to record, so each entry is passed over.
                        eventIterator.next();
                    }
                }
            } else {
                session = null;
            }

            // The listener is attached before presenting so that presentAd's posted onShown
            // reaches this caller.
            if (session != null) {
                session.listener = listener;
                presentAd(activity, session);
                return;
            }

            AdSession firstSession = candidates.get(0);
            if (firstSession != null) {
                new FileStatsStorage(activity);
                List<MediationResult> eventItems = firstSession.results;
                if (eventItems != null) {
                    Iterator<MediationResult> eventIterator = eventItems.iterator();
                    while (eventIterator.hasNext()) {
                        // A MediationResult holds nothing to record, so each entry is passed over.
                        eventIterator.next();
                    }
                }
                SdkUtils.notifyError(listener, null);
                return;
            }
        }

        // This runs when no session matches the type and placement, for example when nothing has
        // been loaded for it yet.
        SdkUtils.notifyError(listener, new AdResult(200, "No ad has been loaded for placement"));
    }

    /**
     * A session matches when its priority equals the type and its network equals label, ignoring
     * case. When activity is non-null, the adapter's extras must also contain the session's label.
     */
    public final List<AdSession> findAds(Activity activity, int priority, String label) {
        List<AdSession> result = new ArrayList<>();
        // The scan runs over a snapshot, so loads or removals made during it do not disturb it.
        List<AdSession> copy = new ArrayList<>(loadedAds);
        for (AdSession session : copy) {
            if (session.priority != priority) continue;
            if (session.network.equalsIgnoreCase(label)) {
                // A null activity skips the extras check, leaving a non-null adapter as the only
                // requirement.
                if (session.adapter != null && (activity == null || session.adapter.extras.containsKey(session.label))) {
                    result.add(session);
                }
            }
        }
        return result;
    }

    public void presentAd(final Activity activity, final AdSession session) {
        if (session == null) {
            return;
        }

        final BaseAdapter adapter = session.adapter;

        // The session is removed first, so it cannot be found and shown again even when its
        // adapter is null.
        loadedAds.remove(session);

        if (adapter != null) {
            String.format("Show %s for: %s", SdkUtils.getAdTypeName(session.priority), adapter.network.name);

            // If user provided callback then pass through the onShown callback
            TaskRunner.getInstance().post(activity, new Runnable() {
                @Override
                public void run() {
                    BannerListener listener = session.listener;
                    if (listener != null) {
                        // An exception thrown by the listener's onShown is swallowed, so the type
                        // check below still runs.
                        try {
                            listener.onShown();
                        } catch (Exception e) { }
                    }

                    // Types 1 to 3 pass without further action; any other value sends error 210,
                    // after onShown has already been called.
                    switch (session.priority) {
                        case 1:
                        case 2:
                        case 3:
                            break;
                        default:
                            SdkUtils.notifyError(session.listener, new AdResult(210, "Unable to show unknown ad type"));
                            break;
                    }
                }
            });

        } else {
            // A session without an adapter has already been dropped from loadedAds and is reported
            // as error 200.
            SdkUtils.notifyError(session.listener, new AdResult(200, "No ad has been loaded for placement"));
        }
    }
}
