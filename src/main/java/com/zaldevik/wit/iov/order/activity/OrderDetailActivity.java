/*
 * Routed screen at /order/order_detail that hosts OrderDetailView over the bg_order_detail
 * drawable, titled 订单详情. It tints the toolbar white after the base class has set the toolbar up.
 */
package com.zaldevik.wit.iov.order.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.view.impl.OrderDetailView;

/**
 * 订单详情
 */
@Route(path = "/order/order_detail")
public class OrderDetailActivity extends WitBaseActivity<OrderDetailView> {
        @Override
        public Class<OrderDetailView> createView() {
                return OrderDetailView.class;
        }

        @Override
        public Drawable getWindowBackground() {
                return ResourcesUtils.getDrawable(R.drawable.bg_order_detail);
        }

        @Override
        public void initTitle(IovToolbar mIovToolbar) {
                // The base setup runs first, so the white tint below is the last change made to
                // the toolbar color here. A null toolbar skips the tint and does not fail.
                super.initTitle(mIovToolbar);
                if (mIovToolbar != null) {
                        mIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_all_white));
                }
        }

        @Override
        public String getActivityTitle() {
                return "订单详情";
        }
}
