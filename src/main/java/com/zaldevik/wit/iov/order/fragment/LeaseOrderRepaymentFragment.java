/*
 * Hosts LeaseOrderRepaymentView and passes it the lease order query result through the fragment
 * arguments.
 */
package com.zaldevik.wit.iov.order.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderRepaymentView;

public class LeaseOrderRepaymentFragment extends BaseIovFragment<LeaseOrderRepaymentView> {
    /**
     * Stores data under "order_info", the key shared with the sibling lease order fragments. A
     * view that reads a different key gets no order.
     */
    public static LeaseOrderRepaymentFragment getInstance(LeaseOrderQueryInfoDataResult data) {
        LeaseOrderRepaymentFragment leaseOrderRepaymentFragment = new LeaseOrderRepaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_info", data);
        leaseOrderRepaymentFragment.setArguments(bundle);
        return leaseOrderRepaymentFragment;
    }

    @Override
    public Class<LeaseOrderRepaymentView> createView() {
        return LeaseOrderRepaymentView.class;
    }
}
