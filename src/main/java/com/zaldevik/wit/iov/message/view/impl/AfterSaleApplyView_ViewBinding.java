/*
 * Connects an AfterSaleApplyView to its layout: the constructor looks up each required view in
 * source by resource id, casts it to the field's type, stores it on the target, and attaches click
 * listeners that call the target's handler methods. Clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the target's fields are cleared. The
 * constructor must run first, and unbind once. A second unbind throws because target is already
 * null.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class AfterSaleApplyView_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses null here as its marker that the bindings were
     * already cleared.
     */
    public AfterSaleApplyView target;

    /**
     * Held here rather than read back from the target, because unbind nulls the target's fields
     * before it detaches listeners, and the submit view has no target field at all.
     */
    public View refundOnlyView;
    public View returnRefundView;
    public View exchangeView;
    public View reasonView;
    public View uploadView;
    public View submitView;

    /**
     * Each description string names the field or method being bound, and ButterKnife reports it if
     * the id is missing from source or the view has the wrong type.
     */
    @UiThread
    public AfterSaleApplyView_ViewBinding(AfterSaleApplyView target, View source) {
        this.target = target;

        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_after_sale_product, "field 'ivProduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_product_spec, "field 'tvProductSpec'", TextView.class);
        target.tvQtyValue = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_qty_value, "field 'tvQtyValue'", TextView.class);

        // One lookup serves both the typed field and the click listener, so both refer to the same
        // view instance.
        View viewTypeRefund = Utils.findRequiredView(source, R.id.tv_type_refund_only, "field 'tvTypeRefundOnly' and method 'onClickRefundOnly'");
        target.tvTypeRefundOnly = Utils.castView(viewTypeRefund, R.id.tv_type_refund_only, "field 'tvTypeRefundOnly'", TextView.class);
        refundOnlyView = viewTypeRefund;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables it, so a quick double tap calls the handler only once.
        viewTypeRefund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so while it stays attached the view
                // keeps the target reachable.
                target.onClickRefundOnly();
            }
        });

        View viewTypeReturn = Utils.findRequiredView(source, R.id.tv_type_return_refund, "field 'tvTypeReturnRefund' and method 'onClickReturnRefund'");
        target.tvTypeReturnRefund = Utils.castView(viewTypeReturn, R.id.tv_type_return_refund, "field 'tvTypeReturnRefund'", TextView.class);
        returnRefundView = viewTypeReturn;
        viewTypeReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReturnRefund();
            }
        });

        View viewTypeExchange = Utils.findRequiredView(source, R.id.tv_type_exchange, "field 'tvTypeExchange' and method 'onClickExchange'");
        target.tvTypeExchange = Utils.castView(viewTypeExchange, R.id.tv_type_exchange, "field 'tvTypeExchange'", TextView.class);
        exchangeView = viewTypeExchange;
        viewTypeExchange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExchange();
            }
        });

        target.tvTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_type_hint, "field 'tvTypeHint'", TextView.class);
        // The whole reason row is the click area, not only the tvReason text inside it.
        View viewReason = Utils.findRequiredView(source, R.id.ll_after_sale_reason, "field 'llReason' and method 'onClickReason'");
        target.llReason = Utils.castView(viewReason, R.id.ll_after_sale_reason, "field 'llReason'", LinearLayout.class);
        reasonView = viewReason;
        viewReason.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReason();
            }
        });

        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_reason, "field 'tvReason'", TextView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_after_sale_desc, "field 'etDesc'", EditText.class);
        target.llPics = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_pics, "field 'llPics'", LinearLayout.class);

        View viewUpload = Utils.findRequiredView(source, R.id.ll_after_sale_upload, "field 'llUpload' and method 'onClickUpload'");
        target.llUpload = Utils.castView(viewUpload, R.id.ll_after_sale_upload, "field 'llUpload'", LinearLayout.class);
        uploadView = viewUpload;
        viewUpload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpload();
            }
        });

        // The submit button only triggers onClickSubmit; no target field receives it.
        View viewSubmit = Utils.findRequiredView(source, R.id.btn_submit_after_sale, "method 'onClickSubmit'");
        submitView = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleApplyView target = this.target;
        // Calling unbind twice fails here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later unbind call sees the bound state as already gone.
        this.target = null;

        target.ivProduct = null;
        target.tvProductName = null;
        target.tvProductSpec = null;
        target.tvQtyValue = null;
        target.tvTypeRefundOnly = null;
        target.tvTypeReturnRefund = null;
        target.tvTypeExchange = null;
        target.tvTypeHint = null;
        target.llReason = null;
        target.tvReason = null;
        target.etDesc = null;
        target.llPics = null;
        target.llUpload = null;

        // Each listener is removed because it holds target; leaving it attached would keep the
        // view's owner reachable from the view after unbinding.
        refundOnlyView.setOnClickListener(null);
        refundOnlyView = null;
        returnRefundView.setOnClickListener(null);
        returnRefundView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        reasonView.setOnClickListener(null);
        reasonView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
