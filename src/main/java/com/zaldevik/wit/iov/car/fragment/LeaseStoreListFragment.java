/*
 * Hosts LeaseStoreListView, which the base fragment creates from the class returned by createView.
 * The base handles permission results first, then passes them to that view.
 */
package com.zaldevik.wit.iov.car.fragment;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.car.view.impl.LeaseStoreListView;

public class LeaseStoreListFragment  extends BaseIovFragment<LeaseStoreListView> {
    @Override
    public Class<LeaseStoreListView> createView() {
        return LeaseStoreListView.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mBaseIovView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
