/*
 * Supplies PurchaseCarOptionalView as this fragment's view class. It has no factory method and
 * sets no arguments, so the view gets no order data from here.
 */
package com.zaldevik.wit.iov.order.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.order.view.impl.PurchaseCarOptionalView;

public class PurchaseCarOptionalFragment extends BaseIovFragment<PurchaseCarOptionalView> {

    @Override
    public Class<PurchaseCarOptionalView> createView() {
        return PurchaseCarOptionalView.class;
    }

}
