package app.ui.fragment;

import android.view.View;

/**
 * Handler for the about dialog's not-now button; it sends the user to the store page.
 */
public class RateClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public RateClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    /**
     * Opens the store page of the app.
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {

        settingsFragment.openMarket();

    }
}
