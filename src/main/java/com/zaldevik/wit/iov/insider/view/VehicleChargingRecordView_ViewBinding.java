/*
 * Binds the five view fields of VehicleChargingRecordView from a source view by resource id and
 * nulls them again on unbind, with the target reference marking whether the binding is still live.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class VehicleChargingRecordView_ViewBinding implements Unbinder {
    public VehicleChargingRecordView target;

    @UiThread
    public VehicleChargingRecordView_ViewBinding(VehicleChargingRecordView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if the id is absent from the source
        // or the view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rvChargingRecord = Utils.findRequiredViewAsType(source, R.id.rv_charging_record, "field 'rvChargingRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleChargingRecordView target = this.target;
        // A second unbind throws because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, onRefresh's null check on refreshLayout makes it a no-op.
        target.refreshLayout = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSearch = null;
        target.rvChargingRecord = null;
    }
}
