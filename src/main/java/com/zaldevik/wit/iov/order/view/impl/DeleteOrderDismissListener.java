/*
 * Handles the negative button of the delete-order confirmation dialog. It only dismisses the
 * dialog, so no delete request is made and the order remains.
 */
package com.zaldevik.wit.iov.order.view.impl;

import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;

public class DeleteOrderDismissListener implements WUIDialogAction.OnClickListener {
    private final OrderDetailView detailView;

    public DeleteOrderDismissListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(WUIDialog dialog, int index) {
        dialog.dismiss();
    }
    
}
