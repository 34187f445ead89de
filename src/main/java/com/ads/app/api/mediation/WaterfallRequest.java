package com.ads.app.api.mediation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.BaseAdapter;

/**
 * What a waterfall is asked for: the placement, the ad type's name, the app and the networks that
 * can take part.
 */
public class WaterfallRequest {
    public String placement;
    public String type;
    public String appId;
    public List<String> networks = new ArrayList<>();

    public WaterfallRequest(String placement, String type, String appId, List<BaseAdapter> adapters, Map<BaseAdapter, List<Object>> states) {
        this.placement = placement;
        this.type = type;
        this.appId = appId;
        for (BaseAdapter adapter : adapters) {
            networks.add(adapter.network.name);
        }
    }
}
