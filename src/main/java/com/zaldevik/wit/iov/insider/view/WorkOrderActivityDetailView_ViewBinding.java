/*
 * Connects the eleven text fields of a WorkOrderActivityDetailView to views in its inflated layout
 * and later releases them. The constructor does every lookup at once and writes into the target's
 * fields, so setData and the button listener may use them only after it returns. unbind reverses
 * this once and throws if called again.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class WorkOrderActivityDetailView_ViewBinding implements Unbinder {
    public WorkOrderActivityDetailView target;

    @UiThread
    public WorkOrderActivityDetailView_ViewBinding(WorkOrderActivityDetailView target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or its view is not a TextView, and the quoted
        // text names the field. btnRight must also be a TextView.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_value, "field 'tvNumber'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvType'", TextView.class);
        target.tvClaimType = Utils.findRequiredViewAsType(source, R.id.tv_claim_type_value, "field 'tvClaimType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time_value, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time_value, "field 'tvEndTime'", TextView.class);
        target.tvFixedFunding = Utils.findRequiredViewAsType(source, R.id.tv_fixed_funding_value, "field 'tvFixedFunding'", TextView.class);
        target.tvTotalFunding = Utils.findRequiredViewAsType(source, R.id.tv_total_funding_value, "field 'tvTotalFunding'", TextView.class);
        target.tvSolutionDesc = Utils.findRequiredViewAsType(source, R.id.tv_solution_desc_value, "field 'tvSolutionDesc'", TextView.class);
        target.tvGuidance = Utils.findRequiredViewAsType(source, R.id.tv_guidance_value, "field 'tvGuidance'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target first makes a repeated unbind fail fast instead of nulling
        // already-cleared fields.
        WorkOrderActivityDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The cleared fields match the constructor's lookups one for one; a new binding needs a
        // matching null here.
        target.tvNumber = null;
        target.tvName = null;
        target.tvType = null;
        target.tvClaimType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvFixedFunding = null;
        target.tvTotalFunding = null;
        target.tvSolutionDesc = null;
        target.tvGuidance = null;
        target.btnRight = null;
    }
}
