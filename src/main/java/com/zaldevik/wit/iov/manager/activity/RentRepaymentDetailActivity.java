/*
 * Declares the repayment detail screen for the router. Its overrides hand the base activity the
 * view class, a fixed title, a white window background and a dark toolbar tint, and it keeps no
 * state.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.RentRepaymentDetailView;

/**
 * 还款详情页
 */
@Route(path = "/manager/rent_repayment_detail")
public class RentRepaymentDetailActivity extends WitBaseActivity<RentRepaymentDetailView> {
    @Override
    public Class<RentRepaymentDetailView> createView() {
        return RentRepaymentDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "还款详情";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            // The null check follows super so the base setup always runs; setColorToolbar below
            // would throw on a null toolbar.
            return;
        }

        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));
    }
}
