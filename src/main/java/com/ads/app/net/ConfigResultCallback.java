package com.ads.app.net;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.mediation.AdNetwork;
import ads.mediation.AdNetworks;
import ads.mediation.AdapterFactory;
import ads.mediation.MediationManager;
import app.adapter.AdResult;
import app.adapter.BaseAdapter;
import app.banner.InitStatus;

/**
 * Takes the config answer: the networks it lists get their adapter (where one is built in) and
 * wait for their init; with none waiting, the InitListener hears at once. An error sets the state
 * to FAILED and is handed to the InitListener.
 */
public class ConfigResultCallback implements Transport.Listener {
    public final Activity activity;
    public final MediationManager owner;

    public ConfigResultCallback(Activity activity, MediationManager owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        owner.state = InitStatus.SUCCESS;
        JSONArray networks = response.optJSONArray("networks");
        for (int i = 0; networks != null && i < networks.length(); i++) {
            AdNetwork network = AdNetworks.getNetworkById(AdNetworks.getIdByName(networks.optString(i)));
            BaseAdapter adapter = AdapterFactory.createAdapter(network);
            if (adapter != null) {
                adapter.listener = owner;
                MediationManager.adapters.put(network.name, adapter);
                owner.pendingInits.put(network.name, adapter);
            }
        }
        if (owner.pendingInits.isEmpty()) {
            owner.initListener.notifyInit(activity, null);
        }
    }

    @Override
    public void onError(AdResult error) {
        owner.state = InitStatus.FAILED;
        owner.initListener.notifyInit(activity, error);
    }
}
