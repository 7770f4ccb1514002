/*
 * Butter Knife binding for NavFindCarView. The constructor finds eight views in the source by id
 * and assigns them to the target's fields, and unbind nulls the same fields. Unbind throws if the
 * binding was already cleared. The binding must be built on the UI thread against a view tree that
 * contains every id, or the lookup throws.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class NavFindCarView_ViewBinding implements Unbinder {
    public NavFindCarView target;

    @UiThread
    public NavFindCarView_ViewBinding(NavFindCarView target, View source) {
        this.target = target;

        target.mViewGroup = Utils.findRequiredViewAsType(source, R.id.cl_main_bg, "field 'mViewGroup'", ConstraintLayout.class);
        target.mBtnUserLocation = Utils.findRequiredViewAsType(source, R.id.btn_user_location, "field 'mBtnUserLocation'", Button.class);
        target.mBtnCarLocation = Utils.findRequiredViewAsType(source, R.id.btn_car_location, "field 'mBtnCarLocation'", Button.class);
        target.mTvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'mTvPlateNo'", TextView.class);
        target.mTvAddressDistance = Utils.findRequiredViewAsType(source, R.id.tv_address_distance, "field 'mTvAddressDistance'", TextView.class);
        target.mTvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'mTvCarAddress'", TextView.class);
        // Unlike its neighbours, this one uses findRequiredView with no class check. The view is
        // assigned as a plain View, and only the presence of the id is enforced.
        target.mIvNavToCar = Utils.findRequiredView(source, R.id.iv_nav_to_car, "field 'mIvNavToCar'");
        target.tvVehicleStatus = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_status, "field 'tvVehicleStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavFindCarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so any later call hits the guard
        // above.
        this.target = null;

        target.mViewGroup = null;
        target.mBtnUserLocation = null;
        target.mBtnCarLocation = null;
        target.mTvPlateNo = null;
        target.mTvAddressDistance = null;
        target.mTvCarAddress = null;
        target.mIvNavToCar = null;
        target.tvVehicleStatus = null;
    }
}
