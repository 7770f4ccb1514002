/*
 * Wires a TripSingleListView to its layout. The constructor looks up each required child of the
 * source view, stores it in the target's fields, and attaches click handlers that pass back and
 * tip taps to the target's onClickBack and onClickTip. unbind undoes this once: it nulls those
 * fields and detaches the handlers.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class TripSingleListView_ViewBinding implements Unbinder {
    public TripSingleListView target;

    /**
     * Kept apart from target.ivBackView so that unbind can still detach the listener after the
     * target's fields have been nulled.
     */
    public View backIconView;

    public View tipIconView;

    @UiThread
    public TripSingleListView_ViewBinding(final TripSingleListView target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source, and the quoted description
        // appears in the error message. The typed variant also fails if the view is not of the
        // given class, so a layout mismatch shows up here rather than as a later
        // NullPointerException.
        target.rvTripList = Utils.findRequiredViewAsType(source, R.id.rv_car_trip_list,
                "field 'rvTripList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout,
                "field 'refreshLayout'", PullRefreshLayout.class);
        target.tvTripDate = Utils.findRequiredViewAsType(source, R.id.tv_trip_date_title,
                "field 'tvTripDate'", TextView.class);
        // The date arrows and the title background are bound as plain View, so only generic View
        // calls are available on them.
        target.tvTripDateLeft = Utils.findRequiredView(source, R.id.tv_trip_date_left,
                "field 'tvTripDateLeft'");
        target.tvTripDateRight = Utils.findRequiredView(source, R.id.tv_trip_date_right,
                "field 'tvTripDateRight'");
        target.clTitleBg = Utils.findRequiredView(source, R.id.cl_title, "field 'clTitleBg'");
        View view = Utils.findRequiredView(source, R.id.iv_back_icon,
                "field 'ivBackView' and method 'onClickBack'");
        target.ivBackView = view;
        backIconView = view;
        // The debouncing listener drops a click that arrives while a previous one is still
        // pending, so a double tap calls onClickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tip_icon,
                "field 'ivTipIcon' and method 'onClickTip'");
        target.ivTipIcon = view;
        tipIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTip();
            }
        });
        target.tvTripTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_trip_total_mileage,
                "field 'tvTripTotalMileage'", TextView.class);
        target.tvTripTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_trip_total_duration,
                "field 'tvTripTotalDuration'", TextView.class);
        target.tvTripAvgConsumptionValue = Utils.findRequiredViewAsType(source, R.id.tv_trip_avg_consumption,
                "field 'tvTripAvgConsumptionValue'", TextView.class);
        target.tvTripAvgConsumptionLabel = Utils.findRequiredViewAsType(source, R.id.tv_trip_avg_consumption_label,
                "field 'tvTripAvgConsumptionLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripSingleListView target = this.target;
        // A second call to unbind fails at once instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvTripList = null;
        target.refreshLayout = null;
        target.tvTripDate = null;
        target.tvTripDateLeft = null;
        target.tvTripDateRight = null;
        target.clTitleBg = null;
        target.ivBackView = null;
        target.ivTipIcon = null;
        target.tvTripTotalMileage = null;
        target.tvTripTotalDuration = null;
        target.tvTripAvgConsumptionValue = null;
        target.tvTripAvgConsumptionLabel = null;

        // Listeners are removed through the saved references because the target fields were nulled
        // just above.
        backIconView.setOnClickListener(null);
        backIconView = null;
        tipIconView.setOnClickListener(null);
        tipIconView = null;
    }
}
