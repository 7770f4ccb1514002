package com.iov.app.module.message.contract;

/**
 * Told when the recommend tab's banner scrolls in or out of sight.
 */
public interface BannerVisibilityListener {

    void onRecommendBannerVisibilityChanged(boolean isVisible);
}
