/*
 * Butterknife binder for PDIVehicleAddView. It binds the VIN field and four TextViews, and
 * attaches a debouncing click listener on the add button that calls vehicleAdd. The add button has
 * no field on the target, so only tvAddView keeps it, for unbind to detach the listener.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class PDIVehicleAddView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  public PDIVehicleAddView target;

  /**
   * The only reference to the add button, kept so unbind can remove its listener.
   */
  public View tvAddView;

  @UiThread
  public PDIVehicleAddView_ViewBinding(PDIVehicleAddView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the string names the
    // field in that error.
    target.etVinValue = Utils.findRequiredViewAsType(source, R.id.et_vin_value, "field 'etVinValue'", EditText.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumber'", TextView.class);
    target.tvEngine = Utils.findRequiredViewAsType(source, R.id.tv_engine_value, "field 'tvEngine'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series_value, "field 'tvSeries'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'tvVersion'", TextView.class);
    // The description names only the method, because this view is not stored in any target field.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'vehicleAdd'");
    tvAddView = view;
    // The debouncing listener drops a click that arrives right after one just handled, so a double
    // tap calls vehicleAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicleAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDIVehicleAddView target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVinValue = null;
    target.tvOrderNumber = null;
    target.tvEngine = null;
    target.tvSeries = null;
    target.tvVersion = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
