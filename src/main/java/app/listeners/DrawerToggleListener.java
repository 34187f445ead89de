package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

/**
 * Branches on n(3) to choose between b(5) and s(3) on the activity's drawerLayout.
 */
public class DrawerToggleListener implements View.OnClickListener {
    public final TapToStartActivity activity;

    public DrawerToggleListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        if(activity.drawerLayout.n(3)) {
            activity.drawerLayout.b(5);
        } else {
            activity.drawerLayout.s(3);
        }
    }
}
