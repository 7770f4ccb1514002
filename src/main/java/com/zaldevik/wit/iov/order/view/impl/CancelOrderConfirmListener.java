/*
 * Handles the positive button of the cancel-order dialog. It dismisses the dialog, then asks the
 * detail view's presenter to cancel the order whose number the view read from its intent.
 */
package com.zaldevik.wit.iov.order.view.impl;

import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;

public class CancelOrderConfirmListener implements WUIDialogAction.OnClickListener {
    private final OrderDetailView detailView;

    public CancelOrderConfirmListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(WUIDialog dialog, int index) {
        dialog.dismiss();
        detailView.mPresenter.cancelOrder(detailView.mOrderNo);
    }
}
