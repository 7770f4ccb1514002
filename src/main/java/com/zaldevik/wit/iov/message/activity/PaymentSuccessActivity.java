/*
 * Shows the payment result at "/message/payment_success_page" with the title "支付结果" on a white
 * window background. initTitle only delegates to the base, so the toolbar keeps its default setup
 * with that title.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.PaymentSuccessView;

@Route(path = "/message/payment_success_page")
public class PaymentSuccessActivity extends WitBaseActivity<PaymentSuccessView> {
    @Override
    public Class<PaymentSuccessView> createView() {
        return PaymentSuccessView.class;
    }

    @Override
    public String getActivityTitle() {
        return "支付结果";
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
