/*
 * Pairs this fragment with DiscoverHomeView and passes permission results unchanged to the base
 * class.
 */
package com.zaldevik.wit.iov.message.fragment;

import androidx.annotation.NonNull;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.message.view.impl.DiscoverHomeView;

public class DiscoverHomeFragment extends WitBaseFragment<DiscoverHomeView> {
    /**
     * Adds no handling of its own, so permission results are processed only by the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Class<DiscoverHomeView> createView() {
        return DiscoverHomeView.class;
    }
}
