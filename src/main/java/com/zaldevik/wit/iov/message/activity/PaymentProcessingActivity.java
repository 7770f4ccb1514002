/*
 * Hosts payment processing at "/message/payment_processing_page" with the title "支付处理" on a white
 * window background. It hands back-button presses entirely to PaymentProcessingView.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.PaymentProcessingView;

@Route(path = "/message/payment_processing_page")
public class PaymentProcessingActivity extends WitBaseActivity<PaymentProcessingView> {
    @Override
    public Class<PaymentProcessingView> createView() {
        return PaymentProcessingView.class;
    }

    @Override
    public String getActivityTitle() {
        return "支付处理";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }


    @Override
    public void onBackPressed() {
        if (null != mBaseIovView){
            ((PaymentProcessingView)mBaseIovView).onUserBack();
        }
    }
}
