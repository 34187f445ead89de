/*
 * Click handler that closes the drawer of TapToStartActivity and then starts MoreActivity with no
 * extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnenix.maker.app.fancy.localads.MoreActivity;
import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

public class TapToStartMoreListener implements View.OnClickListener {
    public final TapToStartActivity activity;

    public TapToStartMoreListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawers();
        activity.startActivity(new Intent(activity, MoreActivity.class));
    }
}
