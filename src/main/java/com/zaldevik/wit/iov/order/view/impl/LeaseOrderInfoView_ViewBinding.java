/*
 * Connects the detail view's fields and its two click handlers to the widgets of an inflated
 * layout, and undoes both in unbind. Eleven widgets are stored on the target. The operate button
 * is both a field and a click source, while the return button is only a click source and is kept
 * in returnView so that its listener can be cleared later.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldevik.wit.iov.order.R;

public class LeaseOrderInfoView_ViewBinding implements Unbinder {
    public LeaseOrderInfoView target;

    /**
     * These two references exist only so that unbind can remove the listeners set on the buttons.
     */
    public View returnView;
    public View operateView;

    @UiThread
    public LeaseOrderInfoView_ViewBinding(LeaseOrderInfoView target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'tabLayout'", TabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.vp_order_base, "field 'viewPager2'", ViewPager2.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_title, "field 'tvOrderName'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_info_state, "field 'tvOrderStatus'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_price_unit, "field 'tvOrderMethod'", TextView.class);
        target.tvProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_vehicle_icon, "field 'tvProductIcon'", ImageView.class);
        target.llOperateBg = Utils.findRequiredViewAsType(source, R.id.ll_operate_bg, "field 'llOperateBg'", LinearLayout.class);
        View view;

        // The lookup and the cast are separate steps because the same view is used both as the
        // Button field and as the click source; the description names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.bt_order_operate, "field 'btOrderOperate' and method 'onClickedOperate'");

        target.btOrderOperate = Utils.castView(view, R.id.bt_order_operate, "field 'btOrderOperate'", Button.class);
        operateView = view;

        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedOperate();
            }
        });


        view = Utils.findRequiredView(source, R.id.bt_order_operate_return, "method 'onClickedReturn'");
        returnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedReturn();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LeaseOrderInfoView target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager2 = null;
        target.tvOrderName = null;
        target.tvOrderTime = null;
        target.tvOrderStatus = null;
        target.tvProductName = null;
        target.tvOrderPrice = null;
        target.tvOrderMethod = null;
        target.tvProductIcon = null;
        target.llOperateBg = null;
        target.btOrderOperate = null;

        // The listeners are removed before the references are dropped, so the buttons no longer
        // call into the view object.
        operateView.setOnClickListener(null);
        operateView = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
