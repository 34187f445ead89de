/*
 * Runnable that dismisses a popup, skipping windows not attached to a decor view; dismissal
 * touches views, so post it to the UI thread.
 */
package app.banner;

import android.widget.PopupWindow;

public class DismissTask implements Runnable {
    public final PopupWindow window;

    public DismissTask(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        if (!window.isAttachedInDecor()) {
            return;
        }

        window.dismiss();
    }
}
