/*
 * Binds InvoiceApplyView's fields to the views in the inflated source and connects five clickable
 * views to its handlers. Each required lookup throws if the id is absent or the view has the wrong
 * type, so a layout mismatch fails at binding time rather than later as a null field. Every
 * clickable view is kept in a field of its own so unbind can detach its listener. unbind nulls the
 * target's fields, then removes listeners, and may run once per binding.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class InvoiceApplyView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Its being null marks the binding as already released.
     */
    public InvoiceApplyView target;

    /**
     * The clickable views are kept separately from the target's typed fields so listeners can be
     * removed after those fields are nulled.
     */
    public View view5911;
    public View view5912;
    public View view5850;
    public View view5851;
    public View view4916;

    @UiThread
    public InvoiceApplyView_ViewBinding(InvoiceApplyView target, View source) {
        this.target = target;

        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);

        // Pattern repeated for every clickable view: an untyped lookup, a cast into the target's
        // field, then a debounced listener that forwards to the matching handler.
        view5912 = Utils.findRequiredView(source, R.id.tv_header_type_personal, "field 'tvHeaderPersonal' and method 'onClickPersonal'");
        target.tvHeaderPersonal = Utils.castView(view5912, R.id.tv_header_type_personal, "field 'tvHeaderPersonal'", TextView.class);
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on a
        // toggle triggers its handler once.
        view5912.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPersonal();
            }
        });

        view5911 = Utils.findRequiredView(source, R.id.tv_header_type_company, "field 'tvHeaderCompany' and method 'onClickCompany'");
        target.tvHeaderCompany = Utils.castView(view5911, R.id.tv_header_type_company, "field 'tvHeaderCompany'", TextView.class);
        view5911.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCompany();
            }
        });

        target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
        target.llTaxNumber = Utils.findRequiredViewAsType(source, R.id.ll_tax_number, "field 'llTaxNumber'", LinearLayout.class);
        target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
        target.etInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.et_invoice_amount, "field 'etInvoiceAmount'", EditText.class);
        target.tvAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_amount_hint, "field 'tvAmountHint'", TextView.class);

        view5850 = Utils.findRequiredView(source, R.id.tv_delivery_electronic, "field 'tvDeliveryElectronic' and method 'onClickElectronic'");
        target.tvDeliveryElectronic = Utils.castView(view5850, R.id.tv_delivery_electronic, "field 'tvDeliveryElectronic'", TextView.class);
        view5850.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickElectronic();
            }
        });

        view5851 = Utils.findRequiredView(source, R.id.tv_delivery_paper, "field 'tvDeliveryPaper' and method 'onClickPaper'");
        target.tvDeliveryPaper = Utils.castView(view5851, R.id.tv_delivery_paper, "field 'tvDeliveryPaper'", TextView.class);
        view5851.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPaper();
            }
        });

        target.llEmailSection = Utils.findRequiredViewAsType(source, R.id.ll_email_section, "field 'llEmailSection'", LinearLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);

        view4916 = Utils.findRequiredView(source, R.id.btn_submit_invoice, "field 'btnSubmit' and method 'onClickSubmit'");
        target.btnSubmit = Utils.castView(view4916, R.id.btn_submit_invoice, "field 'btnSubmit'", TextView.class);
        // Debouncing here keeps a fast double tap on submit from starting a second onClickSubmit.
        // The handler also disables the button while its request is pending.
        view4916.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
    }

    /**
     * Throws "Bindings already cleared." on a second call because target is nulled first.
     */
    @CallSuper
    @Override
    public void unbind() {
        InvoiceApplyView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNo = null;
        target.tvCreateTime = null;
        target.tvProductName = null;
        target.tvOrderAmount = null;
        target.tvHeaderPersonal = null;
        target.tvHeaderCompany = null;
        target.etInvoiceTitle = null;
        target.llTaxNumber = null;
        target.etTaxNumber = null;
        target.etInvoiceAmount = null;
        target.tvAmountHint = null;
        target.tvDeliveryElectronic = null;
        target.tvDeliveryPaper = null;
        target.llEmailSection = null;
        target.etEmail = null;
        target.btnSubmit = null;

        // Listener removal uses the stored view fields, which stay valid after the target's own
        // references have been set to null above.
        view5912.setOnClickListener(null);
        view5912 = null;
        view5911.setOnClickListener(null);
        view5911 = null;
        view5850.setOnClickListener(null);
        view5850 = null;
        view5851.setOnClickListener(null);
        view5851 = null;
        view4916.setOnClickListener(null);
        view4916 = null;
    }
}
