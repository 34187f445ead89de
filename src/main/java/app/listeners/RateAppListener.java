package app.listeners;

import android.view.View;

import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

import app.common.util.helper.actions.AppActions;

/**
 * Each click closes the drawer first, then opens the store page.
 */
public class RateAppListener implements View.OnClickListener {
    public final TapToStartActivity activity;

    public RateAppListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawers();
                AppActions.rateApp(activity);
    }
}
