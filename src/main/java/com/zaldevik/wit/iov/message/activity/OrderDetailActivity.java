/*
 * Shows an order's details at "/message/order_detail_page" with the title "订单详情" on a white window
 * background. It also forwards onResume to OrderDetailView, so the view hears of every return to
 * the foreground.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.OrderDetailView;

@Route(path = "/message/order_detail_page")
public class OrderDetailActivity extends WitBaseActivity<OrderDetailView> {
    @Override
    public Class<OrderDetailView> createView() {
        return OrderDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "订单详情";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void onResume() {
        // Super resumes first, so the view is told only after the activity itself is resumed; with
        // no view set, nothing is forwarded.
        super.onResume();
        if (null != mBaseIovView) mBaseIovView.onResume();
    }
}
