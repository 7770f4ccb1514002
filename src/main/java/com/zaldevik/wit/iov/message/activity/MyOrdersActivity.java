/*
 * Shows the order list at "/message/my_orders_page" on a white window and adds a toolbar menu
 * entry that opens the invoices page. The path in the menu handler must stay equal to
 * MyInvoicesActivity's @Route path, because navigation is resolved by that string alone.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.MyOrdersView;

@Route(path = "/message/my_orders_page")
public class MyOrdersActivity extends WitBaseActivity<MyOrdersView> {
    @Override
    public Class<MyOrdersView> createView() {
        return MyOrdersView.class;
    }

    @Override
    public String getActivityTitle() {
        return "我的订单";
    }

    @Override
    public Drawable getWindowBackground() {
        // Uses Color.WHITE directly rather than the app_all_white resource that the sibling pages
        // read.
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            // The menu label "我的发票" navigates to the invoices route on click; both the menu and
            // its colour are skipped when the toolbar is null.
            toolbar.setMenu("我的发票", (View view) -> {
                RouterUtils.navigation("/message/my_invoices_page");
            });
            // Passes the R.color resource id as is, not a resolved colour int.
            toolbar.setMenuTextColor(R.color.app_com_blue_8fd);
        }
    }
}
