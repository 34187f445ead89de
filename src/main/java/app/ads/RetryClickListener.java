/*
 * Handles taps on the splash retry button. The flag set by the polling runnables decides between
 * continuing and opening system settings.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

public class RetryClickListener implements View.OnClickListener {
    public final ADS_SplashActivity splashActivity;
    public final SplashCallback callback;

    public RetryClickListener(ADS_SplashActivity activity, SplashCallback callback) {
        this.splashActivity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // internetAvailable is written only by the once-a-second pollers, so this sees the state
        // from the last check.
        if (this.splashActivity.internetAvailable) {
            // retryPending is set on a config error, so a tap after an error calls onRetry and not
            // onSuccess.
            if (ADS_SplashActivity.retryPending) {
                this.callback.onRetry();
            } else {
                this.callback.onSuccess();
            }
        } else {
            // Offline, it opens the system settings screen with request code 0.
            this.splashActivity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
        }
    }
}
