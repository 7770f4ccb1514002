package app.iov.order.module.lease.presenter.impl;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderAdditionalView;

/**
 * The tab renders the order_info argument it is given; nothing is requested.
 */
public class LeaseOrderAdditionalPresenter extends WitIovPresenter<LeaseOrderAdditionalView> {
}
