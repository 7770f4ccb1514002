/*
 * Attaches the twenty-two fields of OperationalAnalysisView to child views of a layout and
 * detaches them again. The constructor must receive the inflated layout as source so every id
 * resolves, and unbind() may run only once. The field names match the view's @BindView fields one
 * for one.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.manager.R;

public class OperationalAnalysisView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null target makes a second unbind throw.
   */
  public OperationalAnalysisView target;

  @UiThread
  public OperationalAnalysisView_ViewBinding(OperationalAnalysisView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class. The
    // quoted name appears in the error message.
    target.tvDriveMileageValue = Utils.findRequiredViewAsType(source, R.id.tv_drive_mileage_value, "field 'tvDriveMileageValue'", TextView.class);
    target.tvDriveDurationValue = Utils.findRequiredViewAsType(source, R.id.tv_drive_duration_value, "field 'tvDriveDurationValue'", TextView.class);
    target.tvElectricityConsumptionValue = Utils.findRequiredViewAsType(source, R.id.tv_electricity_consumption_value, "field 'tvElectricityConsumptionValue'", TextView.class);
    target.tvAvgElectricityConsumptionValue = Utils.findRequiredViewAsType(source, R.id.tv_avg_electricity_consumption_value, "field 'tvAvgElectricityConsumptionValue'", TextView.class);
    target.tvOilConsumptionValue = Utils.findRequiredViewAsType(source, R.id.tv_oil_consumption_value, "field 'tvOilConsumptionValue'", TextView.class);
    target.tvAvgOilConsumptionValue = Utils.findRequiredViewAsType(source, R.id.tv_avg_oil_consumption_value, "field 'tvAvgOilConsumptionValue'", TextView.class);
    // The RadioGroup and its six buttons are bound separately: the group receives the listener,
    // and the buttons are restyled.
    target.rgFlag = Utils.findRequiredViewAsType(source, R.id.rg_flag, "field 'rgFlag'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_operational_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_operational_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_operational_three, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_operational_four, "field 'rbFour'", RadioButton.class);
    target.rbFive = Utils.findRequiredViewAsType(source, R.id.rb_operational_five, "field 'rbFive'", RadioButton.class);
    target.rbSix = Utils.findRequiredViewAsType(source, R.id.rb_operational_six, "field 'rbSix'", RadioButton.class);
    target.tvMaxFlag = Utils.findRequiredViewAsType(source, R.id.tv_max_flag, "field 'tvMaxFlag'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvAvgFlag = Utils.findRequiredViewAsType(source, R.id.tv_avg_flag, "field 'tvAvgFlag'", TextView.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    target.tvMinFlag = Utils.findRequiredViewAsType(source, R.id.tv_min_flag, "field 'tvMinFlag'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    // The chart card uses the project's TrendBarCardView type; a layout that uses a different view
    // class for this id fails here.
    target.trendBarCardView = Utils.findRequiredViewAsType(source, R.id.tv_operating_bar_char, "field 'trendBarCardView'", TrendBarCardView.class);
    target.tvSelectFuel = Utils.findRequiredViewAsType(source, R.id.tv_select_fuel, "field 'tvSelectFuel'", TextView.class);
    target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so that its fields can be cleared after this.target is nulled.
    OperationalAnalysisView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first is what makes a repeated unbind() throw.
    this.target = null;

    // Clears every field bound above, in the same order, so that no view references remain on the
    // target.
    target.tvDriveMileageValue = null;
    target.tvDriveDurationValue = null;
    target.tvElectricityConsumptionValue = null;
    target.tvAvgElectricityConsumptionValue = null;
    target.tvOilConsumptionValue = null;
    target.tvAvgOilConsumptionValue = null;
    target.rgFlag = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
    target.rbFive = null;
    target.rbSix = null;
    target.tvMaxFlag = null;
    target.tvMax = null;
    target.tvAvgFlag = null;
    target.tvAvg = null;
    target.tvMinFlag = null;
    target.tvMin = null;
    target.trendBarCardView = null;
    target.tvSelectFuel = null;
    target.tvSelectBrand = null;
  }
}
