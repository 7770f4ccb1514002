/*
 * Binds the views of ColdChainOverAlarmRecordView's layout into its fields and clears them on
 * unbind. Each lookup throws if its id is missing from source. Three views use findRequiredView
 * without a cast because their fields are typed as plain View. unbind nulls target first, so a
 * second call throws "Bindings already cleared." instead of running again. After that, every bound
 * field is set to null so the views can be freed while the record view object is still alive.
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

public class ColdChainOverAlarmRecordView_ViewBinding implements Unbinder {
  public ColdChainOverAlarmRecordView target;

  @UiThread
  public ColdChainOverAlarmRecordView_ViewBinding(ColdChainOverAlarmRecordView target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'ivBack'", ImageView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.clTitleBg = Utils.findRequiredView(source, R.id.cl_title, "field 'clTitleBg'");
    target.tvTripDate = Utils.findRequiredViewAsType(source, R.id.tv_trip_date_title, "field 'tvTripDate'", TextView.class);
    target.tvTripDateLeft = Utils.findRequiredView(source, R.id.tv_trip_date_left, "field 'tvTripDateLeft'");
    target.tvTripDateRight = Utils.findRequiredView(source, R.id.tv_trip_date_right, "field 'tvTripDateRight'");
    target.tvAlarmSet = Utils.findRequiredViewAsType(source, R.id.tv_alarm_set, "field 'tvAlarmSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColdChainOverAlarmRecordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mRefreshView = null;
    target.rvRecordList = null;
    target.clTitleBg = null;
    target.tvTripDate = null;
    target.tvTripDateLeft = null;
    target.tvTripDateRight = null;
    target.tvAlarmSet = null;
  }
}
