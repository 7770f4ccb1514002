/*
 * Handles the negative button of the continue-payment dialog. It only dismisses the dialog,
 * leaving the user on the order detail screen with nothing sent.
 */
package com.zaldevik.wit.iov.order.view.impl;

import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;

public class ContinuePayCancelListener implements WUIDialogAction.OnClickListener {
    private final OrderDetailView detailView;

    public ContinuePayCancelListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(WUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
