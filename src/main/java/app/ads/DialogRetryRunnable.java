/*
 * Does the same once-a-second network check as the launch path, using the objects of the
 * config-error path. It sets internetAvailable and the status label, and shows the dialog while
 * offline.
 */
package app.ads;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import com.pesonal.adsdk.ADS_SplashActivity;

public class DialogRetryRunnable implements Runnable {
    public final SplashLoadParams params;
    
    public DialogRetryRunnable(SplashLoadParams splashLoadParams) {
        this.params = splashLoadParams;
    }

    @Override
    public void run() {
        if (ADS_SplashActivity.hasInternet(this.params.splashActivity)) {
            this.params.splashActivity.internetAvailable = true;
            this.params.statusText.setText(this.params.activity.getString(R.string.retry));
        } else {
            this.params.dialog.show();
            this.params.splashActivity.internetAvailable = false;
            this.params.statusText.setText(this.params.activity.getString(R.string.connect_internet));
        }
        // Always re-posts itself, so once started this keeps polling every 1000 ms through the
        // splash handler.
        this.params.splashActivity.handler.postDelayed(this, 1000);
    }
}
