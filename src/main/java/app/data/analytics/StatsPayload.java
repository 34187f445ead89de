/*
 * Bundles a list of events with the app id held by NetworkClient and the package name; both are
 * read once, when the payload is built.
 */
package app.data.analytics;

import android.content.Context;

import com.ads.app.net.NetworkClient;

import java.util.List;

/**
 * The body of a stats batch.
 */
public class StatsPayload {
    public String appId;
    public String bundleId;
    public List<AnalyticsEvent> events;

    public StatsPayload(Context context, List<AnalyticsEvent> events) {
        this.appId = NetworkClient.appId;
        this.bundleId = context.getPackageName();
        this.events = events;
    }
}
