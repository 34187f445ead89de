package ads.mediation;

import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import app.adapter.AdResult;
import com.ads.app.api.mediation.AdNetworkResult;
import com.ads.app.api.mediation.AdNetworkResultAdapter;
import com.ads.app.api.mediation.WaterfallResponse;
import com.ads.app.net.Transport;

public class WaterfallResponseHandler implements Transport.Listener {

    public final WaterfallRequestSender sender;

    public WaterfallResponseHandler(WaterfallRequestSender sender) {
        this.sender = sender;
    }

    @Override
    public void onError(final AdResult error) {
        // Passes the error straight through. ErrorCallbackRelay posts it onward.
        sender.task.callback.onFailure(error);
    }

    @Override
    public void onSuccess(final JSONObject response) {
        GsonBuilder builder = new GsonBuilder();
        // AdNetworkResult must have its adapter registered before create().
        builder.registerTypeAdapter(AdNetworkResult.class, new AdNetworkResultAdapter());

        if (builder.create().fromJson(response.toString(), WaterfallResponse.class) != null) {
            throw null;
        }

        // A response that parses to null ends as failure 140, "Empty Waterfall".
        sender.task.callback.onFailure(new AdResult(140, "Empty Waterfall"));
    }
}
