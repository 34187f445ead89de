package app.ads.support;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;

/**
 * Preloads the interstitial that the screens after the splash show.
 */
public final class PrimaryAdLoader {
    public static void load(Activity activity, String tag) {
        Log.d(tag, "Preloading the interstitial");
        AdManager.getInstance(activity).loadInterstitial(activity);
    }
}
