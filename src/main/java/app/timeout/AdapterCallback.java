/*
 * Callback receiving a map from each adapter to a list of objects.
 */
package app.timeout;

import app.adapter.BaseAdapter;

import java.util.List;
import java.util.Map;

public abstract class AdapterCallback {

    public abstract void onStatesChanged(Map<BaseAdapter, List<Object>> map);
}
