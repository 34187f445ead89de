/*
 * Shows the popup registered for a placement at a given position; BannerManager.showBannerAt posts
 * it to the UI thread. The banner and window are looked up when it runs, so a placement hidden in
 * the meantime is skipped.
 */
package app.banner;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

public class ShowBannerRunnable implements Runnable {
    public final String placement;
    public final Activity activity;
    public final int x;
    public final int y;

    public ShowBannerRunnable(String placement, Activity activity, int x, int y) {
        this.placement = placement;
        this.activity = activity;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        if (BannerManager.bannersByPlacement.containsKey(placement)) {
            BannerView banner = BannerManager.bannersByPlacement.get(placement);
            if (banner != null) {
                PopupWindow window = BannerManager.windowsByBanner.get(banner);
                // A window that is already showing is left where it is, and finishing or destroyed
                // activities are skipped because they cannot host a popup.
                if (window != null && !window.isShowing() && !activity.isFinishing()) {
                    if (activity.isDestroyed()) {
                        return;
                    }

                    // Anchored to the activity's root view with NO_GRAVITY, so x and y are pixel
                    // offsets from the top-left corner.
                    window.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, x, y);
                }
            }
        }
    }
}
