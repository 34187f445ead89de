package com.ads.app.api.config;

import android.app.Activity;
import android.os.Build;

import com.ads.app.util.ScreenUtils;

/**
 * The body of the config request: what app and device ask for their mediation config.
 */
public class ConfigRequest {
    public String bundleId;
    public String os = "android";
    public int osVersion = Build.VERSION.SDK_INT;
    public float screenWidth;
    public float screenHeight;

    public ConfigRequest(Activity activity) {
        this.bundleId = activity.getPackageName();
        this.screenWidth = ScreenUtils.screenWidth(activity);
        this.screenHeight = ScreenUtils.screenHeight(activity);
    }
}
