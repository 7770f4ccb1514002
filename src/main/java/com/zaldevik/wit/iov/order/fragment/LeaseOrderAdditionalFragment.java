/*
 * Hosts LeaseOrderAdditionalView and passes it the lease order query result through the fragment
 * arguments.
 */
package com.zaldevik.wit.iov.order.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderAdditionalView;

public class LeaseOrderAdditionalFragment extends BaseIovFragment<LeaseOrderAdditionalView> {

    /**
     * Stores data under "order_info", which is the key LeaseOrderAdditionalView reads in
     * onComplete. A change to the key must be made in both places. A null data is stored as is,
     * and the view then shows nothing.
     */
    public static LeaseOrderAdditionalFragment getInstance(LeaseOrderQueryInfoDataResult data) {
        LeaseOrderAdditionalFragment leaseOrderAdditionalInfoFragment = new LeaseOrderAdditionalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_info", data);
        leaseOrderAdditionalInfoFragment.setArguments(bundle);
        return leaseOrderAdditionalInfoFragment;
    }

    @Override
    public Class<LeaseOrderAdditionalView> createView() {
        return LeaseOrderAdditionalView.class;
    }
}
