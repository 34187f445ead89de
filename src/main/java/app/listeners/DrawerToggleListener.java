package app.listeners;

import android.annotation.SuppressLint;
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
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        if(activity.drawerLayout.isDrawerOpen(3)) {
            activity.drawerLayout.closeDrawer(3);
        } else {
            activity.drawerLayout.openDrawer(3);
        }
    }
}
