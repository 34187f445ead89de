package com.ads.app.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs the library's tasks one after another on the main thread.
 */
public final class TaskRunner {
    public static TaskRunner instance;

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public void post(Context context, Runnable task) {
        new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper()).post(task);
    }
}
