package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * Holds the objects the launch path of the splash flow shares: activity, dialog, status text,
 * callback, preferences editor and splash ad unit id.
 */
public class SplashLaunchParams implements d.c.b.p.b_2<String> {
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
    
    public SplashLaunchParams(ADS_SplashActivity splashLaunchParams, SharedPreferences.Editor splashPrefs, Dialog connectionDialog, TextView statusText, Activity launchActivity, SplashCallback callback, String splashAdId, int position) {
        this.splashActivity = splashLaunchParams;
        this.editor = splashPrefs;
        this.dialog = connectionDialog;
        this.statusText = statusText;
        this.activity = launchActivity;
        this.callback = callback;
        this.adUnitId = splashAdId;
        this.position = position;
    }
}
