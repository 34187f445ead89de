/*
 * Polls the network once a second for the splash screen. Online, it sets internetAvailable and
 * shows the retry label. Offline, it shows the dialog and the connect-internet label only after a
 * config error has set retryPending.
 */
package app.ads;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;

public class RetryUpdater implements Runnable {

    public final ADS_SplashActivity splashActivity;
    public final TextView statusText;
    public final Activity activity;
    public final Dialog dialog;
    public RetryUpdater(ADS_SplashActivity adsSplashActivity, TextView textView, Activity activity, Dialog dialog) {
        this.splashActivity = adsSplashActivity;
        this.statusText = textView;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (ADS_SplashActivity.hasInternet(splashActivity)) {
            this.splashActivity.internetAvailable = true;
            this.statusText.setText(this.activity.getString(R.string.retry));
        } else if (ADS_SplashActivity.retryPending) {
            this.dialog.show();
            this.splashActivity.internetAvailable = false;
            this.statusText.setText(this.activity.getString(R.string.connect_internet));
        }
        // Re-posting happens in every branch, including the one that does nothing.
        this.splashActivity.handler.postDelayed(this, 1000);
    }
}
