/*
 * Fetches the app's config. It first makes sure screen data is prepared for the activity, then
 * posts work that stores the app id and key statically on NetworkClient. That work turns a
 * ConfigRequest into JSON through Gson and sends it to the config endpoint, with a
 * ConfigResultCallback tied to the owning MediationManager receiving the reply.
 */
package ads.mediation;

import android.app.Activity;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.AdResult;
import com.ads.app.api.config.ConfigRequest;
import com.ads.app.net.ConfigResultCallback;
import com.ads.app.net.JsonTransport;
import com.ads.app.net.NetworkClient;
import com.ads.app.task.TaskRunner;
import com.ads.app.util.ScreenUtils;

/**
 * Origin of config request.
 */
public class ConfigFetchTask implements Runnable {

    public final String appId;
    public final String appKey;
    public final MediationManager owner;
    public final Activity activity;

    public ConfigFetchTask(MediationManager owner, Activity activity, String id, String key) {
        this.owner = owner;
        this.activity = activity;
        this.appId = id;
        this.appKey = key;
    }

    @Override
    public void run() {
        // Preparation is skipped when ScreenUtils already reports the activity ready.
        if (ScreenUtils.isReady(activity) == false) {
            ScreenUtils.prepare(activity);
        }

        // With a null activity nothing is posted and no request is sent.
        if (this.activity != null) {
            TaskRunner.getInstance().post(activity, new Runnable() {
                @Override
                public void run() {
                    NetworkClient client = owner.configClient;
                    // These are static fields, so they apply to every NetworkClient, including the
                    // waterfall's own client.
                    NetworkClient.appId = appId;
                    NetworkClient.appKey = appKey;
                    ConfigResultCallback callback = new ConfigResultCallback(activity, owner);
                    try {
                        String url = client.getBaseUrl(activity) + "v4/config";
                        ConfigRequest request = new ConfigRequest(activity);
                        JSONObject body = new JSONObject(new Gson().toJson(request));
                        ((JsonTransport) client.transport).send(url, client.getHeaders(), body, callback);
                    } catch (JSONException e) {
                        // A failure to build the JSON goes to the same callback as code -1, so the
                        // owner receives it through the same error path as a failed request.
                        callback.onError(new AdResult(-1, "JSONException"));
                    }
                }
            });
        }
    }
}
