/*
 * Shows the payment voucher page at "/message/payment_voucher_page" with the fixed title "支付凭证",
 * PaymentVoucherView as its content and a white window background from the app_all_white colour
 * resource.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.PaymentVoucherView;

@Route(path = "/message/payment_voucher_page")
public class PaymentVoucherActivity extends WitBaseActivity<PaymentVoucherView> {
    @Override
    public Class<PaymentVoucherView> createView() {
        return PaymentVoucherView.class;
    }

    @Override
    public String getActivityTitle() {
        return "支付凭证";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }


}
