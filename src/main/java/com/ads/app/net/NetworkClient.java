package com.ads.app.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the ad backend is and how to reach it. The address is the "server_url" setting in ad_pref,
 * ending in a slash; appId and appKey go with every request as headers.
 */
public class NetworkClient {
    public static final String DEFAULT_SERVER_URL = "http://localhost:8080/";

    public static String appId;
    public static String appKey;

    public Transport transport = new JsonTransport();

    public String getBaseUrl(Context context) {
        return serverUrl(context);
    }

    public static String serverUrl(Context context) {
        return context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).getString("server_url", DEFAULT_SERVER_URL);
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-App-Id", appId == null ? "" : appId);
        headers.put("X-App-Key", appKey == null ? "" : appKey);
        return headers;
    }
}
