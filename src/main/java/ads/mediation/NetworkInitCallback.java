package ads.mediation;

import app.adapter.AdResult;

/**
 * Hears how the mediation's networks initialise: each failed network, then the outcome as a whole
 * (a null error when at least one network can serve).
 */
public interface NetworkInitCallback {
    default void onNetworkInitFailed(String network, AdResult error) {
    }

    default void onInitComplete(AdResult error) {
    }
}
