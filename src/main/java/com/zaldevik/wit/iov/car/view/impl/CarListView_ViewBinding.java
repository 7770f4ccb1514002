/*
 * Binds CarListView's list and refresh layout to its fields and routes taps on the add-car button
 * to onClickAddCar, with repeat taps suppressed. unbind reverses both steps once.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class CarListView_ViewBinding implements Unbinder {

    public CarListView target;

    /**
     * The only reference kept to the add-car button, because the target has no field for it.
     * unbind needs it to remove the listener.
     */
    public View addCarView;

    @UiThread
    public CarListView_ViewBinding(CarListView target, View source) {
        this.target = target;

        target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_car_list_content, "field 'mRvCarList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
        // Throws during binding if the layout has no view_add_car_btn. The message names
        // onClickAddCar.
        View view = Utils.findRequiredView(source, R.id.view_add_car_btn, "method 'onClickAddCar'");
        addCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddCar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarListView target = this.target;
        // Throws on a second call, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCarList = null;
        target.mRefreshLayout = null;

        // Drops the listener that captures target, so a tap after unbind cannot call into the
        // view.
        addCarView.setOnClickListener(null);
        addCarView = null;
    }
}
