/*
 * Click handler for the header order-number text. The click delegates to the detail view, which
 * copies the intent-supplied order number and shows a toast.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.tencent.cloud.iov.click.SingleClick;

public class OrderNoClickListener implements View.OnClickListener {
    private final OrderDetailView detailView;

    public OrderNoClickListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        detailView.copyOrderNo();
    }
}
