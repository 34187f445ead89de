package app.ads;

import com.aarstylisttxt.ddstyle.listmaker.fancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pesonal.adsdk.myActivities.TemplateView;

import app.ads.support.TemplateStyle;

/**
 * Renders a loaded native ad into the medium template.
 */
public class MediumNativeAdListener implements d.g.b.a.a.c0.b_2.c_2 {

    public final ViewGroup container;
    
    public MediumNativeAdListener(AdManager adManager, ViewGroup viewContainer) {
        this.container = viewContainer;
    }
    
    @Override
    public void a(d.g.b.a.a.c0.b_2 unifiedNativeAd) {
        // Inflated without attaching, then added only after the container has been emptied.
        View adView = LayoutInflater.from(AdManager.context).inflate(R.layout.ads_am_activity_native_ads_temp_medium, this.container, false);
        TemplateStyle styles = new TemplateStyle();

        // Removing old views first keeps one ad per container when loads repeat.
        this.container.removeAllViews();
        this.container.addView(adView.getRootView());
        adView.findViewById(R.id.cardSmallTemplate).setVisibility(View.VISIBLE);
        ((TemplateView) adView.findViewById(R.id.my_template_small)).setStyles(styles);
        ((TemplateView) adView.findViewById(R.id.my_template_small)).setNativeAd(unifiedNativeAd);
    }
}
