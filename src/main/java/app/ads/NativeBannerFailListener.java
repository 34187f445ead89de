/*
 * On c, it logs the argument's b field and then shows the AdManager's fallback native ad in the
 * same container.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

/**
 * Uses the AdManager helper and the target container only, both kept for the fallback call.
 */
public class NativeBannerFailListener extends d.g.b.a.a.c_2 {

    public final AdManager adHelper;
    public final ViewGroup container;

    public NativeBannerFailListener(AdManager adHelper, final ViewGroup viewContainer) {
        this.adHelper = adHelper;
        this.container = viewContainer;
    }

    @Override
    public void c(d.g.b.a.a.m loadAdError) {
        Log.e("AMNativeBanner", "Error-" + loadAdError.b);
        adHelper.showFallbackNative(this.container);
    }
}
