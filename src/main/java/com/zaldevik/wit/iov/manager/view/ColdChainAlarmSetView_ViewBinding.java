/*
 * Binds a ColdChainAlarmSetView to its layout: the constructor finds nineteen views by id inside
 * source and stores each in the view's field of the same name, and unbind releases all of them
 * along with the stored target. The text labels, the confirm button, the time list and the eight
 * temperature inputs are cast to their declared types. The vehicle selector area, the list mask
 * and the top line are kept as plain views. Every lookup is required, so the layout must contain
 * all nineteen ids.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class ColdChainAlarmSetView_ViewBinding implements Unbinder {
  public ColdChainAlarmSetView target;

  @UiThread
  public ColdChainAlarmSetView_ViewBinding(ColdChainAlarmSetView target, View source) {
    this.target = target;

    // The quoted text such as "field 'tvGlobalSet'" only labels the error raised when an id is
    // missing or holds the wrong widget type.
    target
        .tvGlobalSet = Utils.findRequiredViewAsType(source, R.id.tv_global_set, "field 'tvGlobalSet'", TextView.class
    );
    target
        .tvVehicleSet = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_set, "field 'tvVehicleSet'", TextView.class
    );
    target
        .tvSelectedVehicle = Utils.findRequiredViewAsType(source, R.id.tv_selected_vehicle, "field 'tvSelectedVehicle'", TextView.class
    );
    target
        .tvTimeSet = Utils.findRequiredViewAsType(source, R.id.tv_time_set, "field 'tvTimeSet'", TextView.class
    );
    target
        .tvDateSet = Utils.findRequiredViewAsType(source, R.id.tv_date_set, "field 'tvDateSet'", TextView.class
    );
    target
        .rvTimeList = Utils.findRequiredViewAsType(source, R.id.rv_time_list, "field 'rvTimeList'", RecyclerView.class
    );
    // Each temperature input is cast to EditText, so a plain TextView at one of these ids fails
    // the cast during construction.
    target
        .etTempOneMax = Utils.findRequiredViewAsType(source, R.id.et_temp_one_max, "field 'etTempOneMax'", EditText.class
    );
    target
        .etTempOneMin = Utils.findRequiredViewAsType(source, R.id.et_temp_one_min, "field 'etTempOneMin'", EditText.class
    );
    target
        .etTempTwoMax = Utils.findRequiredViewAsType(source, R.id.et_temp_two_max, "field 'etTempTwoMax'", EditText.class
    );
    target
        .etTempTwoMin = Utils.findRequiredViewAsType(source, R.id.et_temp_two_min, "field 'etTempTwoMin'", EditText.class
    );
    target
        .etOverTempAlarm = Utils.findRequiredViewAsType(source, R.id.et_over_temp_alarm, "field 'etOverTempAlarm'", EditText.class
    );
    target
        .etOverTempValue = Utils.findRequiredViewAsType(source, R.id.et_over_temp_value, "field 'etOverTempValue'", EditText.class
    );
    target
        .etOverTempWarn = Utils.findRequiredViewAsType(source, R.id.et_over_temp_warn, "field 'etOverTempWarn'", EditText.class
    );
    target
        .etTempNotUpdate = Utils.findRequiredViewAsType(source, R.id.et_temp_not_update, "field 'etTempNotUpdate'", EditText.class
    );
    target
        .tvDoorAlarmLabel = Utils.findRequiredViewAsType(source, R.id.tv_door_alarm_label, "field 'tvDoorAlarmLabel'", TextView.class
    );
    // btnConfirm is typed as a TextView, so the confirm control only has to be a TextView or a
    // subclass such as Button.
    target
        .btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class
    );
    // These three use findRequiredView, which returns a plain View with no cast, so any view type
    // satisfies them.
    target
        .clSelectVehicle = Utils.findRequiredView(source, R.id.cl_select_vehicle, "field 'clSelectVehicle'"
    );
    target
        .vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'"
    );
    target
        .vwLineTop = Utils.findRequiredView(source, R.id.vw_line_top, "field 'vwLineTop'"
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    ColdChainAlarmSetView target = this.target;
    if (target == null) {
      // A second unbind throws because the first call already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each of the nineteen fields drops the view's references to the layout's views. Any
    // use of them after unbinding sees null.
    target.tvGlobalSet = null;
    target.tvVehicleSet = null;
    target.tvSelectedVehicle = null;
    target.tvTimeSet = null;
    target.tvDateSet = null;
    target.rvTimeList = null;
    target.etTempOneMax = null;
    target.etTempOneMin = null;
    target.etTempTwoMax = null;
    target.etTempTwoMin = null;
    target.etOverTempAlarm = null;
    target.etOverTempValue = null;
    target.etOverTempWarn = null;
    target.etTempNotUpdate = null;
    target.tvDoorAlarmLabel = null;
    target.btnConfirm = null;
    target.clSelectVehicle = null;
    target.vwListMask = null;
    target.vwLineTop = null;
  }
}
