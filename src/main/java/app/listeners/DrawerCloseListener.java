/*
 * Click handler that closes every open drawer of the given TapToStartActivity's drawerLayout.
 */
package app.listeners;

import android.view.View;

import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

public class DrawerCloseListener implements View.OnClickListener {
    public final TapToStartActivity activity;

    public DrawerCloseListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawers();
    }
}
