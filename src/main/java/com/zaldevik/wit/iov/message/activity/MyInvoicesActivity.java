/*
 * Shows the invoice list at "/message/my_invoices_page" with the title "我的发票" on a white window
 * background. MyOrdersActivity's toolbar menu opens this page through that route string.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.MyInvoicesView;

@Route(path = "/message/my_invoices_page")
public class MyInvoicesActivity extends WitBaseActivity<MyInvoicesView> {
    @Override
    public Class<MyInvoicesView> createView() {
        return MyInvoicesView.class;
    }

    @Override
    public String getActivityTitle() {
        return "我的发票";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }


}
