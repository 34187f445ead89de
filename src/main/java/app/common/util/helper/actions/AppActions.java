/*
 * Each action starts an activity through the given context. The gift settings are read from
 * AdManager.prefs, so isGiftEnabled is false until AdManager.init has loaded them.
 */
package app.common.util.helper.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import app.ads.AdManager;

/**
 * Rate, share and gift actions of the start and exit screens. The gift is on when the stored
 * setting app_giftStatus is "on" and app_giftLink holds its link.
 */
public final class AppActions {

    public static void rateApp(Context context) {
        String pkgName = context.getPackageName();
        try {
            // Tries the store app's own scheme first; if no activity handles it, falls back to the
            // store's web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName)));
        }
    }

    public static void shareApp(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The message is share_msg followed directly by the package name, with nothing in between.
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_msg) + context.getPackageName());
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, null));
    }

    public static boolean isGiftEnabled(Context context) {
        // Checks prefs for null first, so a call made before AdManager.init returns false instead
        // of failing.
        return AdManager.prefs != null && AdManager.prefs.getString("app_giftStatus", "").equalsIgnoreCase("on")
                && !AdManager.prefs.getString("app_giftLink", "").isEmpty();
    }

    public static void showGift(Context context) {
        try {
            // Meant to run after isGiftEnabled is true; a link that no app can open is ignored, so
            // the tap does nothing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.prefs.getString("app_giftLink", ""))));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
