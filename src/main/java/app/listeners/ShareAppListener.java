/*
 * Click handler for a TapToStartActivity button that hands sharing to AppActions.shareApp, using
 * the activity as the context.
 */
package app.listeners;

import android.view.View;

import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

import app.common.util.helper.actions.AppActions;

/**
 * Each click closes the drawer first, then shares the app.
 */
public class ShareAppListener implements View.OnClickListener {
    public final TapToStartActivity activity;

    public ShareAppListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.drawerLayout.closeDrawers();
                AppActions.shareApp(activity);
    }
}
