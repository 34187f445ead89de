/*
 * Receives the interstitial's callbacks for the splash flow. Two outcomes close the loading dialog
 * and let the splash continue, and a third clears the manager's stored interstitial.
 */
package app.ads;

import android.util.Log;

public class InterstitialCallback extends d.g.b.a.a.l {
    public final InterstitialLoadHandler holder;

    public InterstitialCallback(InterstitialLoadHandler holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // The dialog is dismissed only if it is still showing, and then the splash continues.
        if (holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
        holder.callback.onSuccess();
    }

    @Override
    public void b(d.g.b.a.a.a adError) {
        Log.d("TAG", "The ad failed to show.");
        // The splash continues through onSuccess on this path as well, so a failure never blocks
        // the launch.
        if (holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
        holder.callback.onSuccess();
    }

    @Override
    public void d() {
        // Clearing the reference stops the same interstitial object from being used again through
        // the AdManager.
        holder.adManager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
