package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

/**
 * Closes the activity's left drawer when it is open, and opens it otherwise.
 */
public class DrawerToggleListener implements View.OnClickListener {
    public final TapToStartActivity activity;

    public DrawerToggleListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            activity.drawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
