package com.ixnenix.maker.app.fancy;

import android.app.Application;
import android.content.Context;

import app.ads.AdManager;

/**
 * Sets AdManager.prefs, the app's settings, before any screen reads them: the process-text
 * action and the floating shortcut can start the app without the splash.
 */
public class FancyTextApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }
}
