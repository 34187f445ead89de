/*
 * Keeps the DisplayMetrics of the first context that asks in a static field. Each getter fills it
 * on first use, and every later call, whatever context it passes, reads that same cached object.
 */
package com.ads.app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's measures, read once from the first context that asks.
 */
public final class ScreenUtils {
    public static DisplayMetrics metrics;

    /**
     * The context is ignored; readiness only means that metrics has been set.
     */
    public static boolean isReady(Context context) {
        return metrics != null;
    }

    public static void prepare(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float density(Context context) {
        if (!isReady(context)) {
            prepare(context);
        }
        return metrics.density;
    }

    public static float screenWidth(Context context) {
        if (!isReady(context)) {
            prepare(context);
        }
        return metrics.widthPixels;
    }

    public static float screenHeight(Context context) {
        if (!isReady(context)) {
            prepare(context);
        }
        return metrics.heightPixels;
    }
}
