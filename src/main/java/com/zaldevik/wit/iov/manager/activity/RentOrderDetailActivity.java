/*
 * Sets up the rental order detail screen under its router path. It supplies the base activity with
 * its view class, a fixed title, a white background and the toolbar tint, and holds no state or
 * data logic.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.RentOrderDetailView;

/**
 * 租赁订单详细页
 */
@Route(path = "/manager/rent_order_detail")
public class RentOrderDetailActivity extends WitBaseActivity<RentOrderDetailView> {

    @Override
    public Class<RentOrderDetailView> createView() {
        return RentOrderDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "订单详情";
    }
    @Override
    public Drawable getWindowBackground() {
        // Each call returns a fresh ColorDrawable built from app_all_white, not a shared instance.
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }
    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));
    }
}
