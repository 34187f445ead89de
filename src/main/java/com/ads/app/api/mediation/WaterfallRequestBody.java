package com.ads.app.api.mediation;

import android.app.Activity;

/**
 * The waterfall request as POSTed, with the app's package.
 */
public class WaterfallRequestBody {
    public String bundleId;
    public WaterfallRequest request;

    public WaterfallRequestBody(Activity activity, WaterfallRequest request) {
        this.bundleId = activity.getPackageName();
        this.request = request;
    }
}
