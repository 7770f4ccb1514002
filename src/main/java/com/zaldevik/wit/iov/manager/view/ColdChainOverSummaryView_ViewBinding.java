/*
 * Connects the screen's annotated view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each id in the source view and stores it on the target, and
 * unbind sets the same fields back to null.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class ColdChainOverSummaryView_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public ColdChainOverSummaryView target;

    /**
     * Must run on the UI thread after the layout is inflated; each lookup fails with the quoted
     * field name in its message if the id is missing or has the wrong type.
     */
    @UiThread
    public ColdChainOverSummaryView_ViewBinding(ColdChainOverSummaryView target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvOverList = Utils.findRequiredViewAsType(source, R.id.rv_over_list, "field 'rvOverList'", RecyclerView.class);
        // The mask and the select row are used only as plain views, so no type check is made.
        target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
        target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
        target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
        target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);

        target.tvVehicleCountValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_count_value, "field 'tvVehicleCountValue'", TextView.class);
        target.tvOverMaxCountValue = Utils.findRequiredViewAsType(source, R.id.tv_over_max_count_value, "field 'tvOverMaxCountValue'", TextView.class);
        target.tvOverMinCountValue = Utils.findRequiredViewAsType(source, R.id.tv_over_min_count_value, "field 'tvOverMinCountValue'", TextView.class);
        target.tvOverMaxDurationValue = Utils.findRequiredViewAsType(source, R.id.tv_over_max_duration_value, "field 'tvOverMaxDurationValue'", TextView.class);
        target.tvOverMinDurationValue = Utils.findRequiredViewAsType(source, R.id.tv_over_min_duration_value, "field 'tvOverMinDurationValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColdChainOverSummaryView target = this.target;
        if (target == null) {
            // A second call to unbind fails here rather than clearing fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the screen's references to its views; the screen must not
        // touch them after this.
        target.refreshLayout = null;
        target.rvOverList = null;
        target.vwListMask = null;

        target.clSelect = null;

        target.tvSelectVehicle = null;
        target.tvSelectType = null;
        target.tvSelectDate = null;

        target.tvVehicleCountValue = null;
        target.tvOverMaxCountValue = null;
        target.tvOverMinCountValue = null;
        target.tvOverMaxDurationValue = null;
        target.tvOverMinDurationValue = null;
    }

}
