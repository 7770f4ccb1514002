/*
 * Invoice application screen that supplies InvoiceApplyView as content, a fixed title and a white
 * window; form handling lives in the view.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.InvoiceApplyView;

/**
 * @ 描述   申请开票
 */
@Route(path = "/message/invoice_apply_page")
public class InvoiceApplyActivity extends WitBaseActivity<InvoiceApplyView> {

    /**
     * The returned class must match the type argument given to WitBaseActivity, so change both
     * together.
     */
    @Override
    public Class<InvoiceApplyView> createView() {
        return InvoiceApplyView.class;
    }

    @Override
    public String getActivityTitle() {
        return "申请开票";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

}
