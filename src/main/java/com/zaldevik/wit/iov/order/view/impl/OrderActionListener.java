/*
 * Sends each per-row action from MyOrderAdapter (cancel, continue paying, delete, call service,
 * copy order number) to the matching MyOrderView method. Only the order is passed on, and the
 * position is never used.
 */
package com.zaldevik.wit.iov.order.view.impl;

import com.tencent.cloud.iov.click.SingleClick;
import com.zaldevik.wit.iov.order.adapter.MyOrderAdapter;
import com.zaldevik.wit.iov.repo.order.entity.OrderBean;

public class OrderActionListener implements MyOrderAdapter.OrderItemClickListener {

    public final MyOrderView orderView;

    public OrderActionListener(MyOrderView orderView) {
        this.orderView = orderView;
    }

    @SingleClick
    @Override
    public void onCancelOrder(OrderBean itemData, int position) {
        orderView.clickCancelOrder(itemData);
    }

    @SingleClick
    @Override
    public void onContinuePay(OrderBean itemData, int position) {
        orderView.clickContinuePayOrder(itemData);
    }

    @SingleClick
    @Override
    public void onDeleteOrder(OrderBean itemData, int position) {
        orderView.clickDeleteOrder(itemData);
    }

    @SingleClick
    @Override
    public void onCallService(OrderBean itemData, int position) {
        orderView.clickCallService(itemData);
    }

    @Override
    public void onOrderNoClick(OrderBean itemData, int position) {
        orderView.clickCopyOrderNo(itemData);
    }
}
