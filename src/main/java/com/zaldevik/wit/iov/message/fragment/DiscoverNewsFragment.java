/*
 * Builds a news-style tab page: the factory keeps a padding provider on the fragment and puts the
 * page type in its argument bundle.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;

import com.iov.app.module.message.contract.ChildPaddingProvider;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.message.view.impl.DiscoverNewsView;

/**
 * 资讯
 */
public class DiscoverNewsFragment extends BaseIovFragment<DiscoverNewsView> {

    public ChildPaddingProvider mChildPaddingProvider;

    public static DiscoverNewsFragment getInstance(int type, ChildPaddingProvider childPaddingProvider) {
        DiscoverNewsFragment fragment = new DiscoverNewsFragment();
        fragment.mChildPaddingProvider = childPaddingProvider;
        Bundle bundle = new Bundle();
        // DiscoverMainView passes 1 for the news tab and 2 for the activity tab under this key, so
        // one class serves both pages.
        bundle.putInt("discover_type_key", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class<DiscoverNewsView> createView() {
        return DiscoverNewsView.class;
    }

}
