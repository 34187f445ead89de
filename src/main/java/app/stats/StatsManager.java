/*
 * StatsManager buffers analytics events and sends them in batches of ten, once the SDK's init
 * status is SUCCESS. trackEvent appends to events, and reaching ten events triggers flushEvents.
 * flushEvents merges the buffer with events read from the "StatsEvents"/"stats" store, which is
 * then deleted. It removes the buffered events, splits the total into batches and posts one
 * StatsSender per batch on the main-looper handler. StatsRequest.onResult writes a batch back to
 * that store, so a later flush picks it up again.
 */
package app.stats;

import android.content.Context;

import app.banner.AdSdk;
import app.banner.InitStatus;
import app.banner.util.SessionIds;
import app.data.analytics.AnalyticsEvent;
import app.handler.MainHandler;
import com.ads.app.net.NetworkClient;
import app.storage.FileStatsStorage;
import app.storage.StatsStorage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class StatsManager {

    public static String statsTag;
    /**
     * Generated once, when the class is first loaded.
     */
    public static String sessionId = SessionIds.newId();


    public StatsStorage storage;
    public MainHandler handler;
    public Context appContext;
    public NetworkClient httpClient;

    /**
     * flushEvents never reads this list, so events queued with pending true are only held here.
     */
    public List<AnalyticsEvent> pendingEvents = new ArrayList<>();
    public List<AnalyticsEvent> events = new ArrayList<>();

    public StatsManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.storage = new FileStatsStorage(this.appContext);
        this.handler = new MainHandler(context.getMainLooper());
        this.httpClient = new NetworkClient();

        // Flushing at construction sends events stored by earlier runs if the SDK is already
        // initialised. Otherwise it does nothing.
        flushEvents();
    }

    public final synchronized void trackEvent(AnalyticsEvent event) {
        queueEvent(event, false);
    }

    /**
     * With pending false the event joins the send list, and reaching ten events triggers a flush.
     * With pending true the event is only held in pendingEvents.
     */
    public final synchronized void queueEvent(AnalyticsEvent event, boolean pending) {
        if (pending) {
            pendingEvents.add(event);
        } else {
            events.add(event);
            // For example, nine buffered events plus one more reach ten and trigger a flush.
            if (events.size() >= 10) {
                flushEvents();
            }
        }
    }

    /**
     * Returns a copy of the in-memory buffer followed by any stored events. The stored file is
     * deleted as soon as it is read, so content that fails to parse is dropped. A missing or empty
     * file adds nothing.
     */
    public List<AnalyticsEvent> takeStoredEvents() {
        List<AnalyticsEvent> events = new ArrayList<>();

        events.addAll(this.events);

        List<AnalyticsEvent> stored = null;
        // This is the same monitor that flushEvents already holds, so calling from there does not
        // block.
        synchronized (this) {
            if (this.storage.getFile("StatsEvents", "stats").exists()) {
                String json = this.storage.read("StatsEvents", "stats");
                this.storage.delete("StatsEvents", "stats");
                if (json != null && !json.isEmpty()) {
                    try {
                        // The TypeToken subclass supplies the generic list type, so Gson builds
                        // ArrayList<AnalyticsEvent>.
                        stored = new Gson().fromJson(json, new StatsListType(this).getType());
                    } catch (Exception e) {
                        stored = null;
                    }
                }
            }
            if (stored == null) {
                stored = new ArrayList<>();
            }
        }
        events.addAll(stored);
        return events;
    }

    public synchronized void flushEvents() {
        // Before SUCCESS, events stay buffered and the stored file is left untouched.
        if (AdSdk.getInstance().getStatus() == InitStatus.SUCCESS) {
            List<AnalyticsEvent> toSend = takeStoredEvents();
            if (!toSend.isEmpty()) {
                // Every buffered instance is in toSend, so this empties the buffer of what is
                // about to be sent.
                this.events.removeAll(toSend);
                // send the events in batches of ten
                List<List<AnalyticsEvent>> batches = new ArrayList<>();
                int size = toSend.size();
                // For example, 23 events give the batches [0,10), [10,20) and [20,23).
                for (int i = 0; i < size; i += 10) {
                    // Copying is needed because subList is only a view of toSend.
                    batches.add(new ArrayList<>(toSend.subList(i, Math.min(size, i + 10))));
                }
                for (List<AnalyticsEvent> batch : batches) {
                    this.handler.post(new StatsSender(appContext, httpClient, batch));
                }
            }
        }
    }
}
