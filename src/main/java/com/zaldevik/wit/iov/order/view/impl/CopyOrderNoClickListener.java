/*
 * Click handler for the copy label next to the second order number. The click delegates to the
 * detail view, which copies its intent-supplied order number and shows a toast.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.tencent.cloud.iov.click.SingleClick;

public class CopyOrderNoClickListener implements View.OnClickListener {
    private final  OrderDetailView detailView;

    public CopyOrderNoClickListener(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        detailView.copyOrderNo();
    }
}
