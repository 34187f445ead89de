/*
 * Puts a loaded native ad object into the big template layout inside a given container and
 * replaces whatever the container held before.
 */
package app.ads;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pesonal.adsdk.myActivities.TemplateView;

import app.ads.support.TemplateStyle;

public class BigNativeAdListener implements d.g.b.a.a.c0.b_2.c_2 {

    public final ViewGroup container;
    
    public BigNativeAdListener(AdManager adManager, ViewGroup viewContainer) {
        this.container = viewContainer;
    }
    
    @Override
    public void a(d.g.b.a.a.c0.b_2 unifiedNativeAd) {
        // Inflating with attachToRoot false leaves the view detached, so it gets the container's
        // layout params but is added only by the addView below; this avoids adding it twice.
        View adView = LayoutInflater.from(AdManager.context).inflate(R.layout.ads_am_activity_native_ads_temp_big, this.container, false);
        TemplateStyle styles = new TemplateStyle();

        // Clearing first keeps exactly one ad view in the container when this callback runs more
        // than once.
        this.container.removeAllViews();
        // On a view with no parent, getRootView returns that view itself, so this adds the
        // inflated layout.
        this.container.addView(adView.getRootView());
        adView.findViewById(R.id.cardSmallTemplate).setVisibility(View.VISIBLE);
        ((TemplateView) adView.findViewById(R.id.my_template_small)).setStyles(styles);
        ((TemplateView) adView.findViewById(R.id.my_template_small)).setNativeAd(unifiedNativeAd);
    }
}
