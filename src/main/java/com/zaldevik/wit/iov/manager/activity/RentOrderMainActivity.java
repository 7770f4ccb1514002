/*
 * Sets up the main rental order screen under its router path. It gives the base activity the view
 * class to build, a fixed title, a white window background and a dark toolbar tint.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.RentOrderMainView;

/**
 * 租赁订单主界面
 */
@Route(path = "/manager/rent_order_main")
public class RentOrderMainActivity extends WitBaseActivity<RentOrderMainView> {

    @Override
    public Class<RentOrderMainView> createView() {
        return RentOrderMainView.class;
    }

    @Override
    public String getActivityTitle() {
        return "租赁订单";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // Base title setup in super runs first; the early return only avoids tinting a toolbar
        // that does not exist.
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));
    }
}
