/*
 * Builds the recommend tab, the only page here that extends WitBaseFragment rather than
 * BaseIovFragment.
 */
package com.zaldevik.wit.iov.message.fragment;

import com.iov.app.module.message.contract.BannerVisibilityListener;
import com.iov.app.module.message.contract.ChildPaddingProvider;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.message.view.impl.DiscoverRecommendView;

/**
 *  推荐页
 */
public class DiscoverRecommendFragment extends WitBaseFragment<DiscoverRecommendView> {

    /**
     * Supplies the tab bar height so content can start below it; DiscoverMainView passes itself.
     */
    public ChildPaddingProvider mChildPaddingProvider;
    /**
     * DiscoverMainView also passes itself here, and its handler switches the tab bar between
     * transparent and light styles when the banner visibility changes.
     */
    public BannerVisibilityListener mBannerVisibilityListener;

    public static DiscoverRecommendFragment getInstance(ChildPaddingProvider childPaddingProvider,
                                                        BannerVisibilityListener bannerVisibilityListener) {
        DiscoverRecommendFragment fragment = new DiscoverRecommendFragment();
        fragment.mChildPaddingProvider = childPaddingProvider;
        fragment.mBannerVisibilityListener = bannerVisibilityListener;
        return fragment;
    }

    @Override
    public Class<DiscoverRecommendView> createView() {
        return DiscoverRecommendView.class;
    }
}
