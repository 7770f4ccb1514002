/*
 * Hosts LeaseOrderRecordsView and passes it the lease order query result through the fragment
 * arguments.
 */
package com.zaldevik.wit.iov.order.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderRecordsView;

public class LeaseOrderRecordsFragment extends BaseIovFragment<LeaseOrderRecordsView> {

    /**
     * Stores data under "order_info", the key shared with the sibling lease order fragments, so
     * the view must read that key to find the order.
     */
    public static LeaseOrderRecordsFragment getInstance(LeaseOrderQueryInfoDataResult data) {
        LeaseOrderRecordsFragment leaseOrderRecordsFragment = new LeaseOrderRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_info", data);
        leaseOrderRecordsFragment.setArguments(bundle);
        return leaseOrderRecordsFragment;
    }

    @Override
    public Class<LeaseOrderRecordsView> createView() {
        return LeaseOrderRecordsView.class;
    }
}
