/*
 * Forwards a tap on an order row to the owning MyOrderView, which opens that order's detail page.
 * The row position is not used.
 */
package com.zaldevik.wit.iov.order.view.impl;

import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.zaldevik.wit.iov.repo.order.entity.OrderBean;

public class ItemClickListener implements OnItemClickListener<OrderBean> {

    public final MyOrderView orderView;

    public ItemClickListener(MyOrderView myOrderView) {
        this.orderView = myOrderView;
    }

    @Override
    @SingleClick
    public void onItemClick(OrderBean itemData, int position) {
        orderView.openOrderDetailPage(itemData);
    }
}
