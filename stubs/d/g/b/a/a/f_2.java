/*
 * Stand-in for the Google Mobile Ads SDK, under the names the app calls (the real SDK cannot be
 * had here). No network: a load with a non-empty unit id succeeds at once, an empty one fails with
 * a LoadAdError; a shown ad reports shown, then dismissed.
 */
package d.g.b.a.a;

/** AdRequest, made from its builder a. */
public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
