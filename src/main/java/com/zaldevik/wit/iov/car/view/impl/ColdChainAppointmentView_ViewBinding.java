/*
 * Connects the cold-chain appointment page to its layout. The constructor looks up the refresh
 * layout, the list and the new-appointment button by id and assigns them to the target. unbind
 * nulls them once and throws if it is called a second time.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class ColdChainAppointmentView_ViewBinding implements Unbinder {
  public ColdChainAppointmentView target;

  @UiThread
  public ColdChainAppointmentView_ViewBinding(ColdChainAppointmentView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
    target.rvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'rvAppointment'", RecyclerView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColdChainAppointmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.rvAppointment = null;
    target.tvNew = null;
  }
}
