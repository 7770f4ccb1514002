/*
 * Builds the service tab page; like the news fragment, the factory stores a padding provider and
 * writes the page type into the argument bundle under "discover_type_key".
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;

import com.iov.app.module.message.contract.ChildPaddingProvider;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.message.view.impl.DiscoverServiceView;

/**
 * 服务
 */
public class DiscoverServiceFragment extends BaseIovFragment<DiscoverServiceView> {

    public ChildPaddingProvider mChildPaddingProvider;

    public static DiscoverServiceFragment getInstance(int type, ChildPaddingProvider childPaddingProvider) {
        DiscoverServiceFragment fragment = new DiscoverServiceFragment();
        fragment.mChildPaddingProvider = childPaddingProvider;
        Bundle bundle = new Bundle();
        // DiscoverMainView creates this page with type 3.
        bundle.putInt("discover_type_key", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class<DiscoverServiceView> createView() {
        return DiscoverServiceView.class;
    }
}
