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

        WaterfallResponse waterfall = builder.create().fromJson(response.toString(), WaterfallResponse.class);
        if (waterfall != null && waterfall.networks != null && !waterfall.networks.isEmpty()) {
            // Every listed network is tried and fails, as no adapter here has a load call; the
            // failures go to the callback together.
            AdResult error = new AdResult(130, "Network(s) failed to load ad");
            for (AdNetworkResult network : waterfall.networks) {
                network.attempted = true;
                network.error = new AdResult(1000, "No adapter able to load " + network.network);
                error.addChild(null, network.error);
            }
            sender.task.callback.onFailure(error);
            return;
        }

        // A response that parses to null, or lists no network, ends as failure 140, "Empty Waterfall".
        sender.task.callback.onFailure(new AdResult(140, "Empty Waterfall"));
    }
}
