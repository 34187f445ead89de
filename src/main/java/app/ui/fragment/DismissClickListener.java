/*
 * Click handler that closes the dialog it was built with; the constructor keeps only that dialog,
 * not the settings fragment passed alongside it.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(SettingsFragment settingsFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog.
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {

        dialog.dismiss();


    }
}
