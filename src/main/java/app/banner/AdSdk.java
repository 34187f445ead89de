/*
 * Process-wide entry point for banner ads: a lazily created singleton that holds the AdConfig and
 * forwards load and show calls to the placement manager obtained from SdkUtils. Readiness is read
 * live from the mediation manager's state, and every load and show call is gated on it being
 * SUCCESS. When the SDK is not ready, the listener gets error code 10 instead of an exception.
 * Placement tags are normalized through SdkUtils before they reach the manager.
 */
package app.banner;

import android.app.Activity;
import android.content.Context;

import app.adapter.AdResult;
import app.adapter.BaseAdapter;
import app.banner.listeners.BannerListener;
import app.banner.mediation.AdDisplayOptions;
import ads.mediation.MediationManager;
import ads.mediation.PlacementManager;
import app.support.SdkUtils;

import java.util.ArrayList;
import java.util.List;

public final class AdSdk {
    public static AdSdk instance;
    public AdConfig config;

    /**
     * Synchronized on the class, so concurrent first calls create a single instance.
     */
    public static synchronized AdSdk getInstance() {
        if (instance == null) {
            instance = new AdSdk();
        }

        return instance;
    }

    public boolean isReady() {
        return this.getStatus() == InitStatus.SUCCESS;
    }

    /**
     * Created on first access, so callers can edit the config before the SDK is ready.
     */
    public AdConfig getConfig() {
        if (config == null) {
            config = new AdConfig();
        }

        return config;
    }

    /**
     * Falls back to DISABLED when either the placement manager or its mediation manager is
     * missing, so isReady stays false until both exist.
     */
    public InitStatus getStatus() {
        PlacementManager placementManager = SdkUtils.getPlacementManager();
        if (placementManager != null) {
            MediationManager mediation = placementManager.mediation;
            if (mediation != null) {
                return mediation.state;
            }
        }

        return InitStatus.DISABLED;
    }

    public boolean isAdLoaded(Activity activity, String placement) {
        // When not ready this returns false without touching the placement manager, which may be
        // null at that point.
        if (isReady()) {
            placement = SdkUtils.normalizePlacement(placement);
            return SdkUtils.getPlacementManager().hasAds(activity, 2, placement);
        }

        return false;
    }

    public void showAd(Activity activity, String placementTag, AdDisplayOptions options, BannerListener listener) {
        if (isReady()) {
            SdkUtils.getPlacementManager().showAd(
                    activity, 4, SdkUtils.normalizePlacement(placementTag),
                    null, listener);
        } else {
            SdkUtils.notifyFailure(listener, new AdResult(10, "Tapdaq not initialised"));
        }
    }

    public void loadAd(Activity activity, String placementTag, BannerListener listener) {
        if (isReady()) {
            SdkUtils.getPlacementManager().loadAd(activity, 2, SdkUtils.normalizePlacement(placementTag), listener);
        } else {
            SdkUtils.notifyFailure(listener, new AdResult(10, "Tapdaq not initialised"));
        }
    }

    /**
     * Unlike showAd, this checks the loaded state first and reports code 200 through notifyError
     * rather than notifyFailure. The tag is normalized here and again inside isAdLoaded.
     */
    public void showIfLoaded(Activity activity, String placement, BannerListener listener) {
        placement = SdkUtils.normalizePlacement(placement);
        if (isAdLoaded(activity, placement)) {
            SdkUtils.getPlacementManager().showAd(activity, 2, placement, null, listener);
        } else {
            SdkUtils.notifyError(listener, new AdResult(200, "No ad has been loaded for placement"));
        }
    }

    /**
     * Only when ready, this throws NullPointerException if mediation is missing or any registered
     * adapter is null. The adapter values are copied into a list first, so the loop works on a
     * snapshot.
     */
    public final void checkAds(Context context) {
        if (isReady()) {
            if (SdkUtils.getPlacementManager().mediation == null) {
                throw null;
            }

            List<BaseAdapter> adapters = new ArrayList<>(MediationManager.adapters.values());

            for (BaseAdapter adapter : adapters) {
                if (adapter == null) {
                    throw null;
                }
            }
        }
    }

}
