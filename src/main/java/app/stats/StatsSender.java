/*
 * StatsSender is a Runnable posted once per batch that sends the events to the client's base URL
 * plus "v4/analytics/stats". The payload is built from the context and events, serialised with
 * Gson into a JSONObject and sent through the client's JsonTransport, with a StatsRequest as
 * callback. If JSON conversion fails, that request's onResult gets a code 0 result, which stores
 * the batch.
 */
package app.stats;

import android.content.Context;

import app.adapter.AdResult;
import app.data.analytics.AnalyticsEvent;
import app.data.analytics.StatsPayload;
import com.ads.app.net.JsonTransport;
import com.ads.app.net.NetworkClient;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsSender implements Runnable {

    public Context context;
    public NetworkClient client;
    public List<AnalyticsEvent> stats;

    public StatsSender(Context context, NetworkClient client, List<AnalyticsEvent> stats) {
        this.context = context;
        this.client = client;
        this.stats = stats;
    }

    @Override
    public void run() {
        // A null or empty batch sends nothing and creates no request.
        if (stats != null && !stats.isEmpty()) {
            StatsRequest request = new StatsRequest(context, "Stats", stats);
            String url = client.getBaseUrl(context) + "v4/analytics/stats";
            StatsPayload payload = new StatsPayload(context, stats);
            try {
                JSONObject object = new JSONObject(new Gson().toJson(payload));
                ((JsonTransport) client.transport).send(url, client.getHeaders(), object, request);
            } catch (JSONException e) {
                request.onResult(new AdResult(0, e.getMessage()));
            }
        }
        // Drops the Context field after one run.
        context = null;
    }
}
