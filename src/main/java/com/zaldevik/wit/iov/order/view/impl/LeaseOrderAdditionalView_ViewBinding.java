/*
 * Assigns each text view field of a LeaseOrderAdditionalView by looking up its id in the inflated
 * source view, and sets the fields back to null on unbind.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.order.R;

public class LeaseOrderAdditionalView_ViewBinding implements Unbinder {
    public LeaseOrderAdditionalView target;

    @UiThread
    public LeaseOrderAdditionalView_ViewBinding(LeaseOrderAdditionalView target, View source) {
        this.target = target;

        target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
        target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
        target.tvContractFile = Utils.findRequiredViewAsType(source, R.id.tv_contract_file, "field 'tvContractFile'", TextView.class);
        target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
        target.tvDepreciationCharge = Utils.findRequiredViewAsType(source, R.id.tv_depreciation_charge, "field 'tvDepreciationCharge'", TextView.class);
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaseOrderAdditionalView target = this.target;
        // unbind works only once per binding. A second call finds the target already cleared and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding stops referring to the view even
        // though the view keeps its own fields until the lines below.
        this.target = null;

        target.tvContractNumber = null;
        target.tvContractStatus = null;
        target.tvContractFile = null;
        target.tvSettlementTime = null;
        target.tvDepreciationCharge = null;
        target.tvRefund = null;
        target.tvRefundStatus = null;
    }
}
