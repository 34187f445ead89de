/*
 * Tracks network initialisation. A static map holds adapters by name, and pendingInits holds the
 * networks still initialising. onInitFailure removes a failed network, tells the listener's
 * delegate about it and, once nothing is pending, sends one overall init result through the
 * InitListener. getAdapters returns whichever adapters currently report ready.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.banner.InitStatus;
import app.adapter.AdResult;
import app.adapter.BaseAdapter;
import com.ads.app.listener.InitListener;
import com.ads.app.net.NetworkClient;

public class MediationManager implements MediationMarker, NetworkInitCallback {
    /**
     * Static, so every MediationManager and PlacementManager share the same adapter map.
     */
    public static Map<String, BaseAdapter> adapters = new HashMap<>();

    public InitStatus state = InitStatus.DISABLED;
    public NetworkClient configClient = new NetworkClient();
    public final Map<String, BaseAdapter> pendingInits = new HashMap<>();

    public InitListener initListener;

    public MediationManager(InitListener initListener) {
        this.initListener = initListener;
        // The constructor writes itself into the listener, so the listener and the manager refer
        // to each other.
        initListener.manager = this;
    }

    public List<BaseAdapter> getAdapters(Context ctx, int adType) {
        // A new list is built on each call, so callers can change it without touching the shared
        // map.
        List<BaseAdapter> result = new ArrayList<>();
        for (BaseAdapter adapter : adapters.values()) {
            if (adapter.isReady(ctx)) {
                result.add(adapter);
            }
        }
        return result;
    }

    public void onInitFailure(Activity activity, int adNetworkId, AdResult error) {
        String.format(Locale.ENGLISH, "onInitFailure - %s. %d: %s", AdNetworks.getNameById(adNetworkId), error.code, error.message);
        // The lock keeps each removal and the emptiness check after it together, so concurrent
        // failures see a consistent map.
        synchronized (pendingInits) {
            pendingInits.remove(AdNetworks.getNameById(adNetworkId));
            initListener.delegate.onNetworkInitFailed(AdNetworks.getNameById(adNetworkId), error);
            // If at least one adapter reports ready, the user gets success with a null error;
            // error 42 is sent only when none is ready.
            if (pendingInits.isEmpty()) {
                // All networks have finished init -> pick single network to send init call to user on
                for (BaseAdapter adapter : adapters.values()) {
                    if (adapter.isReady(activity)) {
                        // We have a network which inited, so everything is fine from the user's point of view
                        initListener.notifyInit(activity, null);
                        return;
                    }
                }

                initListener.notifyInit(activity, new AdResult(42, "Networks failed to initialise"));
            }
        }
    }
}
