/*
 * Connects MaintenanceView to its layout. The constructor looks up each view by id, assigns it to
 * the target's fields, and attaches click listeners and a text watcher that forward to the
 * target's handlers. Every view that gets a listener is also kept in a field here, so unbind can
 * detach exactly what was attached. After unbind the target's view fields are null, and a second
 * unbind throws.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.car.R;

public class MaintenanceView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public MaintenanceView target;

  public View timeView;

  public View introductionView;

  /**
   * Kept so that unbind removes this same watcher instance.
   */
  public TextWatcher introductionWatcher;

  public View carView;

  public View stationView;

  public View submitView;

  public View typeMaintenanceView;

  public View typeRepairView;

  @UiThread
  public MaintenanceView_ViewBinding(MaintenanceView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_maintenance_time, "field 'mTvMaintenanceTime' and method 'onClickTime'");
    target.mTvMaintenanceTime = Utils.castView(view, R.id.tv_maintenance_time, "field 'mTvMaintenanceTime'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_maintenance_introduction, "field 'mEtIntroduction' and method 'beforeTextChanged'");
    target.mEtIntroduction = Utils.castView(view, R.id.et_maintenance_introduction, "field 'mEtIntroduction'", EditText.class);
    introductionView = view;
    // Only afterTextChanged forwards to the target, so the counter updates once each edit has been
    // applied.
    introductionWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.beforeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(introductionWatcher);
    // These three views get no listener, so only the target's fields are set and nothing is kept
    // here.
    target.mTvIntroductionSize = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_introduction_size, "field 'mTvIntroductionSize'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.et_maintenance_user_name, "field 'mTvUserName'", EditText.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.et_maintenance_user_phone, "field 'mTvUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_maintenance_car_info, "field 'mTvMaintenanceCar' and method 'onClickCar'");
    target.mTvMaintenanceCar = Utils.castView(view, R.id.tv_maintenance_car_info, "field 'mTvMaintenanceCar'", TextView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintenance_service_station, "field 'mTvServiceStation' and method 'onClickStation'");
    target.mTvServiceStation = Utils.castView(view, R.id.tv_maintenance_service_station, "field 'mTvServiceStation'", TextView.class);
    stationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_maintenance_submit, "field 'mBtnMaintenanceSubmit' and method 'onClickSubmit'");
    target.mBtnMaintenanceSubmit = Utils.castView(view, R.id.btn_maintenance_submit, "field 'mBtnMaintenanceSubmit'", IovButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    // Both type buttons call onClickType with the clicked view, which tells them apart by id;
    // neither has a target field.
    view = Utils.findRequiredView(source, R.id.rb_maintenance_item_type_mai, "method 'onClickType'");
    typeMaintenanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_maintenance_item_type_repair, "method 'onClickType'");
    typeRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceView target = this.target;
    // A second call fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the screen's references to its views.
    target.mTvMaintenanceTime = null;
    target.mEtIntroduction = null;
    target.mTvIntroductionSize = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvMaintenanceCar = null;
    target.mTvServiceStation = null;
    target.mBtnMaintenanceSubmit = null;

    // Each listener is removed before its reference is dropped, so views that outlive this binding
    // no longer call into the target.
    timeView.setOnClickListener(null);
    timeView = null;
    ((TextView) introductionView).removeTextChangedListener(introductionWatcher);
    introductionWatcher = null;
    introductionView = null;
    carView.setOnClickListener(null);
    carView = null;
    stationView.setOnClickListener(null);
    stationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    typeMaintenanceView.setOnClickListener(null);
    typeMaintenanceView = null;
    typeRepairView.setOnClickListener(null);
    typeRepairView = null;
  }
}
