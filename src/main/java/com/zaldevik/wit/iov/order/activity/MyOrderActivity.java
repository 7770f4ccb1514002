/*
 * Routed screen at /order/my_order that hosts MyOrderView on a white window titled 我的订单; its three
 * overrides only supply the view class, background and title to WitBaseActivity.
 */
package com.zaldevik.wit.iov.order.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.view.impl.MyOrderView;

/**
 * 我的订单
 */
@Route(path = "/order/my_order")
public class MyOrderActivity extends WitBaseActivity<MyOrderView> {
        @Override
        public Class<MyOrderView> createView() {
                return MyOrderView.class;
        }

        @Override
        public Drawable getWindowBackground() {
                // Each call builds a new solid drawable from the app_all_white color resource.
                return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
        }

        @Override
        public String getActivityTitle() {
                return "我的订单";
        }
}
