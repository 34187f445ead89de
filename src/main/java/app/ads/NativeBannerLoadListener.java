/*
 * On c, it logs the argument's b field and shows the AdManager's fallback native ad in the
 * container. Its code is the same as NativeBannerFailListener.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

public class NativeBannerLoadListener extends d.g.b.a.a.c_2 {

    public final AdManager adHelper;
    public final ViewGroup container;

    public NativeBannerLoadListener(AdManager adHelper, final ViewGroup viewContainer) {
        this.adHelper = adHelper;
        this.container = viewContainer;
    }

    @Override
    public void c(d.g.b.a.a.m loadAdError) {
        Log.e("AMNativeBanner", "Error-" + loadAdError.b);
        adHelper.showFallbackNative(this.container);
    }
}
