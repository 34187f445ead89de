/*
 * Holds a fixed list of known ad networks, each with an id, display name and slug, and looks
 * entries up by id or name with a linear scan, returning a fallback value instead of null on a
 * miss.
 */
package ads.mediation;

import java.util.Arrays;
import java.util.List;

/**
 * Describe all of possible ad networks possible to utilise.
 */
public class AdNetworks {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws UnsupportedOperationException
     * and networks are added only here; ids run 0 to 11 but the lookups below scan by value rather
     * than index.
     */
    public static final List<AdNetwork> adapters = Arrays.asList(
            new AdNetwork(0, "AdColony", "adcolony"),
            new AdNetwork(1, "AdMob", "admob"),
            new AdNetwork(2, "AppLovin", "applovin"),
            new AdNetwork(3, "Chartboost", "chartboost"),
            new AdNetwork(4, "Facebook", "facebook"),
            new AdNetwork(5, "InMobi", "inmobi"),
            new AdNetwork(6, "IronSource", "ironsource"),
            new AdNetwork(7, "Maio", "maio"),
            new AdNetwork(8, "Pangle", "tiktok"),
            new AdNetwork(9, "Tapjoy", "tapjoy"),
            new AdNetwork(10, "UnityAds", "unityads"),
            new AdNetwork(11, "Vungle", "vungle"));

    public static AdNetwork getNetworkById(int networkId) {
        for (AdNetwork network : adapters) {
            if (network.id == networkId) {
                return network;
            }
        }
        // A miss returns a new placeholder with id -1 rather than null; for example id 12 gets it.
        return new AdNetwork(-1, "Unknown", "unknown");
    }

    public static int getIdByName(String name) {
        for (AdNetwork network : adapters) {
            // Matching ignores case, and a null name matches nothing, so it gives -1.
            if (network.name.equalsIgnoreCase(name)) {
                return network.id;
            }
        }
        return -1;
    }

    public static String getNameById(int id) {
        for (AdNetwork network : adapters) {
            if (network.id == id) return network.name;
        }
        // An unknown id gives an empty string, not the "Unknown" name used by getNetworkById.
        return "";
    }
}
