/*
 * Looks up the widgets of a LeaseInfoCompleteView layout by resource id, stores them in the
 * target's fields, and wires nine clickable views to the target's click handlers through
 * debouncing listeners. The constructor does all the binding at once. unbind later reverses it: it
 * nulls the target's widget fields, detaches every listener and drops the kept views, and it may
 * be called only once. The target handles the clicks itself, and this binding only forwards them.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.imageview.RadiusImageView;
import com.zaldevik.wit.iov.car.R;

/**
 * Implements Unbinder so the owner can release every reference taken here with a single unbind
 * call.
 */
public class LeaseInfoCompleteView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  public LeaseInfoCompleteView target;

  /**
   * Each view field below keeps a clicked view so unbind can remove the listener attached to it;
   * viewReturn has no matching field on the target.
   */
  public View viewPickupTime;

  public View viewReturnTime;

  public View viewPhoneConfirm;

  public View viewIdCardFront;

  public View viewIdCardBack;

  public View viewDriverLicense1;

  public View viewDriverLicense2;

  public View viewComplete;

  public View viewReturn;

  /**
   * Must run on the UI thread. Each findRequiredView or findRequiredViewAsType call throws if the
   * id is missing from source, and the typed form also throws if the view has another class. The
   * quoted text names the field or method in that error, so a layout change fails here instead of
   * causing a null later.
   */
  @UiThread
  public LeaseInfoCompleteView_ViewBinding(LeaseInfoCompleteView target, View source) {
    this.target = target;

    // Reused for each clickable widget, so one lookup serves both the typed target field and the
    // listener registration.
    View view;
    target.rivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_item_pic, "field 'rivProductImage'", RadiusImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvProductType'", TextView.class);
    target.tvPassengerCount = Utils.findRequiredViewAsType(source, R.id.tv_occupant_count, "field 'tvPassengerCount'", TextView.class);
    target.tvVehicleRange = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_mileage, "field 'tvVehicleRange'", TextView.class);
    target.tvBatteryManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info, "field 'tvBatteryManufacturer'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickupAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_up_time, "field 'tvPickupTime' and method 'clickedPickupTime'");
    target.tvPickupTime = Utils.castView(view, R.id.tv_pick_up_time, "field 'tvPickupTime'", TextView.class);
    viewPickupTime = view;
    // The debouncing listener forwards a tap to the target's handler and ignores a rapid repeat.
    // The anonymous class captures the constructor parameter target, not the field, so nulling the
    // field alone would not detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedPickupTime();
      }
    });
    target.tvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'tvReturnAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_time, "field 'tvReturnTime' and method 'clickedReturnTime'");
    target.tvReturnTime = Utils.castView(view, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    viewReturnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedReturnTime();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phone_sure, "field 'btPhoneConfirm' and method 'clickedPhoneConfirm'");
    target.btPhoneConfirm = Utils.castView(view, R.id.btn_phone_sure, "field 'btPhoneConfirm'", Button.class);
    viewPhoneConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedPhoneConfirm();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'clickedIdCardFront'");
    target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    viewIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedIdCardFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'clickedIdCardBack'");
    target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    viewIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedIdCardBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license_1, "field 'ivDriverLicense1' and method 'clickedDriver1License'");
    target.ivDriverLicense1 = Utils.castView(view, R.id.iv_driver_license_1, "field 'ivDriverLicense1'", ImageView.class);
    viewDriverLicense1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedDriver1License();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license_2, "field 'ivDriverLicense2' and method 'clickedDriver2License'");
    target.ivDriverLicense2 = Utils.castView(view, R.id.iv_driver_license_2, "field 'ivDriverLicense2'", ImageView.class);
    viewDriverLicense2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedDriver2License();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'clickedComplete'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedComplete();
      }
    });
    // The return button has no field on the target; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'clickedReturn'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedReturn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the target's fields can still be cleared
    // below, while a second unbind call hits the null check and throws.
    LeaseInfoCompleteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields lets the view hierarchy be collected even if the target object
    // outlives it.
    target.rivProductImage = null;
    target.tvProductName = null;
    target.tvProductType = null;
    target.tvPassengerCount = null;
    target.tvVehicleRange = null;
    target.tvBatteryManufacturer = null;
    target.tvProductPrice = null;
    target.tvPickupAddress = null;
    target.tvPickupTime = null;
    target.tvReturnAddress = null;
    target.tvReturnTime = null;
    target.etPhone = null;
    target.btPhoneConfirm = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.ivDriverLicense1 = null;
    target.ivDriverLicense2 = null;
    target.btnComplete = null;

    // Listeners are removed before the references are dropped because each one holds the target;
    // the return button is handled here too, although the target has no field for it.
    viewPickupTime.setOnClickListener(null);
    viewPickupTime = null;
    viewReturnTime.setOnClickListener(null);
    viewReturnTime = null;
    viewPhoneConfirm.setOnClickListener(null);
    viewPhoneConfirm = null;
    viewIdCardFront.setOnClickListener(null);
    viewIdCardFront = null;
    viewIdCardBack.setOnClickListener(null);
    viewIdCardBack = null;
    viewDriverLicense1.setOnClickListener(null);
    viewDriverLicense1 = null;
    viewDriverLicense2.setOnClickListener(null);
    viewDriverLicense2 = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
