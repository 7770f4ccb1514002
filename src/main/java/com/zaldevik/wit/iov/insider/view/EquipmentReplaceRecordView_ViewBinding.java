/*
 * Binds EquipmentReplaceRecordView's refresh layout, record list and vehicle model text from
 * source by id, with no click handlers, and clears them again in unbind.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class EquipmentReplaceRecordView_ViewBinding implements Unbinder {
  public EquipmentReplaceRecordView target;

  @UiThread
  public EquipmentReplaceRecordView_ViewBinding(EquipmentReplaceRecordView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once with the quoted field name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvReplaceRecord = Utils.findRequiredViewAsType(source, R.id.rv_replace_record, "field 'rvReplaceRecord'", RecyclerView.class);
    target.tvVehicleModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_model_value, "field 'tvVehicleModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a second unbind finds null and throws
    // IllegalStateException.
    EquipmentReplaceRecordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvReplaceRecord = null;
    target.tvVehicleModel = null;
  }
}
