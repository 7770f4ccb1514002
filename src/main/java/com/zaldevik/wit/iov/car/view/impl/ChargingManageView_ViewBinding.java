/*
 * Connects the charging page to its layout. The constructor finds each required view by id in the
 * source view and stores it in the matching field of the target; unbind releases those references.
 * Each binding may be unbound only once.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class ChargingManageView_ViewBinding implements Unbinder {
  public ChargingManageView target;

  @UiThread
  public ChargingManageView_ViewBinding(ChargingManageView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.tvTotalVoltage = Utils.findRequiredViewAsType(source, R.id.tv_total_voltage, "field 'tvTotalVoltage'", TextView.class);
    target.tvTotalCurrent = Utils.findRequiredViewAsType(source, R.id.tv_total_current, "field 'tvTotalCurrent'", TextView.class);
    target.tvChargeSoc = Utils.findRequiredViewAsType(source, R.id.tv_charge_soc, "field 'tvChargeSoc'", TextView.class);
    target.tvChargeBlobStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_blob_status, "field 'tvChargeBlobStatus'", TextView.class);
    target.ivChargeBlob = Utils.findRequiredViewAsType(source, R.id.iv_charge_blob, "field 'ivChargeBlob'", ImageView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvChargingRecord = Utils.findRequiredViewAsType(source, R.id.rv_charging_record_list, "field 'rvChargingRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingManageView target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves this binding spent before the fields are nulled; after that,
    // the page's view fields are null and must not be used.
    this.target = null;

    target.tvTotalVoltage = null;
    target.tvTotalCurrent = null;
    target.tvChargeSoc = null;
    target.tvChargeBlobStatus = null;
    target.ivChargeBlob = null;
    target.tvSelectDate = null;
    target.refreshLayout = null;
    target.rvChargingRecord = null;
  }
}
