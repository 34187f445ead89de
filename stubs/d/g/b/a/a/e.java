/*
 * Stand-in for the Google Mobile Ads SDK, under the names the app calls (the real SDK cannot be
 * had here). No network: a load with a non-empty unit id succeeds at once, an empty one fails with
 * a LoadAdError; a shown ad reports shown, then dismissed.
 */
package d.g.b.a.a;

import android.content.Context;

import d.g.b.a.a.c0.b_2;

/** AdLoader for native ads. */
public final class e {
    public static void load(Context context, String adUnitId, b_2.c_2 onLoaded, c_2 adListener) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.c(m.emptyUnitId());
        } else {
            onLoaded.a(new b_2("Sponsored", adUnitId));
        }
    }
}
