/*
 * Binds the nine view fields of AuthVehicleDetailView to widgets in the detail layout and clears
 * them on unbind. The constructor must finish before onComplete or setAuthDetailInfo touch these
 * fields. Unbind clears target first and throws IllegalStateException if it is called again.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class AuthVehicleDetailView_ViewBinding implements Unbinder {

    public AuthVehicleDetailView target;

    /**
     * Each required lookup fails with an exception naming the field if source lacks the id or the
     * widget has another type. btnDelete and btnResubmit use the untyped helper and are kept as
     * plain View, which is enough because the detail view only sets their visibility and click
     * listener. btnToggleTask must be a TextView because its label is set.
     */
    @UiThread
    public AuthVehicleDetailView_ViewBinding(final AuthVehicleDetailView authVehicleDetailView, View source) {
        this.target = authVehicleDetailView;

        authVehicleDetailView.tvTaskStatus = Utils.findRequiredViewAsType(
                source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
        authVehicleDetailView.tvName = Utils.findRequiredViewAsType(
                source, R.id.tv_detail_name, "field 'tvName'", TextView.class);
        authVehicleDetailView.tvPhone = Utils.findRequiredViewAsType(
                source, R.id.tv_detail_phone, "field 'tvPhone'", TextView.class);
        authVehicleDetailView.tvPermission = Utils.findRequiredViewAsType(
                source, R.id.tv_detail_permission, "field 'tvPermission'", TextView.class);
        authVehicleDetailView.tvValidPeriod = Utils.findRequiredViewAsType(
                source, R.id.tv_detail_valid_period, "field 'tvValidPeriod'", TextView.class);
        authVehicleDetailView.rvVehicleList = Utils.findRequiredViewAsType(
                source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
        authVehicleDetailView.btnToggleTask = Utils.findRequiredViewAsType(
                source, R.id.btn_toggle_task, "field 'btnToggleTask'", TextView.class);
        authVehicleDetailView.btnDelete = Utils.findRequiredView(
                source, R.id.btn_delete, "field 'btnDelete'");
        authVehicleDetailView.btnResubmit = Utils.findRequiredView(
                source, R.id.btn_resubmit, "field 'btnResubmit'");
    }

    /**
     * Nulls the same nine fields the constructor set, so the target no longer holds the layout's
     * widgets. A field added to the constructor must be cleared here too, or its view stays
     * referenced.
     */
    @Override
    @CallSuper
    public void unbind() {
        AuthVehicleDetailView authVehicleDetailView = target;
        if (authVehicleDetailView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        authVehicleDetailView.tvTaskStatus = null;
        authVehicleDetailView.tvName = null;
        authVehicleDetailView.tvPhone = null;
        authVehicleDetailView.tvPermission = null;
        authVehicleDetailView.tvValidPeriod = null;
        authVehicleDetailView.rvVehicleList = null;
        authVehicleDetailView.btnToggleTask = null;
        authVehicleDetailView.btnDelete = null;
        authVehicleDetailView.btnResubmit = null;
    }
}
