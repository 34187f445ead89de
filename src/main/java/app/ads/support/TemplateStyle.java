package app.ads.support;

/**
 * The look of a native ad template; the defaults of its layout are used.
 */
public class TemplateStyle {
}
