/*
 * Connects the layout's views to VehicleDetailsView's fields and click handlers. The constructor
 * looks up each view by id in source, casts it to the field's type, and gives the clickable ones a
 * DebouncingOnClickListener that forwards to the matching target method. Those clickable views are
 * also held here so unbind can strip their listeners. unbind clears target and every bound field,
 * and a second call throws IllegalStateException.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class VehicleDetailsView_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind call is detected.
   */
  public VehicleDetailsView target;

  /**
   * The clickable views are kept in these fields only so unbind can remove their listeners later.
   */
  public View moreIconView;

  public View addAuthView;

  public View addPlateView;

  public View backIconView;

  @UiThread
  public VehicleDetailsView_ViewBinding(VehicleDetailsView target, View source) {
    this.target = target;

    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    View view;
    // The more icon is fetched as a plain View once, then cast for the field and reused as the
    // click target.
    view = Utils.findRequiredView(source, R.id.iv_more_icon, "field 'mIvMoreIcon' and method 'onClickMore'");
    target.mIvMoreIcon = Utils.castView(view, R.id.iv_more_icon, "field 'mIvMoreIcon'", ImageView.class);
    moreIconView = view;
    // The clicked view is passed through so onClickMore can anchor the popup on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore(p0);
      }
    });
    target.mIvVehicleMainImg = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_img, "field 'mIvVehicleMainImg'", ImageView.class);
    target.mTvVehicleMainName = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_name, "field 'mTvVehicleMainName'", TextView.class);
    target.mTvVehicleDealer = Utils.findRequiredViewAsType(source, R.id.tv_details_info_dealer, "field 'mTvVehicleDealer'", TextView.class);
    target.mTvVehicleVin = Utils.findRequiredViewAsType(source, R.id.tv_details_item_vin, "field 'mTvVehicleVin'", TextView.class);
    target.mTvVehiclePower = Utils.findRequiredViewAsType(source, R.id.tv_details_info_power, "field 'mTvVehiclePower'", TextView.class);
    target.mTvVehicleEngine = Utils.findRequiredViewAsType(source, R.id.tv_details_item_engine, "field 'mTvVehicleEngine'", TextView.class);
    target.mTvMaintenanceTips = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_date_tips, "field 'mTvMaintenanceTips'", TextView.class);
    target.mViewPlate = Utils.findRequiredViewAsType(source, R.id.tv_details_item_plate, "field 'mViewPlate'", TextView.class);
    target.mTvCarCertification = Utils.findRequiredViewAsType(source, R.id.tv_details_info_certification, "field 'mTvCarCertification'", TextView.class);
    target.tvCarMaintenanceTime = Utils.findRequiredViewAsType(source, R.id.tv_details_maintenance_time, "field 'tvCarMaintenanceTime'", TextView.class);
    target.mTvCarCertificationTip = Utils.findRequiredViewAsType(source, R.id.tv_details_info_certification_tip, "field 'mTvCarCertificationTip'", TextView.class);
    target.mViewAutContent = Utils.findRequiredView(source, R.id.view_vehicle_auth_content, "field 'mViewAutContent'");
    target.mRvAuthContent = Utils.findRequiredViewAsType(source, R.id.rv_auth_info_content, "field 'mRvAuthContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_details_auth_add, "field 'mTvAddAuth' and method 'onAddAuth'");
    target.mTvAddAuth = Utils.castView(view, R.id.tv_details_auth_add, "field 'mTvAddAuth'", TextView.class);
    addAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_details_add_plate, "field 'mTvAddPlate' and method 'onAddPlate'");
    // The add-plate field is declared as a plain View, so no cast is needed.
    target.mTvAddPlate = view;
    addPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPlate();
      }
    });
    // The back icon has no field in the target; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "method 'onClickBack'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, so a second call fails the
    // null check instead of working on a released view.
    VehicleDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clLayout = null;
    target.mIvMoreIcon = null;
    target.mIvVehicleMainImg = null;
    target.mTvVehicleMainName = null;
    target.mTvVehicleDealer = null;
    target.mTvVehicleVin = null;
    target.mTvVehiclePower = null;
    target.mTvVehicleEngine = null;
    target.mTvMaintenanceTips = null;
    target.mViewPlate = null;
    target.mTvCarCertification = null;
    target.tvCarMaintenanceTime = null;
    target.mTvCarCertificationTip = null;
    target.mViewAutContent = null;
    target.mRvAuthContent = null;
    target.mTvAddAuth = null;
    target.mTvAddPlate = null;

    // Removing the listeners stops the views from keeping a reference to the released target.
    moreIconView.setOnClickListener(null);
    moreIconView = null;
    addAuthView.setOnClickListener(null);
    addAuthView = null;
    addPlateView.setOnClickListener(null);
    addPlateView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
