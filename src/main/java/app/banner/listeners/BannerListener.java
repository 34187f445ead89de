package app.banner.listeners;

import app.adapter.AdResult;

/**
 * Receives the outcome of a mediated ad request or show.
 */
public interface BannerListener {
    void onShown();

    void onError(AdResult error);

    void onFailure(AdResult error);
}
