package app.banner.view;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Makes the popup window that hosts a banner, sized in pixels.
 */
public final class PopupFactory {
    public static PopupWindow createPopup(Activity activity, View content, int width, int height) {
        return new PopupWindow(content, width, height);
    }
}
