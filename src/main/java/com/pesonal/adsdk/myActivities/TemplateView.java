/*
 * A FrameLayout that builds one TextView in code and writes the ad's headline into it after an "Ad
 * · " prefix. The styles are only stored, never applied.
 */
package com.pesonal.adsdk.myActivities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.support.TemplateStyle;

/**
 * Shows a native ad: its headline, marked as an ad.
 */
public class TemplateView extends FrameLayout {
    public TemplateStyle styles;
    public d.g.b.a.a.c0.b_2 nativeAd;
    public final TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(d.g.b.a.a.c0.b_2 nativeAd) {
        this.nativeAd = nativeAd;
        // nativeAd must be non-null. A null headline shows as "Ad · null" through string
        // concatenation.
        headlineView.setText("Ad · " + nativeAd.headline);
    }
}
