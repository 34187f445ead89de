package com.ads.app.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.mediation.MediationManager;
import ads.mediation.NetworkInitCallback;
import app.adapter.AdResult;

/**
 * Joins a MediationManager to the caller's delegate, which hears the init outcome on the main
 * thread.
 */
public class InitListener {
    public MediationManager manager;
    public final NetworkInitCallback delegate;

    public InitListener(NetworkInitCallback delegate) {
        this.delegate = delegate;
    }

    public void notifyInit(Activity activity, final AdResult error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.onInitComplete(error);
            }
        });
    }
}
