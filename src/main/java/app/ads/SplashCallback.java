package app.ads;

import org.json.JSONObject;

/**
 * Steps of the splash flow. Each caller implements only the steps it takes part in.
 */
public interface SplashCallback {
    default void onExtraData(JSONObject object) {
    }

    default void onSuccess() {
    }

    default void onRetry() {
    }

    default void onRedirect(String url) {
    }

    default void onUpdate(String url) {
    }

    default void onFailure(String error) {
    }

    default void onStatus(String status) {
    }

    default void onConfig(JSONObject config) {
    }
}
