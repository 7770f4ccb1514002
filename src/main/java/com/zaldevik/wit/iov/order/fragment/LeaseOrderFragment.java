/*
 * Supplies LeaseOrderView as this fragment's view class and puts nothing in the arguments, unlike
 * the sibling lease order fragments.
 */
package com.zaldevik.wit.iov.order.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderView;

public class LeaseOrderFragment extends BaseIovFragment<LeaseOrderView> {
    @Override
    public Class<LeaseOrderView> createView() {
        return LeaseOrderView.class;
    }
}
