/*
 * Binds InsiderMainView's header image, refresh layout, summary block, progress ring, four count
 * text views and function grid to views found by id in a source view. unbind clears all of those
 * fields again. The target is held only until unbind, which also rejects being called a second
 * time.
 */
package com.zaldevik.wit.iov.insider.view;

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
import com.zaldevik.wit.iov.manager.widget.CircularProgressBar;
import com.zaldevik.wit.iov.insider.R;

public class InsiderMainView_ViewBinding implements Unbinder {
  public InsiderMainView target;

  @UiThread
  public InsiderMainView_ViewBinding(InsiderMainView target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and casts it to the field's type. A missing or
    // mismatched view fails here, and the failure message names the field.
    target.ivInsiderMainIcon = Utils.findRequiredViewAsType(source, R.id.iv_insider_main_icon, "field 'ivInsiderMainIcon'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.clVehicleData = Utils.findRequiredViewAsType(source, R.id.cl_vehicle_data, "field 'clVehicleData'", ConstraintLayout.class);
    target.pbVehicleTotal = Utils.findRequiredViewAsType(source, R.id.pb_vehicle_total, "field 'pbVehicleTotal'", CircularProgressBar.class);
    target.tvVehicleTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_total_value, "field 'tvVehicleTotalValue'", TextView.class);
    target.tvOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_online_value, "field 'tvOnlineValue'", TextView.class);
    target.tvOfflineValue = Utils.findRequiredViewAsType(source, R.id.tv_offline_value, "field 'tvOfflineValue'", TextView.class);
    target.tvFaultValue = Utils.findRequiredViewAsType(source, R.id.tv_fault_value, "field 'tvFaultValue'", TextView.class);
    target.rvFunctionList = Utils.findRequiredViewAsType(source, R.id.rv_function_list, "field 'rvFunctionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsiderMainView target = this.target;
    // Nulling target below marks the binding as used; a repeated unbind throws instead of clearing
    // an already detached view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset to null, so the view holds no references to
    // the detached layout.
    target.ivInsiderMainIcon = null;
    target.refreshLayout = null;
    target.clVehicleData = null;
    target.pbVehicleTotal = null;
    target.tvVehicleTotalValue = null;
    target.tvOnlineValue = null;
    target.tvOfflineValue = null;
    target.tvFaultValue = null;
    target.rvFunctionList = null;
  }
}
