/*
 * Stand-in for the Google Mobile Ads SDK, under the names the app calls (the real SDK cannot be
 * had here). No network: a load with a non-empty unit id succeeds at once, an empty one fails with
 * a LoadAdError; a shown ad reports shown, then dismissed.
 */
package d.g.b.a.a.a0;

import android.app.Activity;
import android.content.Context;

import d.g.b.a.a.f_2;
import d.g.b.a.a.l;
import d.g.b.a.a.m;

/** InterstitialAd: a() loads, b() sets the full-screen callback, c() shows. */
public class a {
    public final String adUnitId;
    public l callback;

    a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, f_2 request, b loadCallback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.onAdFailedToLoad(m.emptyUnitId());
        } else {
            loadCallback.onAdLoaded(new a(adUnitId));
        }
    }

    public void b(l fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    public void c(Activity activity) {
        if (callback != null) {
            callback.d();
            callback.a();
        }
    }
}
