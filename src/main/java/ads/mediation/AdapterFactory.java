/*
 * Builds an adapter for a network by reflection, using a class name formed from the network's
 * name, and links the network to the new instance.
 */
package ads.mediation;

import java.util.Locale;

import app.adapter.BaseAdapter;

public class AdapterFactory {
    public static BaseAdapter createAdapter(AdNetwork network) {
        String className = String.format(Locale.ENGLISH, "com.tapdaq.adapters.TM%sAdapter", network.name);

        try {
            Object instance = Class.forName(className).getConstructor().newInstance();

            if (instance instanceof BaseAdapter) {
                BaseAdapter adapter = (BaseAdapter)instance;
                // A mismatched id throws, and the catch turns that into a null return, as it does
                // for a missing class or no-arg constructor.
                if (network.id != adapter.getAdapterId()) {
                    throw new Exception("Invalid network ID");
                }
                adapter.network = network;
                return adapter;
            }
        } catch (Exception e) { }
        return null;
    }
}
