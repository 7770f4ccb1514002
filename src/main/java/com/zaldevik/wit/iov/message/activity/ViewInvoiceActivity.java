/*
 * Routed screen that shows the invoice view under a fixed title on a white window; it only chooses
 * the view class, title and background for the base activity.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ViewInvoiceView;

@Route(path = "/message/view_invoice_page")
public class ViewInvoiceActivity extends WitBaseActivity<ViewInvoiceView> {

    @Override
    public Class<ViewInvoiceView> createView() {

        return ViewInvoiceView.class;
    }

    @Override
    public String getActivityTitle() {
        return "查看发票";
    }

    @Override
    public Drawable getWindowBackground() {
        // A new drawable is created on each call from the shared white colour resource.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
