package com.zaldevik.wit.iov.order.presenter.impl;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderRepaymentView;

/**
 * The tab renders the order_info argument it is given; nothing is requested.
 */
public class LeaseOrderRepaymentPresenter extends WitIovPresenter<LeaseOrderRepaymentView> {
}
