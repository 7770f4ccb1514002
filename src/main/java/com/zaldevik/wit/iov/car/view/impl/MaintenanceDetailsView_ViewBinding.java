/*
 * Connects MaintenanceDetailsView's fourteen bound fields to views found by id in the given root,
 * and routes taps on the navigation icon to onClickNav through a debouncing listener. The icon has
 * no field on the target, so it is kept in view5 for unbind to reach. unbind may run only once; it
 * nulls the fourteen fields and detaches the listener.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.EvaluationView;

public class MaintenanceDetailsView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to reject a second call.
   */
  public MaintenanceDetailsView target;

  public View view5;

  @UiThread
  public MaintenanceDetailsView_ViewBinding(MaintenanceDetailsView target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException naming the field,
    // so a layout mismatch surfaces as soon as the binding is made.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_details_info_type, "field 'mTvType'", TextView.class);
    target.mTvPlateInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info_plate, "field 'mTvPlateInfo'", TextView.class);
    target.mTvVinInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info_vin, "field 'mTvVinInfo'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_details_info_contact, "field 'mTvContact'", TextView.class);
    target.mTvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info_phone, "field 'mTvPhoneInfo'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_details_service_name, "field 'mTvDealerName'", TextView.class);
    target.mTvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_service_address, "field 'mTvDealerAddress'", TextView.class);
    target.mTvServiceLine = Utils.findRequiredViewAsType(source, R.id.tv_details_info_service_line, "field 'mTvServiceLine'", TextView.class);
    target.mTvRescueCall = Utils.findRequiredViewAsType(source, R.id.tv_details_info_rescue_call, "field 'mTvRescueCall'", TextView.class);
    // The remark and success rows are bound as plain View because the target only changes their
    // visibility.
    target.mViewRemark = Utils.findRequiredView(source, R.id.view_details_info_remark, "field 'mViewRemark'");
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_details_info_remark, "field 'mTvRemark'", TextView.class);
    target.mEvaluationView = Utils.findRequiredViewAsType(source, R.id.ev_view_detail_evaluation, "field 'mEvaluationView'", EvaluationView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_details_info_status, "field 'mIvStatus'", ImageView.class);
    target.mViewAppointmentSuccess = Utils.findRequiredView(source, R.id.view_appointment_successful, "field 'mViewAppointmentSuccess'");
    // The navigation icon is a click target only, so it is stored in view5 and gets a listener
    // that drops repeat taps arriving in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_details_service_nav_icon, "method 'onClickNav'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNav();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceDetailsView target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of reaching view5 after it
    // has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvPlateInfo = null;
    target.mTvVinInfo = null;
    target.mTvContact = null;
    target.mTvPhoneInfo = null;
    target.mTvDealerName = null;
    target.mTvDealerAddress = null;
    target.mTvServiceLine = null;
    target.mTvRescueCall = null;
    target.mViewRemark = null;
    target.mTvRemark = null;
    target.mEvaluationView = null;
    target.mIvStatus = null;
    target.mViewAppointmentSuccess = null;

    // The listener captures target, so it is removed before the slot is cleared to stop the icon
    // keeping the view reachable.
    view5.setOnClickListener(null);
    view5 = null;
  }
}
