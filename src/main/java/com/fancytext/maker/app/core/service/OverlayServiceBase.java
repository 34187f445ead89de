/*
 * Base for started services that put one inflated layout above other apps. showOverlay adds it
 * full width at the top of the screen, with its own height, and onDestroy takes it off again.
 * FLAG_NOT_TOUCH_MODAL lets touches outside the layout reach the windows beneath.
 */
package com.fancytext.maker.app.core.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * A service that shows a layout in a window over other apps (TYPE_PHONE before API 26), and
 * removes it when destroyed.
 */
public abstract class OverlayServiceBase extends Service {
    public WindowManager windowManager;
    public View overlayView;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding isn't offered, so the service only works when it is started.
        return null;
    }

    /**
     * Call it once per service: overlayView keeps only the latest view, and onDestroy removes only
     * that one. addView needs the app to hold the permission to draw over other apps.
     */
    public View showOverlay(int layoutId) {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlayView = LayoutInflater.from(this).inflate(layoutId, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager.addView(overlayView, params);
        return overlayView;
    }

    @Override
    public void onDestroy() {
        // This is null when showOverlay never ran, so removeView is skipped then.
        if (overlayView != null) {
            windowManager.removeView(overlayView);
            overlayView = null;
        }
        super.onDestroy();
    }
}
