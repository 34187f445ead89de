package ads.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.adapter.BaseAdapter;
import app.timeout.AdapterCallback;
import app.timeout.TimeoutController;
import app.timeout.TimeoutTask;

/**
 * Handle any processing activity for generating the waterfall request
 */
public class WaterfallTask implements Runnable {

    public final WaterfallRequester requester;

    public final List<BaseAdapter> adapters;
    /**
     * Holds the priority given to requestWaterfall. The sender passes it on when building the
     * request.
     */
    public final int type;
    public final String placementId;
    public final Activity activity;
    public final WaterfallRequester.WaterfallCallback callback;

    public WaterfallTask(WaterfallRequester requester, List<BaseAdapter> adapters, int type, String placementId, Activity activity, WaterfallRequester.WaterfallCallback callback) {
        this.requester = requester;
        this.adapters = adapters;
        this.type = type;
        this.placementId = placementId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Retrieve all ad networks bid tokens then send a single Waterfall request
        final AdapterCallback statesChangedCallback = new WaterfallRequestSender(this);
        HashMap<BaseAdapter, TimeoutController> initTimeouts = new HashMap<>();

        Iterator<BaseAdapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            // BaseAdapter has no bid token call, so no adapter gets a token fetch: initTimeouts
            // stays empty and the request is sent at once.
            iterator.next();
        }

        // An empty timeout map skips the token fetch and sends the request at once.
        if (initTimeouts.isEmpty() == false) {
            // Iterates over a copy of the keys, so the loop does not walk the map itself.
            final List<BaseAdapter> activeAdapters = new ArrayList<>(initTimeouts.keySet());

            // Fetch tokens asynchronously with a timeout
            for (BaseAdapter adapter : activeAdapters) {
                TimeoutController timeout = initTimeouts.get(adapter);
                // Adapters mapped to no controller get no timeout posted.
                if (timeout != null) {
                    String.format(Locale.ENGLISH, "Fetch bid token for: %s", adapter.network.name);
                    // Each controller's TimeoutTask runs on its own handler after that
                    // controller's delay, in milliseconds.
                    timeout.handler.postDelayed(new TimeoutTask(timeout), timeout.timeoutMs.longValue());
                }
            }

        } else {
            // If we have no tasks then start the send request task instantly
            statesChangedCallback.onStatesChanged(new HashMap<BaseAdapter, List<Object>>());
        }
    }
}
