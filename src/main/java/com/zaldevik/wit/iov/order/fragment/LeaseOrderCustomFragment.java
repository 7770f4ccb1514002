/*
 * Hosts LeaseOrderCustomView and passes it the lease order query result through the fragment
 * arguments.
 */
package com.zaldevik.wit.iov.order.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderCustomView;

public class LeaseOrderCustomFragment extends BaseIovFragment<LeaseOrderCustomView> {

    /**
     * Stores data under "order_info", the same key used by the sibling lease order fragments, so
     * the view has to read that key to get the order.
     */
    public static LeaseOrderCustomFragment getInstance(LeaseOrderQueryInfoDataResult data) {
        LeaseOrderCustomFragment leaseOrderCustomFragment = new LeaseOrderCustomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_info", data);
        leaseOrderCustomFragment.setArguments(bundle);
        return leaseOrderCustomFragment;
    }

    @Override
    public Class<LeaseOrderCustomView> createView() {
        return LeaseOrderCustomView.class;
    }
}
