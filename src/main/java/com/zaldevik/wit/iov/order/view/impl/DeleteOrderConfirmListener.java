/*
 * Handles the positive button of the delete-order dialog. It dismisses the dialog, then asks the
 * detail view's presenter to delete the order numbered by the view's mOrderNo field.
 */
package com.zaldevik.wit.iov.order.view.impl;

import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;

public class DeleteOrderConfirmListener implements WUIDialogAction.OnClickListener {
    private final OrderDetailView detailView;

    public DeleteOrderConfirmListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(WUIDialog dialog, int index) {
        dialog.dismiss();
        detailView.mPresenter.deleteOrder(detailView.mOrderNo);
    }

}
