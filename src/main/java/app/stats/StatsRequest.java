/*
 * StatsRequest is the request callback for one batch of events. On a result it serialises the
 * batch to JSON and writes it to the "StatsEvents"/"stats" store on a new thread, where
 * StatsManager.takeStoredEvents reads it later.
 */
package app.stats;

import android.content.Context;

import app.adapter.AdResult;
import app.data.analytics.AnalyticsEvent;
import app.network.BaseRequest;
import app.storage.FileStatsStorage;
import app.storage.StatsStorage;
import app.storage.StatsWriter;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class StatsRequest extends BaseRequest {

    public StatsStorage statsStore;
    public List<AnalyticsEvent> stats;

    public StatsRequest(Context context, String requestName, List<AnalyticsEvent> stats) {
        super(context, requestName);
        this.stats = stats;
        statsStore = new FileStatsStorage(context);
    }

    @Override
    public void onResult(AdResult adResult) {
        // The base handling runs before the batch is saved.
        super.onResult(adResult);
        String json = new Gson().toJson(stats);
        // write the events to storage in the background
        new Thread(new StatsWriter(statsStore, "StatsEvents", "stats", json, false)).start();
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // A response clears callback and does not write the batch.
        callback = null;
    }
}
