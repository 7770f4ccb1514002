/*
 * Handles the positive button of the continue-payment dialog. It closes the dialog, then routes to
 * the order payment page by its path alone, with no extras attached to the navigation.
 */
package com.zaldevik.wit.iov.order.view.impl;

import com.tencent.cloud.iov.router.RouterUtils;
import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;

public class ContinuePayConfirmListener implements WUIDialogAction.OnClickListener {
    private final OrderDetailView detailView;

    public ContinuePayConfirmListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(WUIDialog dialog, int index) {
        dialog.dismiss();
        RouterUtils.navigation("/order/order_pay");
    }
}
