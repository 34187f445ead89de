package app.listeners;

import android.view.View;

import com.ixnenix.maker.app.fancy.localads.TapToStartActivity;

import d.g.b.b.h0.h_2;

/**
 * Each click runs the drawerLayout call first, then the h_2 call.
 */
public class RateAppListener implements View.OnClickListener {
    public final TapToStartActivity activity;

    public RateAppListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.d(false);
                h_2.I(activity);
    }
}
