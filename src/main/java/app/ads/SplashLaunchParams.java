package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * Holds the objects the launch path of the splash flow shares: activity, dialog, status text,
 * callback, preferences editor and splash ad unit id. It takes the config answer: "status" "success",
 * "settings" (strings, stored in AdManager.prefs), "more_apps" and "more_app_exit" (stored in
 * ad_pref as MORE_APP and MORE_APP_EXIT), "need_internet", "extra_data" (to onExtraData), and
 * either "redirect_link" (the app moved), a "version_code" newer than position (an update), or
 * neither, when the splash's ad choice runs. Any other answer shows the retry dialog.
 */
public class SplashLaunchParams implements Response.Listener<String> {
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity activity;
    public final SplashCallback callback;
    public final int position;
    
    /**
     * Read with isEmpty in SplashCallbackImpl, so it must not be null.
     */
    public final String adUnitId;
    
    public final ADS_SplashActivity splashActivity;
    public final SharedPreferences.Editor editor;
    
    public SplashLaunchParams(ADS_SplashActivity splashActivity, SharedPreferences.Editor editor, Dialog connectionDialog, TextView statusText, Activity launchActivity, SplashCallback callback, String splashAdId, int position) {
        this.splashActivity = splashActivity;
        this.editor = editor;
        this.dialog = connectionDialog;
        this.statusText = statusText;
        this.activity = launchActivity;
        this.callback = callback;
        this.adUnitId = splashAdId;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        JSONObject config;
        try {
            config = new JSONObject(response);
            if (!"success".equalsIgnoreCase(config.optString("status"))) {
                throw new JSONException("Not a config: " + response);
            }
            JSONObject values = config.getJSONObject("settings");
            SharedPreferences.Editor settings = AdManager.prefs.edit();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                settings.putString(key, values.getString(key));
            }
            settings.apply();
            JSONArray moreApps = config.optJSONArray("more_apps");
            JSONArray exitApps = config.optJSONArray("more_app_exit");
            editor.putString("MORE_APP", moreApps == null ? "[]" : moreApps.toString());
            editor.putString("MORE_APP_EXIT", exitApps == null ? "[]" : exitApps.toString());
            editor.putBoolean("need_internet", config.optBoolean("need_internet", true));
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
            ADS_SplashActivity.retryPending = true;
            dialog.show();
            splashActivity.handler.post(new ConnectionRetryRunnable(this));
            return;
        }
        JSONObject extraData = config.optJSONObject("extra_data");
        if (extraData != null) {
            callback.onExtraData(extraData);
        }
        String redirect = config.optString("redirect_link");
        if (!redirect.isEmpty()) {
            callback.onRedirect(redirect);
        } else if (config.optInt("version_code", 0) > position) {
            callback.onUpdate(config.optString("update_link"));
        } else {
            new SplashCallbackImpl(this).onSuccess();
        }
    }
}
