package com.ads.app.api.mediation;

import java.util.List;

/**
 * The backend's waterfall: the networks to try for a placement, in order.
 */
public class WaterfallResponse {
    public String placement;
    public List<AdNetworkResult> networks;
}
