/*
 * Connects PaymentSuccessView's annotated fields and click handlers to the views under a given
 * root. The constructor looks up each required view by id, stores it on the target and attaches
 * debounced listeners that call the target's handler methods. unbind undoes all of that. One
 * instance serves one inflated layout; it must be constructed before the target reads its fields,
 * and unbind may be called only once.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

/**
 * Pairs one target with its views; it keeps the two button views so their listeners can be removed
 * later.
 */
public class PaymentSuccessView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second call is detected.
     */
    public PaymentSuccessView target;

    /**
     * These are kept only so unbind can detach the click listeners.
     */
    public View viewOrderDetailButton;
    public View backToMallButton;

    /**
     * The constructor is annotated to run on the UI thread. Each lookup throws if the id is
     * missing from source or the view has the wrong type, and the quoted string names the field in
     * that error message.
     */
    @UiThread
    public PaymentSuccessView_ViewBinding(PaymentSuccessView target, View source) {
        this.target = target;

        target.ivSuccessIcon = Utils.findRequiredViewAsType(source, R.id.iv_success_icon, "field 'ivSuccessIcon'", ImageView.class);
        target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvSuccessTitle'", TextView.class);
        target.tvSuccessDesc = Utils.findRequiredViewAsType(source, R.id.tv_success_desc, "field 'tvSuccessDesc'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.llProductNameRow = Utils.findRequiredViewAsType(source, R.id.ll_product_name_row, "field 'llProductNameRow'", LinearLayout.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.llPayMethodRow = Utils.findRequiredViewAsType(source, R.id.ll_pay_method_row, "field 'llPayMethodRow'", LinearLayout.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llPayAmountRow = Utils.findRequiredViewAsType(source, R.id.ll_pay_amount_row, "field 'llPayAmountRow'", LinearLayout.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.llBankInfoCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_info_card, "field 'llBankInfoCard'", LinearLayout.class);
        target.tvBankAcctName = Utils.findRequiredViewAsType(source, R.id.tv_bank_acct_name, "field 'tvBankAcctName'", TextView.class);
        target.tvBankAcctNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_acct_no, "field 'tvBankAcctNo'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_bank_transfer_amount, "field 'tvBankTransferAmount'", TextView.class);
        
        // Buttons are looked up as plain views because only their clicks are used; the string
        // names the handler method for the error message.
        View view1 = Utils.findRequiredView(source, R.id.btn_view_order_detail, "method 'onClickViewOrderDetail'");
        viewOrderDetailButton = view1;
        // DebouncingOnClickListener drops repeat clicks in quick succession, so a fast double tap
        // does not navigate and finish twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewOrderDetail();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.btn_back_to_mall, "method 'onClickBackToMall'");
        backToMallButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackToMall();
            }
        });
    }

    /**
     * Overrides must call super. A second call throws because target is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        PaymentSuccessView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields are released, so any later call fails the check above.
        this.target = null;

        // Dropping the view references lets the layout be released while the target object still
        // exists.
        target.ivSuccessIcon = null;
        target.tvSuccessTitle = null;
        target.tvSuccessDesc = null;
        target.tvOrderNo = null;
        target.llProductNameRow = null;
        target.tvProductName = null;
        target.llPayMethodRow = null;
        target.tvPayMethod = null;
        target.tvTimeLabel = null;
        target.tvPayTime = null;
        target.llPayAmountRow = null;
        target.tvPayAmount = null;
        target.llBankInfoCard = null;
        target.tvBankAcctName = null;
        target.tvBankAcctNo = null;
        target.tvBankName = null;
        target.tvBankTransferAmount = null;

        // Listeners are detached so the buttons no longer hold references back to the target.
        viewOrderDetailButton.setOnClickListener(null);
        viewOrderDetailButton = null;
        backToMallButton.setOnClickListener(null);
        backToMallButton = null;
    }
}
