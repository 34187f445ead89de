package app.network;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.adapter.AdResult;
import com.ads.app.net.Transport;

/**
 * A named request to the ad backend: its answer goes to onResponse, its error to onResult, and
 * from there to callback while one is set.
 */
public class BaseRequest implements Transport.Listener {
    public final Context context;
    public final String requestName;
    public Transport.Listener callback;

    public BaseRequest(Context context, String requestName) {
        this.context = context;
        this.requestName = requestName;
    }

    public void onResult(AdResult adResult) {
        Log.w("BaseRequest", requestName + " failed: " + adResult.code + " " + adResult.message);
        if (callback != null) {
            callback.onError(adResult);
        }
    }

    public void onResponse(JSONObject jsonObject) {
        if (callback != null) {
            callback.onSuccess(jsonObject);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        onResponse(response);
    }

    @Override
    public void onError(AdResult error) {
        onResult(error);
    }
}
