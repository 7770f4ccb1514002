package com.app.common.vehicle.order.presenter.impl;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.order.view.impl.PurchaseCarView;

/**
 * The purchase page only hosts its tabs; nothing is requested.
 */
public class PurchaseCarPresenter extends WitIovPresenter<PurchaseCarView> {
}
