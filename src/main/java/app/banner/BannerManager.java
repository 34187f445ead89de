/*
 * Keeps on-screen banners in two static registries: one maps placement tags to banners, the other
 * maps each banner to the popup window hosting it. loadBanner replaces any banner already
 * registered for the tag, sizes a popup in pixels, registers both entries and starts the load.
 * showBannerAt and hideBanner read and clear the same maps, with popup work done on the UI thread.
 * Banner sizes are also converted to and from their string names here.
 */
package app.banner;

import android.app.Activity;
import android.widget.PopupWindow;

import app.adapter.AdSizes;
import app.banner.listeners.BannerListener;
import app.banner.model.AdFormat;
import com.ads.app.util.ScreenUtils;
import app.banner.view.PopupFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BannerManager {
    /**
     * One banner per placement tag; ShowBannerRunnable and hideBanner look banners up here at run
     * time.
     */
    public static Map<String, BannerView> bannersByPlacement = new HashMap<>();
    /**
     * Popup for each registered banner, added together with the placement entry and removed
     * together with it.
     */
    public static Map<BannerView, PopupWindow> windowsByBanner = new HashMap<>();

    public static void loadBanner(Activity activity, String placementTag, AdFormat size, BannerListener listener) {
        // Loading the same tag again first hides and destroys the old banner, so only one popup
        // per tag exists.
        if (bannersByPlacement.containsKey(placementTag)) {
            hideBanner(activity, placementTag);
        }

        final BannerView banner = new BannerView(activity);
        final float density = ScreenUtils.density(activity);
        final float screenWidth = ScreenUtils.screenWidth(activity);
        final float screenHeight = ScreenUtils.screenHeight(activity);

        // Negative dimensions fall back to the full screen size
        int dWidth = (int)(size.width < 0 ? screenWidth : size.width * density);
        // For example, a 320x50 dp format at density 2.0 gives a 640x100 px popup, and a width of
        // -1 takes the full screen width in pixels.
        int dHeight = (int)(size.height < 0 ? screenHeight : size.height * density);

        if (dWidth > screenWidth) {
            String.format(Locale.ENGLISH, "Width %d, ScreenWidth %.2f", dWidth, screenWidth);
        }

        // The popup is sized in pixels from the values above, not from the format's dp values.
        final PopupWindow window = PopupFactory.createPopup(activity, banner, dWidth, dHeight);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        windowsByBanner.put(banner, window);

        // Registered before loading starts, so showBannerAt can find the popup while the ad is
        // still loading.
        bannersByPlacement.put(placementTag, banner);

        banner.loadWithSize(activity, placementTag, size, listener);
    }

    public static void showBannerAt(Activity context, String placementTag, int x, int y) {
        context.runOnUiThread(new ShowBannerRunnable(placementTag, context, x, y));
    }

    /**
     * Unknown tags are ignored, so hiding twice is harmless.
     */
    public static void hideBanner(Activity context, String placementTag) {
        if (!bannersByPlacement.containsKey(placementTag)) {
            return;
        }

        final BannerView banner = bannersByPlacement.get(placementTag);
        final PopupWindow window = windowsByBanner.get(banner);
        // Both entries are removed before destruction starts, so a later show for this tag finds
        // nothing.
        bannersByPlacement.remove(placementTag);
        windowsByBanner.remove(banner);
        if (banner != null) {
            banner.destroyAsync(context);

            // Dismissal must touch the window, so it is posted to the UI thread; destruction runs
            // separately through TaskRunner.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (window != null) {
                        // A popup that was never shown is not attached, so it is left alone.
                        if (!window.isAttachedInDecor()) {
                            return;
                        }

                        window.dismiss();
                    }

                }
            });
        }
    }

    /**
     * Large, Medium, Full and Leaderboard need an exact case-insensitive match, while Smart only
     * needs to appear as a case-sensitive substring. Any other name falls back to BANNER, and a
     * null name throws NullPointerException.
     */
    public static AdFormat sizeFromName(String name) {
        if (name.equalsIgnoreCase("TDMBannerLarge")) {
            return AdSizes.LARGE_BANNER;
        } else if (name.equalsIgnoreCase("TDMBannerMedium")) {
            return AdSizes.MEDIUM_RECTANGLE;
        } else if (name.equalsIgnoreCase("TDMBannerFull")) {
            return AdSizes.FULL_BANNER;
        } else if (name.equalsIgnoreCase("TDMBannerLeaderboard")) {
            return AdSizes.LEADERBOARD;
        } else if (name.contains("TDMBannerSmart")) {
            return AdSizes.SMART_BANNER;
        } else {
            return AdSizes.BANNER;
        }
    }

    /**
     * Matches on the format's label, ignoring case. Labels that match none of the six sizes, such
     * as a custom size, map to the standard name.
     */
    public static String nameForSize(AdFormat size) {
        if (size.label.equalsIgnoreCase(AdSizes.BANNER.label)) {
            return "TDMBannerStandard";
        } else if (size.label.equalsIgnoreCase(AdSizes.LARGE_BANNER.label)) {
            return "TDMBannerLarge";
        } else if (size.label.equalsIgnoreCase(AdSizes.MEDIUM_RECTANGLE.label)) {
            return "TDMBannerMedium";
        } else if (size.label.equalsIgnoreCase(AdSizes.FULL_BANNER.label)) {
            return "TDMBannerFull";
        } else if (size.label.equalsIgnoreCase(AdSizes.LEADERBOARD.label)) {
            return "TDMBannerLeaderboard";
        } else if (size.label.equalsIgnoreCase(AdSizes.SMART_BANNER.label)) {
            return "TDMBannerSmart";
        }

        return "TDMBannerStandard";
    }
}
