/*
 * Connects each view field of a VehicleFaultAlarmView to its child view in the given layout by
 * resource id, and clears those fields again on unbind. Utils.findRequiredViewAsType throws if a
 * view is missing or has the wrong type, so binding fails at once rather than leaving a null
 * field. The constructor must run before the target touches its views. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class VehicleFaultAlarmView_ViewBinding implements Unbinder {
    public VehicleFaultAlarmView target;

    @UiThread
    public VehicleFaultAlarmView_ViewBinding(VehicleFaultAlarmView target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvFaultAlarm = Utils.findRequiredViewAsType(source, R.id.rv_fault_alarm, "field 'rvFaultAlarm'", RecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvLevelThree = Utils.findRequiredViewAsType(source, R.id.tv_level_three, "field 'tvLevelThree'", TextView.class);
        target.tvLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_level_two, "field 'tvLevelTwo'", TextView.class);
        target.tvLevelOne = Utils.findRequiredViewAsType(source, R.id.tv_level_one, "field 'tvLevelOne'", TextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        target.tvRecentLevel3Title = Utils.findRequiredViewAsType(source, R.id.tv_recent_level3_title, "field 'tvRecentLevel3Title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleFaultAlarmView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer holds the view.
        this.target = null;

        target.refreshLayout = null;
        target.rvFaultAlarm = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSearch = null;
        target.tvLevelThree = null;
        target.tvLevelTwo = null;
        target.tvLevelOne = null;
        target.clTop = null;
        target.tvRecentLevel3Title = null;
    }
}
