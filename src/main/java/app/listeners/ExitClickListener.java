/*
 * Click handler on ExitActivity that picks the next screen and then finishes ExitActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnenix.maker.app.fancy.HomeActivity;
import com.ixnenix.maker.app.fancy.localads.ExitActivity;
import com.ixnenix.maker.app.fancy.localads.SkipActivity;
import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

import app.ads.AdManager;

/**
 * The next screen depends on the StartMode preference, and AdManager.prefs must be loaded
 * before any click.
 */
public class ExitClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The match ignores case, so "singlestart" also selects this branch. A missing key reads
        // as "" and falls through to HomeActivity.
        if (AdManager.prefs.getString("StartMode", "").equalsIgnoreCase("SingleStart")) {
            Intent i = new Intent(activity, TapToStartActivity.class)
                    .putExtra("my_boolean_key", true);
            activity.startActivity(i);
            // Each of the three branches finishes ExitActivity after starting the next screen, so
            // it leaves the back stack.
            activity.finish();
        } else if (AdManager.prefs.getString("StartMode", "").equalsIgnoreCase("DoubleStart")) {
            Intent i = new Intent(activity, SkipActivity.class)
                    .putExtra("my_boolean_key", true);
            activity.startActivity(i);
            activity.finish();
        } else {
            Intent i = new Intent(activity, HomeActivity.class)
                    .putExtra("my_boolean_key", true);
            // Only the HomeActivity branch suppresses the transition animation.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(i);
            activity.finish();
        }
    }
}
