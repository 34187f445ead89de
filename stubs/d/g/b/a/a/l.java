/*
 * Stand-in for the Google Mobile Ads SDK, under the names the app calls (the real SDK cannot be
 * had here). No network: a load with a non-empty unit id succeeds at once, an empty one fails with
 * a LoadAdError; a shown ad reports shown, then dismissed.
 */
package d.g.b.a.a;

/** FullScreenContentCallback: a() dismissed, b() failed to show, d() shown. */
public abstract class l {
    public void a() {
    }

    public void b(a adError) {
    }

    public void d() {
    }
}
