/*
 * Butter Knife binding for FaultMarkListView: the constructor finds six views in the given root by
 * id and stores them in the target's fields; unbind nulls them and its own target.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class FaultMarkListView_ViewBinding implements Unbinder {
  public FaultMarkListView target;

  @UiThread
  public FaultMarkListView_ViewBinding(FaultMarkListView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all six ids.
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.etChecker = Utils.findRequiredViewAsType(source, R.id.et_checker, "field 'etChecker'", EditText.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultMarkListView target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVin = null;
    target.etChecker = null;
    target.etOrderNumber = null;
    target.btnSearch = null;
    // After this, the view's onRefresh sees a null refreshLayout and does nothing.
    target.refreshLayout = null;
    target.rvList = null;
  }
}
