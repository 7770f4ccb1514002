/*
 * Butter Knife binding for WorkOrderListView: the constructor looks up six views under source by
 * resource id and assigns them to the target's fields, and unbind sets those fields back to null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class WorkOrderListView_ViewBinding implements Unbinder {
  public WorkOrderListView target;

  @UiThread
  public WorkOrderListView_ViewBinding(WorkOrderListView target, View source) {
    this.target = target;

    // This view is taken as a plain View with no type check; the five below are cast to their
    // widget classes and fail with the quoted field name if missing or of another type.
    target.vwPopupShow = Utils.findRequiredView(source, R.id.vw_popup_show, "field 'vwPopupShow'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvWorkOrder = Utils.findRequiredViewAsType(source, R.id.rv_work_order, "field 'rvWorkOrder'", RecyclerView.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderListView target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwPopupShow = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.refreshLayout = null;
    target.rvWorkOrder = null;
    target.ivClearSearch = null;
  }
}
