/*
 * Fills and clears the four view fields of a WorkOrderActivityListView. The constructor finds each
 * view by id in the given source view and casts it to the field's type; a missing view or a wrong
 * type fails at that point, with the field name in the message. unbind drops all four references
 * and may run only once.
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

public class WorkOrderActivityListView_ViewBinding implements Unbinder {
  public WorkOrderActivityListView target;

  @UiThread
  public WorkOrderActivityListView_ViewBinding(WorkOrderActivityListView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvActivityList = Utils.findRequiredViewAsType(source, R.id.rv_activity_list, "field 'rvActivityList'", RecyclerView.class);
    target.tvVinValue = Utils.findRequiredViewAsType(source, R.id.tv_vin_value, "field 'tvVinValue'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderActivityListView target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the view from holding onto views that are no longer in use.
    target.refreshLayout = null;
    target.rvActivityList = null;
    target.tvVinValue = null;
    target.btnRight = null;
  }
}
