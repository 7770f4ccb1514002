/*
 * Declares the repayment statistics screen for the router and feeds the base activity its view
 * class, a fixed title, a white window background and the dark toolbar tint, with no logic of its
 * own.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.RentRepaymentMainView;

/**
 * 租贷还款主界面
 */
@Route(path = "/manager/rent_repayment_main")
public class RentRepaymentMainActivity extends WitBaseActivity<RentRepaymentMainView> {
    @Override
    public Class<RentRepaymentMainView> createView() {
        return RentRepaymentMainView.class;
    }

    @Override
    public String getActivityTitle() {
        return "还款统计";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }
    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // super is always called first; this guard skips only the tint when the screen has no
        // toolbar, since the tint call would throw on null.
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));
    }
}
