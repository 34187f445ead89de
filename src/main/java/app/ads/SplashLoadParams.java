/*
 * Handles a failed config request for the splash screen. It keeps the dialog, status label,
 * activities and callback that the retry poller needs.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.pesonal.adsdk.ADS_SplashActivity;

public class SplashLoadParams implements Response.ErrorListener {
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity activity;
    public final SplashCallback callback;
    
    public final ADS_SplashActivity splashActivity;
        
    public SplashLoadParams(ADS_SplashActivity splashActivity, Dialog connectionDialog, TextView statusText, Activity launchActivity, SplashCallback callback) {
        this.splashActivity = splashActivity;
        this.dialog = connectionDialog;
        this.statusText = statusText;
        this.activity = launchActivity;
        this.callback = callback;
    }

    /**
     * A failed config request shows the retry dialog and polls the network for it.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Setting retryPending first makes a later retry tap call onRetry, and lets RetryUpdater
        // show the dialog while offline.
        ADS_SplashActivity.retryPending = true;
        dialog.show();
        // post, not postDelayed, runs the first network check at once; the runnable then repeats
        // it every second.
        splashActivity.handler.post(new DialogRetryRunnable(this));
    }
}
