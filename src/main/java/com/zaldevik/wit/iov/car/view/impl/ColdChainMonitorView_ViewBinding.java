/*
 * Binds the views of a ColdChainMonitorView's layout into that target's fields, then later clears
 * them. The constructor looks up each view by id inside the given source view and casts it to the
 * field's type. unbind drops every one of those references again, and can succeed only once per
 * binding object.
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
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.widget.MultiSegmentProgressView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.car.R;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when its views go away.
 */
public class ColdChainMonitorView_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fields it must clear. unbind sets it to null, which marks
   * this binding as spent.
   */
  public ColdChainMonitorView target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view there has
   * a different type. A layout change that drops or retypes any of these views therefore fails at
   * bind time, not later through a null field. The quoted field names only appear in that
   * exception's message.
   */
  @UiThread
  public ColdChainMonitorView_ViewBinding(ColdChainMonitorView target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
    target.clDoorContact = Utils.findRequiredViewAsType(source, R.id.cl_door_contact, "field 'clDoorContact'", ConstraintLayout.class);
    target.lineCardView = Utils.findRequiredViewAsType(source, R.id.view_temp_card, "field 'lineCardView'", TrendLineCardView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvTempOneValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_one_value, "field 'tvTempOneValue'", TextView.class);
    target.tvTempTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_two_value, "field 'tvTempTwoValue'", TextView.class);
    target.tvLastOneHour = Utils.findRequiredViewAsType(source, R.id.tv_last_one_hour, "field 'tvLastOneHour'", TextView.class);
    target.tvTodayData = Utils.findRequiredViewAsType(source, R.id.tv_today_data, "field 'tvTodayData'", TextView.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
    target.pvDoorContactOne = Utils.findRequiredViewAsType(source, R.id.pv_door_contact_one, "field 'pvDoorContactOne'", MultiSegmentProgressView.class);
    target.pvDoorContactTwo = Utils.findRequiredViewAsType(source, R.id.pv_door_contact_two, "field 'pvDoorContactTwo'", MultiSegmentProgressView.class);
    target.tvDoorContactOne = Utils.findRequiredViewAsType(source, R.id.tv_door_contact_one_label, "field 'tvDoorContactOne'", TextView.class);
    target.tvDoorContactTwo = Utils.findRequiredViewAsType(source, R.id.tv_door_contact_two_label, "field 'tvDoorContactTwo'", TextView.class);
    target.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. The target is copied to a local and the field is
   * nulled first, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColdChainMonitorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target must not use these fields. Dropping them lets the view hierarchy be
    // freed even if the target object lives on.
    target.mRefreshView = null;
    target.clDoorContact = null;
    target.lineCardView = null;
    target.ivNoData = null;
    target.tvSwitch = null;
    target.tvTempOneValue = null;
    target.tvTempTwoValue = null;
    target.tvLastOneHour = null;
    target.tvTodayData = null;
    target.tvTimeLabel = null;
    target.pvDoorContactOne = null;
    target.pvDoorContactTwo = null;
    target.tvDoorContactOne = null;
    target.tvDoorContactTwo = null;
    target.rvTempList = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
