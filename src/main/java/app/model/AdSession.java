/*
 * AdSession holds per-request mediation state, including the candidate network results tried one
 * by one through nextNetwork. createResult gathers their errors into one result.
 */
package app.model;

import app.adapter.AdResult;
import app.adapter.BaseAdapter;
import com.ads.app.api.mediation.AdNetworkResult;
import com.ads.app.api.mediation.MediationResult;
import app.banner.listeners.BannerListener;

import java.util.List;

public class AdSession {

    public String label;
    public Long ttl;
    public int priority;
    public BaseAdapter adapter;
    public List<AdNetworkResult> networks;
    public List<MediationResult> results;
    public BannerListener listener;
    public String network;
    public AdNetworkResult currentNetwork;

    /**
     * Each network result with a non-null error becomes a child under the null key. If networks is
     * null, the loop throws NullPointerException.
     */
    public AdResult createResult(int code, String message) {
        AdResult adResult = new AdResult(code, message);
        for (AdNetworkResult network : networks) {
            if (network.error != null) {
                adResult.addChild(null, network.error);
            }
        }
        return adResult;
    }

    /**
     * Returns the first network not yet attempted, in list order, and marks it attempted and
     * current. It returns null once all have been tried, and currentNetwork keeps the last one
     * returned.
     */
    public AdNetworkResult nextNetwork() {
        for (AdNetworkResult network : networks) {
            if (!network.attempted) {
                currentNetwork = network;
                network.attempted = true;
                return network;
            }
        }
        return null;
    }
}
