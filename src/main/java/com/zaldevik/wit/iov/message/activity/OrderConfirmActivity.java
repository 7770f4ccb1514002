/*
 * Hosts order confirmation at "/message/order_confirm_page" on a white window background with the
 * title "订单确认", set both through getActivityTitle and again directly on the toolbar.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.OrderConfirmView;

@Route(path = "/message/order_confirm_page")
public class OrderConfirmActivity extends WitBaseActivity<OrderConfirmView> {
    @Override
    public Class<OrderConfirmView> createView() {
        return OrderConfirmView.class;
    }

    @Override
    public String getActivityTitle() {
        return "订单确认";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        toolbar.setTitle("订单确认");
    }
}
