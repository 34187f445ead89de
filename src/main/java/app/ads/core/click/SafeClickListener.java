package app.ads.core.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a tap to onSafeClick, but not a repeat tap within a second of the last one.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    public long lastClickTime = -1000L;

    public abstract void onSafeClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = now;
        onSafeClick(view);
    }
}
