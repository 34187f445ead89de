package app.banner.mediation;

/**
 * Options a caller may hand to AdSdk.showAd; none is read yet.
 */
public class AdDisplayOptions {
}
