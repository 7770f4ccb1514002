/*
 * Connects OtaVehicleListView's RecyclerView and PullRefreshLayout fields to the views with
 * matching ids in source. It fails with the quoted field name if a view is missing or has another
 * type. unbind clears both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class OtaVehicleListView_ViewBinding implements Unbinder {
  public OtaVehicleListView target;

  @UiThread
  public OtaVehicleListView_ViewBinding(OtaVehicleListView target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_ota_vehicle_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtaVehicleListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
