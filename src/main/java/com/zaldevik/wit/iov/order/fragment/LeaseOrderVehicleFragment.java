/*
 * Hosts LeaseOrderVehicleView and passes it the lease order query result through the fragment
 * arguments.
 */
package com.zaldevik.wit.iov.order.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderVehicleView;

public class LeaseOrderVehicleFragment extends BaseIovFragment<LeaseOrderVehicleView> {
    /**
     * Stores data under "order_info", the same key the sibling lease order fragments use, so the
     * view has to read that key.
     */
    public static LeaseOrderVehicleFragment getInstance(LeaseOrderQueryInfoDataResult data) {
        LeaseOrderVehicleFragment leaseOrderVehicleInfoFragment = new LeaseOrderVehicleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_info", data);
        leaseOrderVehicleInfoFragment.setArguments(bundle);
        return leaseOrderVehicleInfoFragment;
    }

    @Override
    public Class<LeaseOrderVehicleView> createView() {
        return LeaseOrderVehicleView.class;
    }
}
