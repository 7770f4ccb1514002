package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

/**
 * Binds an AuthorizedVehicleDetailView to its layout: the constructor finds each of the eight
 * views by id within source and assigns it to the field of the same name, and unbind clears those
 * fields and the stored target. Every lookup is required, so a layout missing any of these ids
 * fails during construction with an exception naming the field.
 */
public class AuthorizedVehicleDetailView_ViewBinding implements Unbinder {
  public AuthorizedVehicleDetailView target;

  @UiThread
  public AuthorizedVehicleDetailView_ViewBinding(AuthorizedVehicleDetailView target, View source) {
    this.target = target;

    // The text fields, the vehicle list and the button row are cast to their declared types. A
    // widget of another type at one of these ids makes the cast fail with the field's name in the
    // message.
    target
        .tvName = Utils.findRequiredViewAsType(source, R.id.tv_authorized_detail_name, "field 'tvName'", TextView.class
    );
    target
        .tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_authorized_detail_phone, "field 'tvPhone'", TextView.class
    );
    target
        .tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_authorized_detail_permission, "field 'tvPermission'", TextView.class
    );
    target
        .tvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tv_authorized_detail_valid_period, "field 'tvValidPeriod'", TextView.class
    );
    target
        .rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_authorized_vehicle_list, "field 'rvVehicleList'", RecyclerView.class
    );
    target
        .llActionButtons = Utils.findRequiredViewAsType(source, R.id.ll_action_buttons, "field 'llActionButtons'", LinearLayout.class
    );
    // The two buttons are looked up without a cast because their fields are plain View, so any
    // view type at these ids satisfies them.
    target
        .btnReject = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject'"
    );
    target
        .btnAccept = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept'"
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizedVehicleDetailView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, all eight fields of the view are null, and any later use of them sees null.
    target.tvName = null;
    target.tvPhone = null;
    target.tvPermission = null;
    target.tvValidPeriod = null;
    target.rvVehicleList = null;
    target.llActionButtons = null;
    target.btnReject = null;
    target.btnAccept = null;
  }
}
