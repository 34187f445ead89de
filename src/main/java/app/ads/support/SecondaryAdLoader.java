/*
 * Logs under tag, then has the shared AdManager load the app-open ad; AdManager skips it when ads
 * are off or no id is stored.
 */
package app.ads.support;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;

/**
 * Preloads the app-open ad.
 */
public final class SecondaryAdLoader {
    public static void load(Activity activity, String tag) {
        Log.d(tag, "Preloading the app-open ad");
        AdManager.getInstance(activity).loadAppOpen(activity);
    }
}
