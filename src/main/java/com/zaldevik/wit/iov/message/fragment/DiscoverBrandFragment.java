/*
 * Defines the brand tab of the discover pager. The factory stores a padding provider, and the view
 * class named below reads it to pad its content under the tab bar.
 */
package com.zaldevik.wit.iov.message.fragment;

import com.iov.app.module.message.contract.ChildPaddingProvider;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.message.view.impl.DiscoverBrandView;

/**
 * 品牌
 */
public class DiscoverBrandFragment extends BaseIovFragment<DiscoverBrandView> {

    public ChildPaddingProvider mChildPaddingProvider;

    /**
     * The provider is a plain field that is set only through this factory.
     */
    public static DiscoverBrandFragment getInstance(ChildPaddingProvider childPaddingProvider) {
        DiscoverBrandFragment fragment = new DiscoverBrandFragment();
        fragment.mChildPaddingProvider = childPaddingProvider;
        return fragment;
    }

    @Override
    public Class<DiscoverBrandView> createView() {
        return DiscoverBrandView.class;
    }
}
