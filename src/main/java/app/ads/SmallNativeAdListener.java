/*
 * Puts a loaded native ad object into the small template layout in a container and replaces
 * whatever was there before.
 */
package app.ads;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pesonal.adsdk.myActivities.TemplateView;

import app.ads.support.TemplateStyle;

public class SmallNativeAdListener implements d.g.b.a.a.c0.b_2.c_2 {

    public final ViewGroup container;
    
    public SmallNativeAdListener(AdManager adManager, ViewGroup viewContainer) {
        this.container = viewContainer;
    }
    
    @Override
    public void a(d.g.b.a.a.c0.b_2 unifiedNativeAd) {
        // Inflating detached with attachToRoot false means the single addView below is what
        // attaches the view.
        View adView = LayoutInflater.from(AdManager.context).inflate(R.layout.ads_am_activity_native_ads_temp_small, this.container, false);
        TemplateStyle styles = new TemplateStyle();

        // Clearing first leaves one ad view in the container even if this callback fires again.
        this.container.removeAllViews();
        this.container.addView(adView.getRootView());
        adView.findViewById(R.id.cardSmallTemplate).setVisibility(View.VISIBLE);
        ((TemplateView) adView.findViewById(R.id.my_template_small)).setStyles(styles);
        ((TemplateView) adView.findViewById(R.id.my_template_small)).setNativeAd(unifiedNativeAd);
    }
}
