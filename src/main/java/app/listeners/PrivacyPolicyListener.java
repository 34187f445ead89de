/*
 * Click handler that closes the drawer and then opens the stored policy link in a viewer.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

import app.ads.AdManager;

/**
 * Opens the link stored under app_privacyPolicyLink in AdManager.prefs.
 */
public class PrivacyPolicyListener implements View.OnClickListener {
    public final TapToStartActivity activity;

    public PrivacyPolicyListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The drawer closes before the launch, so it closes even when the launch fails.
        activity.drawerLayout.closeDrawers();
        try {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            // A missing key yields an empty Uri; no activity matches it, and the catch below
            // swallows the resulting exception.
            webIntent.setData(Uri.parse(AdManager.prefs.getString("app_privacyPolicyLink",
                    "")));
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(webIntent);
        } catch (Exception ignored) {
        }
    }
}
