package com.ads.app.api.mediation;

import app.adapter.AdResult;

/**
 * One network of a waterfall and how its turn went.
 */
public class AdNetworkResult {
    public String network;
    public AdResult error;
    public boolean attempted;
    public boolean success;
}
