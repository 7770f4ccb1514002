/*
 * Connects an AfterSaleReturnShipView to its layout. The constructor fills the target's view
 * fields by id and routes clicks on the company row, the ship-time row and the submit button to
 * the target's handlers. unbind nulls those fields and removes the three listeners, and it may run
 * only once after the constructor.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class AfterSaleReturnShipView_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null value marks the bindings as already released.
   */
  public AfterSaleReturnShipView target;

  /**
   * The clickable views are kept here so their listeners can be removed after the target's fields
   * are cleared.
   */
  public View companyView;

  public View shipTimeView;

  public View submitView;

  @UiThread
  public AfterSaleReturnShipView_ViewBinding(AfterSaleReturnShipView target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing or has
    // the wrong type.
    target.tvReturnNo = Utils.findRequiredViewAsType(source, R.id.tv_return_ship_return_no, "field 'tvReturnNo'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_return_ship_unit, "field 'tvUnit'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_return_ship_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_return_ship_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_ship_address, "field 'tvAddress'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_return_ship_deadline, "field 'tvDeadline'", TextView.class);
    companyView = Utils.findRequiredView(source, R.id.ll_return_ship_company, "field 'llCompany' and method 'onClickCompany'");
    // The company row serves both as a field and as a click source. It is looked up once, then
    // cast to LinearLayout for the target.
    target.llCompany = Utils.castView(companyView, R.id.ll_return_ship_company, "field 'llCompany'", LinearLayout.class);
    // The debouncing listener ignores a click that follows the previous one too closely, so a
    // double tap opens at most one popup or dialog.
    companyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCompany();
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_return_ship_company, "field 'tvCompany'", TextView.class);
    target.etTrackingNo = Utils.findRequiredViewAsType(source, R.id.et_return_ship_tracking_no, "field 'etTrackingNo'", EditText.class);
    shipTimeView = Utils.findRequiredView(source, R.id.ll_return_ship_time, "field 'llShipTime' and method 'onClickShipTime'");
    target.llShipTime = Utils.castView(shipTimeView, R.id.ll_return_ship_time, "field 'llShipTime'", LinearLayout.class);
    shipTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShipTime();
      }
    });
    target.tvShipTime = Utils.findRequiredViewAsType(source, R.id.tv_return_ship_time, "field 'tvShipTime'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_return_ship_remark, "field 'etRemark'", EditText.class);
    // The submit button only receives a listener. The target has no field for it, so unbind nulls
    // nothing for it on the target.
    submitView = Utils.findRequiredView(source, R.id.btn_submit_return_ship, "method 'onClickSubmit'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleReturnShipView target = this.target;
    // Calling unbind a second time fails here, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturnNo = null;
    target.tvUnit = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDeadline = null;
    target.llCompany = null;
    target.tvCompany = null;
    target.etTrackingNo = null;
    target.llShipTime = null;
    target.tvShipTime = null;
    target.etRemark = null;

    // The listeners capture the target, so they are removed before the view references are dropped
    // so the views no longer reach it.
    companyView.setOnClickListener(null);
    companyView = null;
    shipTimeView.setOnClickListener(null);
    shipTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
