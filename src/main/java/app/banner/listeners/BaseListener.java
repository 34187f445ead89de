package app.banner.listeners;

import app.adapter.AdResult;

/**
 * A BannerListener that ignores every event; subclasses override the ones they need.
 */
public abstract class BaseListener implements BannerListener {
    @Override
    public void onShown() {
    }

    @Override
    public void onError(AdResult error) {
    }

    @Override
    public void onFailure(AdResult error) {
    }
}
