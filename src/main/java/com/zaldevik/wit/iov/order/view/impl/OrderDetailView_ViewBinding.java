/*
 * Binds OrderDetailView to its layout in the ButterKnife style. The constructor looks up each
 * required view in source by id, stores it in the target's fields, and connects four buttons to
 * the target's click methods through DebouncingOnClickListener. unbind reverses all of that: it
 * clears the fields and removes the click listeners. The call order is one construction and then
 * at most one unbind; a second unbind throws.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.order.R;
import com.dortatra.android.wui.widget.button.WUIButton;

public class OrderDetailView_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are active. unbind sets it to null and uses that to detect a
     * repeated call.
     */
    public OrderDetailView target;

    /**
     * This field, and the three after it, keep the raw button views. unbind can then detach the
     * listeners even after it has cleared the target's own button fields.
     */
    public View viewCallService;

    public View viewDeleteOrder;

    public View viewCancelOrder;

    public View viewContinuePay;

    /**
     * Must run on the UI thread. A missing id or a view of the wrong type makes the lookup throw,
     * and the quoted description names the field in the error message.
     */
    @UiThread
    public OrderDetailView_ViewBinding(final OrderDetailView target, View source) {
        this.target = target;

        // Reused for each of the four buttons, so each button's View is held across both the cast
        // and the listener setup.
        View view;
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvConfigText = Utils.findRequiredViewAsType(source, R.id.tv_config_text, "field 'tvConfigText'", TextView.class);
        target.tvCarDeposit = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit, "field 'tvCarDeposit'", TextView.class);
        target.tvCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_total_price, "field 'tvCarTotalPrice'", TextView.class);
        target.tvCarConfigPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_config_price, "field 'tvCarConfigPrice'", TextView.class);

        target.tvOrderNo2 = Utils.findRequiredViewAsType(source, R.id.tv_order_no_2, "field 'tvOrderNo2'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy_2, "field 'tvCopy'", TextView.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
        target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
        target.tvOrderPayNo = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_no, "field 'tvOrderPayNo'", TextView.class);

        target.rvSelectedConfigs = Utils.findRequiredViewAsType(source, R.id.rv_selected_configs, "field 'rvSelectedConfigs'", RecyclerView.class);
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
        target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.tv_contact_person, "field 'tvContactPerson'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);

        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvActivityInfo = Utils.findRequiredViewAsType(source, R.id.tv_activity_info, "field 'tvActivityInfo'", TextView.class);
        target.tvPurchasePolicy = Utils.findRequiredViewAsType(source, R.id.tv_purchase_policy, "field 'tvPurchasePolicy'", TextView.class);

        // The lookup and the cast are done as separate steps so the same View becomes both the
        // typed field and the host of the click listener. The description names both the field and
        // the method so a failed lookup identifies them.
        view = Utils.findRequiredView(source, R.id.btn_call_service, "field 'btnCallService' and method 'onClickCallService'");
        target.btnCallService = Utils.castView(view, R.id.btn_call_service, "field 'btnCallService'", WUIButton.class);
        viewCallService = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click's debounce
        // is still pending, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final constructor parameter, not this.target, so it
                // keeps reaching the view until unbind removes it.
                target.onClickCallService();
            }
        });

        // Same lookup, cast and listener pattern as the call-service button, this time routed to
        // onClickDeleteOrder.
        view = Utils.findRequiredView(source, R.id.btn_delete_order, "field 'btnDeleteOrder' and method 'onClickDeleteOrder'");
        target.btnDeleteOrder = Utils.castView(view, R.id.btn_delete_order, "field 'btnDeleteOrder'", WUIButton.class);
        viewDeleteOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeleteOrder();
            }
        });

        // Same pattern, routed to onClickCancelOrder.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClickCancelOrder'");
        target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", WUIButton.class);
        viewCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancelOrder();
            }
        });

        // Same pattern, routed to onClickContinuePay.
        view = Utils.findRequiredView(source, R.id.btn_continue_pay, "field 'btnContinuePay' and method 'onClickContinuePay'");
        target.btnContinuePay = Utils.castView(view, R.id.btn_continue_pay, "field 'btnContinuePay'", WUIButton.class);
        viewContinuePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContinuePay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so even a call that fails partway counts as unbound.
        this.target = null;

        // Nulls every bound field so the view object holds no references to layout views after
        // unbinding.
        target.tvOrderNo = null;
        target.tvOrderStatus = null;
        target.ivCarImage = null;
        target.tvCarName = null;
        target.tvConfigText = null;
        target.tvCarDeposit = null;
        target.tvCarTotalPrice = null;
        target.tvCarConfigPrice = null;
        target.tvOrderNo2 = null;
        target.tvCopy = null;
        target.tvOrderCreateTime = null;
        target.tvOrderPayTime = null;
        target.tvOrderPayNo = null;
        target.rvSelectedConfigs = null;
        target.tvCarCount = null;
        target.tvContactPerson = null;
        target.tvContactPhone = null;
        target.tvIdCard = null;
        target.tvRemark = null;
        target.tvActivityInfo = null;
        target.tvPurchasePolicy = null;
        target.btnCallService = null;
        target.btnDeleteOrder = null;
        target.btnCancelOrder = null;
        target.btnContinuePay = null;

        // Each listener is removed before its View reference is dropped. Otherwise the anonymous
        // listener, which captures target, would stay attached to the button.
        viewCallService.setOnClickListener(null);
        viewCallService = null;
        viewDeleteOrder.setOnClickListener(null);
        viewDeleteOrder = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewContinuePay.setOnClickListener(null);
        viewContinuePay = null;
    }
}
