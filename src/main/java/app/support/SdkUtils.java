package app.support;

import ads.mediation.PlacementManager;
import app.adapter.AdResult;
import app.banner.listeners.BannerListener;

/**
 * Shared helpers of the mediation library. placementManager is the one a caller set up; it stays
 * null before that, and AdSdk then reports itself not ready.
 */
public final class SdkUtils {
    public static PlacementManager placementManager;

    public static PlacementManager getPlacementManager() {
        return placementManager;
    }

    /**
     * A null or blank placement is the "default" placement; any other is trimmed and lower-cased.
     */
    public static String normalizePlacement(String placement) {
        if (placement == null || placement.trim().isEmpty()) {
            return "default";
        }
        return placement.trim().toLowerCase();
    }

    public static void notifyFailure(BannerListener listener, AdResult error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    public static void notifyError(BannerListener listener, AdResult error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * The name of an ad type number, as the backend knows it.
     */
    public static String getAdTypeName(int type) {
        switch (type) {
            case 0: return "banner";
            case 1: return "static_interstitial";
            case 2: return "video_interstitial";
            case 3: return "rewarded_video";
            case 4: return "native";
            default: return "unknown";
        }
    }
}
