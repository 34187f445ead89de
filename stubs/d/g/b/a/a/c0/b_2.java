/*
 * Stand-in for the Google Mobile Ads SDK, under the names the app calls (the real SDK cannot be
 * had here). No network: a load with a non-empty unit id succeeds at once, an empty one fails with
 * a LoadAdError; a shown ad reports shown, then dismissed.
 */
package d.g.b.a.a.c0;

/** NativeAd: a headline from its unit; c_2 hears a loaded one. */
public class b_2 {
    public final String headline;
    public final String adUnitId;

    public b_2(String headline, String adUnitId) {
        this.headline = headline;
        this.adUnitId = adUnitId;
    }

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
