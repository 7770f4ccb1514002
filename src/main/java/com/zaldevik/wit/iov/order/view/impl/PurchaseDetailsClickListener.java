/*
 * Tapping the activity-info text goes through the detail view to the purchase activity details
 * page, which receives the loaded order's preferential URL and title.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.tencent.cloud.iov.click.SingleClick;

public class PurchaseDetailsClickListener implements View.OnClickListener {

    private final OrderDetailView detailView;

    public PurchaseDetailsClickListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        detailView.openPurchaseActivityDetailsPage();
    }
    
}
