/*
 * Butter Knife binding that fills five WorkingAnalysisView fields with views looked up by id in
 * the source view. The fields are set in the constructor and set back to null by unbind, which may
 * run only once per binding.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.manager.R;

public class WorkingAnalysisView_ViewBinding implements Unbinder {
    public WorkingAnalysisView target;

    @UiThread
    public WorkingAnalysisView_ViewBinding(WorkingAnalysisView target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong class fails here with an
        // exception rather than leaving a field null.
        target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'rvVehicleList'", RecyclerView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_working, "field 'mapView'", MapView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.tv_table_unit, "field 'unit'", TextView.class);
        target.tvSelectFuel = Utils.findRequiredViewAsType(source, R.id.tv_select_fuelType, "field 'tvSelectFuel'",
                TextView.class);
        target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand,
                "field 'tvSelectBrand'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkingAnalysisView target = this.target;
        // A second unbind call finds target already null and throws, so the caller must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer holds the view even
        // though the field resets follow.
        this.target = null;

        target.rvVehicleList = null;
        target.mapView = null;
        target.unit = null;
        target.tvSelectFuel = null;
        target.tvSelectBrand = null;
    }
}
