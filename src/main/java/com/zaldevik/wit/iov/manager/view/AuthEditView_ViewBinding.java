/*
 * Wires each view field of AuthEditView to its widget in an inflated layout, and clears those
 * fields again later. The constructor takes the target and the root view, looks up each widget by
 * resource id and stores it straight into the target's package-visible fields; unbind nulls the
 * same fields. The constructor must finish before the target uses any of these fields. Unbind may
 * run only once per binding, because it clears target and throws on a second call.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class AuthEditView_ViewBinding implements Unbinder {

    /**
     * The instance that the constructor filled and that unbind empties; unbind sets it to null,
     * which marks the binding as spent.
     */
    public AuthEditView target;

    /**
     * Must run on the UI thread, as the annotation marks. Each lookup uses Butter Knife's
     * required-view helper, which fails with an exception carrying the quoted field description if
     * source lacks the id or the widget has another type. A layout change that drops or retypes a
     * widget therefore breaks here, not later as a null field.
     */
    @UiThread
    public AuthEditView_ViewBinding(final AuthEditView authEditView, View source) {
        this.target = authEditView;

        authEditView.etReceiverPhone = Utils.findRequiredViewAsType(
                source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
        // btnQuery, btnBack and btnConfirm are found with the untyped helper, so they are stored
        // as plain View and any widget type with that id is accepted.
        authEditView.btnQuery = Utils.findRequiredView(
                source, R.id.btn_query, "field 'btnQuery'");
        authEditView.layoutReceiverInfo = Utils.findRequiredViewAsType(
                source, R.id.layout_receiver_info, "field 'layoutReceiverInfo'", LinearLayout.class);
        authEditView.tvReceiverName = Utils.findRequiredViewAsType(
                source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        authEditView.cbViewPermission = Utils.findRequiredViewAsType(
                source, R.id.cb_view_permission, "field 'cbViewPermission'", CheckBox.class);
        authEditView.cbLockPermission = Utils.findRequiredViewAsType(
                source, R.id.cb_lock_permission, "field 'cbLockPermission'", CheckBox.class);
        // The five validity-period radio buttons are bound one by one with no group field for
        // them, unlike the task-status and vehicle-scope choices below, which bind their
        // RadioGroup as well.
        authEditView.rb3Days = Utils.findRequiredViewAsType(
                source, R.id.rb_3days, "field 'rb3Days'", RadioButton.class);
        authEditView.rb7Days = Utils.findRequiredViewAsType(
                source, R.id.rb_7days, "field 'rb7Days'", RadioButton.class);
        authEditView.rb1Month = Utils.findRequiredViewAsType(
                source, R.id.rb_1month, "field 'rb1Month'", RadioButton.class);
        authEditView.rbPermanent = Utils.findRequiredViewAsType(
                source, R.id.rb_permanent, "field 'rbPermanent'", RadioButton.class);
        authEditView.rbCustom = Utils.findRequiredViewAsType(
                source, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
        authEditView.tvCustomDate = Utils.findRequiredViewAsType(
                source, R.id.tv_custom_date, "field 'tvCustomDate'", TextView.class);
        authEditView.rgTaskStatus = Utils.findRequiredViewAsType(
                source, R.id.rg_task_status, "field 'rgTaskStatus'", RadioGroup.class);
        authEditView.rbTaskOn = Utils.findRequiredViewAsType(
                source, R.id.rb_task_on, "field 'rbTaskOn'", RadioButton.class);
        authEditView.rbTaskOff = Utils.findRequiredViewAsType(
                source, R.id.rb_task_off, "field 'rbTaskOff'", RadioButton.class);
        authEditView.rgVehicleScope = Utils.findRequiredViewAsType(
                source, R.id.rg_vehicle_scope, "field 'rgVehicleScope'", RadioGroup.class);
        authEditView.rbAllVehicles = Utils.findRequiredViewAsType(
                source, R.id.rb_all_vehicles, "field 'rbAllVehicles'", RadioButton.class);
        authEditView.rbSelectVehicles = Utils.findRequiredViewAsType(
                source, R.id.rb_select_vehicles, "field 'rbSelectVehicles'", RadioButton.class);
        authEditView.layoutVehicleList = Utils.findRequiredViewAsType(
                source, R.id.layout_vehicle_list, "field 'layoutVehicleList'", LinearLayout.class);
        authEditView.tvVehicleListTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_vehicle_list_title, "field 'tvVehicleListTitle'", TextView.class);
        authEditView.tvSelectVehiclesLink = Utils.findRequiredViewAsType(
                source, R.id.tv_select_vehicles_link, "field 'tvSelectVehiclesLink'", TextView.class);
        // Only the RecyclerView reference is bound here; its layout manager and adapter are set
        // elsewhere.
        authEditView.rvVehicleList = Utils.findRequiredViewAsType(
                source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
        authEditView.btnBack = Utils.findRequiredView(
                source, R.id.btn_back, "field 'btnBack'");
        authEditView.btnConfirm = Utils.findRequiredView(
                source, R.id.btn_confirm, "field 'btnConfirm'");
    }

    /**
     * Releases the target's view references so the widgets are no longer reachable through it.
     * Reading target into a local and clearing the field first makes the null check the guard: the
     * first call proceeds, and a second call finds null and throws IllegalStateException.
     * Overrides must call super, as the annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        AuthEditView authEditView = target;
        if (authEditView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clears the same 24 fields the constructor set, in the same order. A field added to the
        // constructor must also be nulled here, or its view stays referenced after unbind.
        authEditView.etReceiverPhone = null;
        authEditView.btnQuery = null;
        authEditView.layoutReceiverInfo = null;
        authEditView.tvReceiverName = null;
        authEditView.cbViewPermission = null;
        authEditView.cbLockPermission = null;
        authEditView.rb3Days = null;
        authEditView.rb7Days = null;
        authEditView.rb1Month = null;
        authEditView.rbPermanent = null;
        authEditView.rbCustom = null;
        authEditView.tvCustomDate = null;
        authEditView.rgTaskStatus = null;
        authEditView.rbTaskOn = null;
        authEditView.rbTaskOff = null;
        authEditView.rgVehicleScope = null;
        authEditView.rbAllVehicles = null;
        authEditView.rbSelectVehicles = null;
        authEditView.layoutVehicleList = null;
        authEditView.tvVehicleListTitle = null;
        authEditView.tvSelectVehiclesLink = null;
        authEditView.rvVehicleList = null;
        authEditView.btnBack = null;
        authEditView.btnConfirm = null;
    }
}
