/*
 * Click handler that opens a URL fixed at construction with ACTION_VIEW from the splash screen.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnenix.maker.app.fancy.localads.SplashActivity;

public class SplashUrlClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String url;

    public SplashUrlClickListener(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(i);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
