/*
 * Binds the child views of a driving-data layout into a DrivingDataLastView's fields and wires a
 * debounced click on the details view to onClickDetails. The superclass constructor binds its own
 * fields first, then this constructor fills the subclass fields. unbind reverses the process: it
 * nulls this class's fields and detaches the click listener, then lets the superclass clear its
 * bindings. A second unbind call fails because the target reference is gone.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.BarChart;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.IDrivingDataView_ViewBinding;

public class DrivingDataLastView_ViewBinding extends IDrivingDataView_ViewBinding {
    /**
     * Held so unbind can clear the same instance; null means the bindings are already cleared.
     */
    public DrivingDataLastView target;

    /**
     * Kept only so unbind can detach the click listener set in the constructor.
     */
    public View detailsView;

    @UiThread
    public DrivingDataLastView_ViewBinding(DrivingDataLastView target, View source) {
        // Runs before the subclass bindings, so the parent's fields are set on the same target
        // from the same source view first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type, and the
        // quoted description names the field in that error.
        target.mViewMap = Utils.findRequiredViewAsType(source, R.id.view_driving_data_map, "field 'mViewMap'", MapView.class);
        target.mRvDataContent = Utils.findRequiredViewAsType(source, R.id.view_vehicle_car_data_info, "field 'mRvDataContent'", RecyclerView.class);
        target.mTvSlowDown = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_slow_down, "field 'mTvSlowDown'", TextView.class);
        target.mTvRapid = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_rapid_acceleration, "field 'mTvRapid'", TextView.class);
        target.mTvSharpTurn = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_sharp_turn, "field 'mTvSharpTurn'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
        target.mChartRoundSpeed = Utils.findRequiredViewAsType(source, R.id.chart_round_speed, "field 'mChartRoundSpeed'", BarChart.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmpty'", EmptyViewLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
        target.vTvDrivingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_driving_start_time, "field 'vTvDrivingStartTime'", TextView.class);
        target.vTvDrivingStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_driving_start_address, "field 'vTvDrivingStartAddress'", TextView.class);
        target.vTvDrivingEndTime = Utils.findRequiredViewAsType(source, R.id.tv_driving_end_time, "field 'vTvDrivingEndTime'", TextView.class);
        target.vTvDrivingEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_driving_end_address, "field 'vTvDrivingEndAddress'", TextView.class);
        target.mTvScoreTime = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_score_time, "field 'mTvScoreTime'", TextView.class);
        // Looked up as a plain View because only its click is bound, and the description names the
        // handler method rather than a field.
        View view = Utils.findRequiredView(source, R.id.tv_driving_data_details, "method 'onClickDetails'");
        detailsView = view;
        // The debouncing listener suppresses rapid repeat taps, so onClickDetails is not run twice
        // for one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDetails();
            }
        });
    }

    @Override
    public void unbind() {
        DrivingDataLastView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind stops at the check above instead of
        // nulling again.
        this.target = null;

        target.mViewMap = null;
        target.mRvDataContent = null;
        target.mTvSlowDown = null;
        target.mTvRapid = null;
        target.mTvSharpTurn = null;
        target.mRefreshLayout = null;
        target.mChartRoundSpeed = null;
        target.mEmpty = null;
        target.clRoot = null;
        target.vTvDrivingStartTime = null;
        target.vTvDrivingStartAddress = null;
        target.vTvDrivingEndTime = null;
        target.vTvDrivingEndAddress = null;
        target.mTvScoreTime = null;

        // The anonymous listener captures target, so detaching it stops the view from keeping the
        // target reachable.
        detailsView.setOnClickListener(null);
        detailsView = null;

        // The parent clears its own bindings last, after this subclass's.
        super.unbind();
    }
}
