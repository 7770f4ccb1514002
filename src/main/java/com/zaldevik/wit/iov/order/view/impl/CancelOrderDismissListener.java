/*
 * Handles the negative button of the cancel-order confirmation dialog. It only dismisses the
 * dialog, so no request is sent and the order stays as it was.
 */
package com.zaldevik.wit.iov.order.view.impl;

import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;

public class CancelOrderDismissListener implements WUIDialogAction.OnClickListener {
    private final OrderDetailView detailView;

    public CancelOrderDismissListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(WUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
