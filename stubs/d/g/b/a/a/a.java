/*
 * Stand-in for the Google Mobile Ads SDK, under the names the app calls (the real SDK cannot be
 * had here). No network: a load with a non-empty unit id succeeds at once, an empty one fails with
 * a LoadAdError; a shown ad reports shown, then dismissed.
 */
package d.g.b.a.a;

/** AdError: a code and a message. */
public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
