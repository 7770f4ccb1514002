/*
 * Connects the views of WorkOrderDetailView's layout to that view's fields and releases them
 * again. The constructor resolves each id against source and assigns the view, checked against the
 * given class, to a field of target: text fields, two editable inputs, three ConstraintLayout
 * sections, a RecyclerView and two buttons. unbind nulls the same fields and the target reference.
 * It must be constructed after inflation and unbound only once, since the target reference is the
 * flag that makes a second unbind throw.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class WorkOrderDetailView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind reads it to find the fields to clear, then
   * sets it to null.
   */
  public WorkOrderDetailView target;

  @UiThread
  public WorkOrderDetailView_ViewBinding(WorkOrderDetailView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhone'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumber'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin_value, "field 'tvVin'", TextView.class);
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date_value, "field 'tvReportDate'", TextView.class);
    target.tvDispatchDate = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_date_value, "field 'tvDispatchDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatus'", TextView.class);
    // clDispatch, clRepair and clTerminate are cast to ConstraintLayout. The layout must declare
    // these ids as ConstraintLayout or a subclass of it, or the constructor throws.
    target.clDispatch = Utils.findRequiredViewAsType(source, R.id.cl_dispatch, "field 'clDispatch'", ConstraintLayout.class);
    target.tvOutingValue = Utils.findRequiredViewAsType(source, R.id.tv_outing_value, "field 'tvOutingValue'", TextView.class);
    target.tvSelectVehicleLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle_label, "field 'tvSelectVehicleLabel'", TextView.class);
    target.tvSelectVehicleValue = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle_value, "field 'tvSelectVehicleValue'", TextView.class);
    target.tvMainRepairmanValue = Utils.findRequiredViewAsType(source, R.id.tv_main_repairman_value, "field 'tvMainRepairmanValue'", TextView.class);
    target.tvDeputyRepairmanValue = Utils.findRequiredViewAsType(source, R.id.tv_deputy_repairman_value, "field 'tvDeputyRepairmanValue'", TextView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason_value, "field 'tvRejectReason'", TextView.class);
    // etRejectDetailed and etTerminateDetailed are the only EditText fields here; every other
    // value field is a read-only TextView cast.
    target.etRejectDetailed = Utils.findRequiredViewAsType(source, R.id.et_reject_detailed, "field 'etRejectDetailed'", EditText.class);
    target.clRepair = Utils.findRequiredViewAsType(source, R.id.cl_repair, "field 'clRepair'", ConstraintLayout.class);
    target.tvFaultDesc = Utils.findRequiredViewAsType(source, R.id.tv_fault_desc_value, "field 'tvFaultDesc'", TextView.class);
    target.tvIsOuting = Utils.findRequiredViewAsType(source, R.id.tv_is_outing_value, "field 'tvIsOuting'", TextView.class);
    // The check list must be a RecyclerView in the layout for this cast to succeed.
    target.rvCheckList = Utils.findRequiredViewAsType(source, R.id.rv_check_list, "field 'rvCheckList'", RecyclerView.class);
    target.tvGoDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_go_date_label, "field 'tvGoDateLabel'", TextView.class);
    target.tvGoDateValue = Utils.findRequiredViewAsType(source, R.id.tv_go_date_value, "field 'tvGoDateValue'", TextView.class);
    target.tvArriveDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date_label, "field 'tvArriveDateLabel'", TextView.class);
    target.tvArriveDateValue = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date_value, "field 'tvArriveDateValue'", TextView.class);
    target.tvRepairDateValue = Utils.findRequiredViewAsType(source, R.id.tv_repair_date_value, "field 'tvRepairDateValue'", TextView.class);
    target.tvCompleteDateValue = Utils.findRequiredViewAsType(source, R.id.tv_complete_date_value, "field 'tvCompleteDateValue'", TextView.class);
    // The field name tvServiceLabel differs from its id, tv_service_vehicle_label. Renaming either
    // side must keep this pairing, because the match is made only here.
    target.tvServiceLabel = Utils.findRequiredViewAsType(source, R.id.tv_service_vehicle_label, "field 'tvServiceLabel'", TextView.class);
    target.tvServiceVehicle = Utils.findRequiredViewAsType(source, R.id.tv_service_vehicle_value, "field 'tvServiceVehicle'", TextView.class);
    target.tvServicePeople = Utils.findRequiredViewAsType(source, R.id.tv_service_people_value, "field 'tvServicePeople'", TextView.class);
    // tvRejectReasonV binds tv_reject_reason_v_value, a different id from the
    // tv_reject_reason_value bound to tvRejectReason, so both ids must exist.
    target.tvRejectReasonV = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason_v_value, "field 'tvRejectReasonV'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage_value, "field 'tvMileage'", TextView.class);
    target.clTerminate = Utils.findRequiredViewAsType(source, R.id.cl_terminate, "field 'clTerminate'", ConstraintLayout.class);
    target.tvTerminateReason = Utils.findRequiredViewAsType(source, R.id.tv_terminate_reason_value, "field 'tvTerminateReason'", TextView.class);
    target.tvTerminateDetailedLabel = Utils.findRequiredViewAsType(source, R.id.tv_terminate_detailed_label, "field 'tvTerminateDetailedLabel'", TextView.class);
    target.etTerminateDetailed = Utils.findRequiredViewAsType(source, R.id.et_terminate_detailed, "field 'etTerminateDetailed'", EditText.class);
    // Both buttons are typed as TextView, so a Button or any other TextView subclass with these
    // ids passes the cast.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderDetailView target = this.target;
    // A second call finds target already null and throws. The local copy keeps the old target
    // reachable while its fields are cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields, in the same order, that the constructor sets. A field added above
    // must also be nulled here, or its view stays referenced after unbind.
    target.tvName = null;
    target.tvPhone = null;
    target.tvOrderNumber = null;
    target.tvVin = null;
    target.tvReportDate = null;
    target.tvDispatchDate = null;
    target.tvStatus = null;
    target.clDispatch = null;
    target.tvOutingValue = null;
    target.tvSelectVehicleLabel = null;
    target.tvSelectVehicleValue = null;
    target.tvMainRepairmanValue = null;
    target.tvDeputyRepairmanValue = null;
    target.tvRejectReason = null;
    target.etRejectDetailed = null;
    target.clRepair = null;
    target.tvFaultDesc = null;
    target.tvIsOuting = null;
    target.rvCheckList = null;
    target.tvGoDateLabel = null;
    target.tvGoDateValue = null;
    target.tvArriveDateLabel = null;
    target.tvArriveDateValue = null;
    target.tvRepairDateValue = null;
    target.tvCompleteDateValue = null;
    target.tvServiceLabel = null;
    target.tvServiceVehicle = null;
    target.tvServicePeople = null;
    target.tvRejectReasonV = null;
    target.tvMileage = null;
    target.clTerminate = null;
    target.tvTerminateReason = null;
    target.tvTerminateDetailedLabel = null;
    target.etTerminateDetailed = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
