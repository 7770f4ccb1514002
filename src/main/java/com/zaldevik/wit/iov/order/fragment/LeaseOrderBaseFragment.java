/*
 * Hosts LeaseOrderBaseView and passes it the lease order query result through the fragment
 * arguments.
 */
package com.zaldevik.wit.iov.order.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderBaseView;

public class LeaseOrderBaseFragment extends BaseIovFragment<LeaseOrderBaseView> {

    /**
     * Stores data under "order_info", the key LeaseOrderBaseView reads in onComplete, so the two
     * must stay equal. With null data, the view returns early and fills no fields.
     */
    public static LeaseOrderBaseFragment getInstance(LeaseOrderQueryInfoDataResult data) {
        LeaseOrderBaseFragment leaseOrderBaseInfoFragment = new LeaseOrderBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_info", data);
        leaseOrderBaseInfoFragment.setArguments(bundle);
        return leaseOrderBaseInfoFragment;
    }

    @Override
    public Class<LeaseOrderBaseView> createView() {
        return LeaseOrderBaseView.class;
    }
}
