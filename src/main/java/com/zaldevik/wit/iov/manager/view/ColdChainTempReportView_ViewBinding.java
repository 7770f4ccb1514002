/*
 * Binds the cold-chain temperature report screen's view fields to the views inside a given root
 * view, and later releases them. The constructor looks each view up by resource id and casts it to
 * the field's declared type. unbind() reverses this by nulling every field. A binding may be
 * unbound exactly once, and only after the constructor has filled the target.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.widget.MultiSegmentProgressView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

/**
 * Implements the Unbinder contract, so whoever creates this binding keeps it and calls unbind()
 * when the view is torn down.
 */
public class ColdChainTempReportView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind(). Null afterwards marks the binding as already cleared.
   */
  public ColdChainTempReportView target;

  /**
   * Must run on the UI thread. Any id missing from source, or a view whose class does not match,
   * makes the lookup throw at once, so a layout change surfaces here rather than as a later
   * NullPointerException.
   */
  @UiThread
  public ColdChainTempReportView_ViewBinding(ColdChainTempReportView target, View source) {
    this.target = target;

    // The quoted field text is used only in the lookup's error message, so it should keep matching
    // the field name it describes.
    target.prlPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'prlPullRefreshLayout'", PullRefreshLayout.class);
    target.vwVehicleSimpleInfo = Utils.findRequiredViewAsType(source, R.id.vw_vehicle_simple_info, "field 'vwVehicleSimpleInfo'", VehicleSimpleInfoView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.clDoorContact = Utils.findRequiredViewAsType(source, R.id.cl_door_contact, "field 'clDoorContact'", ConstraintLayout.class);
    target.tvDoorContactOneLabel = Utils.findRequiredViewAsType(source, R.id.tv_door_contact_one_label, "field 'tvDoorContactOneLabel'", TextView.class);
    target.pvDoorContactOne = Utils.findRequiredViewAsType(source, R.id.pv_door_contact_one, "field 'pvDoorContactOne'", MultiSegmentProgressView.class);
    target.tvDoorContactTwoLabel = Utils.findRequiredViewAsType(source, R.id.tv_door_contact_two_label, "field 'tvDoorContactTwoLabel'", TextView.class);
    target.pvDoorContactTwo = Utils.findRequiredViewAsType(source, R.id.pv_door_contact_two, "field 'pvDoorContactTwo'", MultiSegmentProgressView.class);
    target.viewTempCard = Utils.findRequiredViewAsType(source, R.id.view_temp_card, "field 'viewTempCard'", TrendLineCardView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);
    // These two fields are plain View, so they use the untyped lookup and no cast is checked.
    target.vwLineTop = Utils.findRequiredView(source, R.id.vw_line_top, "field 'vwLineTop'");
    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ColdChainTempReportView target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips even if a later
    // assignment throws.
    this.target = null;

    // Nulling each field drops the references so the target no longer holds these views after
    // teardown. Every field assigned in the constructor has a matching line here.
    target.prlPullRefreshLayout = null;
    target.vwVehicleSimpleInfo = null;
    target.tvGroup = null;
    target.tvTime = null;
    target.tvHistoryTitle = null;
    target.clDoorContact = null;
    target.tvDoorContactOneLabel = null;
    target.pvDoorContactOne = null;
    target.tvDoorContactTwoLabel = null;
    target.pvDoorContactTwo = null;
    target.viewTempCard = null;
    target.ivNoData = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvSwitch = null;
    target.rvTempList = null;
    target.vwLineTop = null;
    target.vwListMask = null;
  }
}
