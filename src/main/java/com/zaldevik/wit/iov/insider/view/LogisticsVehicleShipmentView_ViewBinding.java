/*
 * Looks up the shipment screen's driver name and phone fields, plate label and field, and back and
 * confirm buttons in a source view by id. Each is stored in the matching target field, and unbind
 * clears all six.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class LogisticsVehicleShipmentView_ViewBinding implements Unbinder {
  public LogisticsVehicleShipmentView target;

  @UiThread
  public LogisticsVehicleShipmentView_ViewBinding(LogisticsVehicleShipmentView target,
      View source) {
    this.target = target;

    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name_value, "field 'etDriverName'", EditText.class);
    target.etDriverPhone = Utils.findRequiredViewAsType(source, R.id.et_driver_phone_value, "field 'etDriverPhone'", EditText.class);
    // The plate label and field are bound whether or not they are visible. The shipment screen
    // toggles their visibility only after binding.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate_label, "field 'tvPlate'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate_value, "field 'etPlate'", EditText.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsVehicleShipmentView target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws
    // IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDriverName = null;
    target.etDriverPhone = null;
    target.tvPlate = null;
    target.etPlate = null;
    target.btnBack = null;
    target.btnSure = null;
  }
}
