/*
 * Checks the network once a second for the splash launch path. Online, it sets the splash
 * activity's internetAvailable flag and shows the retry label. Offline, it shows the dialog,
 * clears the flag and shows the connect-internet label.
 */
package app.ads;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import com.pesonal.adsdk.ADS_SplashActivity;

public class ConnectionRetryRunnable implements Runnable {
    
    public final SplashLaunchParams params;
    
    public ConnectionRetryRunnable(SplashLaunchParams params) {
        this.params = params;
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
        // Re-posts itself every time with no condition, so the check repeats each 1000 ms for as
        // long as the handler processes it.
        this.params.splashActivity.handler.postDelayed(this, 1000);
    }
}
