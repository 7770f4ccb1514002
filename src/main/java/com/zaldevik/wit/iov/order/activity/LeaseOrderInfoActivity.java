/*
 * Routed screen at /order/lease_order_info that shows LeaseOrderInfoView under the title 订单详情 on a
 * plain white window; it only hands the view class, background and title to WitBaseActivity.
 */
package com.zaldevik.wit.iov.order.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderInfoView;

/**
 * 订单详情(租赁订单)
 */
@Route(path = "/order/lease_order_info")
public class LeaseOrderInfoActivity extends WitBaseActivity<LeaseOrderInfoView> {
        @Override
        public Class<LeaseOrderInfoView> createView() {
                return LeaseOrderInfoView.class;
        }

        @Override
        public Drawable getWindowBackground() {
                // Each call builds a new ColorDrawable from the app_all_white color resource, the
                // same white the order list screen uses.
                return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
        }

        @Override
        public String getActivityTitle() {
                return "订单详情";
        }
}
