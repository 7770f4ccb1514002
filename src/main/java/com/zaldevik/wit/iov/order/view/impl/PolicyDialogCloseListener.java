/*
 * Closes the purchase-policy dialog when its tv_agree text is tapped. The dialog is passed in
 * because it exists only after showPurchasePolicy creates and shows it.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.tencent.cloud.iov.click.SingleClick;
import com.dortatra.android.wui.widget.dialog.WUIDialog;

public class PolicyDialogCloseListener implements View.OnClickListener {
    private final OrderDetailView detailView;
    private final WUIDialog dialog;

    public PolicyDialogCloseListener(OrderDetailView detailView, WUIDialog dialog) {
        this.detailView = detailView;
        this.dialog = dialog;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
