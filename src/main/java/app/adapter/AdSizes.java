/*
 * AdSizes defines the preset ad formats as shared static instances. It maps a label back to one of
 * them.
 */
package app.adapter;

import app.banner.model.AdFormat;

public class AdSizes {

    public static AdFormat BANNER = new AdFormat(320, 50, "standard");
    public static AdFormat MEDIUM_RECTANGLE = new AdFormat(300, 250, "medium");
    public static AdFormat LARGE_BANNER = new AdFormat(320, 100, "large");
    public static AdFormat FULL_BANNER = new AdFormat(468, 60, "full");
    public static AdFormat LEADERBOARD = new AdFormat(728, 90, "leaderboard");
    public static AdFormat SMART_BANNER = new AdFormat(-1, 50, "smart");

    public static AdFormat custom(int width, int height) {
        return new AdFormat(width, height, "custom");
    }

    /**
     * Matching ignores case and checks the six presets in order. It returns the shared preset
     * object itself. A null label, an unmatched label or "custom" each gets a new custom(-1, -1)
     * format, because "custom" is not a preset label.
     */
    public static AdFormat fromLabel(String label) {
        if (label != null) {
            if (label.equalsIgnoreCase(BANNER.label)) {
                return BANNER;
            }
            if (label.equalsIgnoreCase(MEDIUM_RECTANGLE.label)) {
                return MEDIUM_RECTANGLE;
            }
            if (label.equalsIgnoreCase(LARGE_BANNER.label)) {
                return LARGE_BANNER;
            }
            if (label.equalsIgnoreCase(FULL_BANNER.label)) {
                return FULL_BANNER;
            }
            if (label.equalsIgnoreCase(LEADERBOARD.label)) {
                return LEADERBOARD;
            }
            if (label.equalsIgnoreCase(SMART_BANNER.label)) {
                return SMART_BANNER;
            }
        }
        return custom(-1, -1);
    }
}
