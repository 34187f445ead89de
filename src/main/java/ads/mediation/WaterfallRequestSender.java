package ads.mediation;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.AdResult;
import app.adapter.BaseAdapter;
import com.ads.app.api.mediation.WaterfallRequest;
import com.ads.app.api.mediation.WaterfallRequestBody;
import com.ads.app.net.JsonTransport;
import com.ads.app.net.NetworkClient;
import app.timeout.AdapterCallback;
import app.support.SdkUtils;

/**
 * Build the request for the Waterfall call and prepare the needed data points
 */
public class WaterfallRequestSender extends AdapterCallback {

    /**
     * The task supplies the placement, type, adapters, activity and failure callback.
     */
    public final WaterfallTask task;

    public WaterfallRequestSender(WaterfallTask task) {
        super();
        this.task = task;
    }

    /**
     * Callback triggered with the collected bid token states
     */
    @Override
    public void onStatesChanged(Map<BaseAdapter, List<Object>> requestStates) {
        // Build waterfall request
        final WaterfallRequest request = new WaterfallRequest(task.placementId, SdkUtils.getAdTypeName(task.type), NetworkClient.appId, task.adapters, requestStates);

        // The request built above reads NetworkClient.appId statically, which the config fetch
        // sets, so it must run before any waterfall.
        NetworkClient client = task.requester.urlBuilder;
        Activity activity = task.activity;
        // Each request gets its own handler, and its failures reach this task's callback.
        WaterfallResponseHandler handler = new WaterfallResponseHandler(this);
        try {
            String url = client.getBaseUrl(activity) + "v4/waterfall";
            WaterfallRequestBody body = new WaterfallRequestBody(activity, request);
            JSONObject json = new JSONObject(new Gson().toJson(body));
            ((JsonTransport) client.transport).send(url, client.getHeaders(), json, handler);
        } catch (JSONException e) {
            // A JSON build failure follows the same path as a transport error, with code -1.
            handler.onError(new AdResult(-1, "JSONException"));
        }
    }
}
