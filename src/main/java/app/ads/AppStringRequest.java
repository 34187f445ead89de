/*
 * A form request whose body fields come from getParams, which the StringRequest base calls when it
 * builds the body; the listener and error listener passed in receive the answer or the failure.
 */
package app.ads;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The splash's config request: POSTs the package name, the day code l and the api key as form
 * fields.
 */
public class AppStringRequest extends StringRequest {
    public final Context context;
    public final int dayCode;
    public final String apiKey;

    public AppStringRequest(Context context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Context owner, int dayCode, String apiKey) {
        super(method, url, listener, errorListener);
        this.context = owner;
        this.dayCode = dayCode;
        this.apiKey = apiKey;
    }

    @Override
    protected Map<String, String> getParams() {
        // Built anew on each call, so a retry sends the same three fields; dayCode goes as its
        // decimal text, so 5 becomes "5".
        Map<String, String> params = new HashMap<>();
        params.put("package_name", context.getPackageName());
        params.put("l", String.valueOf(dayCode));
        params.put("api_key", apiKey);
        return params;
    }
}
