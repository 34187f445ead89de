package com.ads.app.net;

import org.json.JSONObject;

import app.adapter.AdResult;

/**
 * Sends requests to the ad backend. Listener methods run on the main thread.
 */
public interface Transport {
    interface Listener {
        void onSuccess(JSONObject response);

        void onError(AdResult error);
    }
}
