/*
 * Invoice application result page that shows InvoiceResultView under a fixed result title on a
 * white window.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.InvoiceResultView;

/**
 * @ 描述   申请开票结果页
 */
@Route(path = "/message/invoice_result_page")
public class InvoiceResultActivity extends WitBaseActivity<InvoiceResultView>{

    /**
     * Changing the view here also means changing the WitBaseActivity type argument, since this
     * return type is tied to it.
     */
    @Override
    public Class<InvoiceResultView> createView() {
        return InvoiceResultView.class;
    }

    @Override
    public String getActivityTitle() {
        return "申请结果";
    }

    /**
     * The colour resource is read each time a background is requested.
     */
    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

}
