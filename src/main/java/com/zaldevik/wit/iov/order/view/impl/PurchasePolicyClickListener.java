/*
 * Tapping the purchase-policy text asks the detail view to open the policy dialog, a web page
 * loaded into a custom content view.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.tencent.cloud.iov.click.SingleClick;

public class PurchasePolicyClickListener implements View.OnClickListener {
    private final OrderDetailView detailView;

    public PurchasePolicyClickListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        detailView.showPurchasePolicy();
    }
}
