/*
 * Looks up a TrainingChildView's refresh layout, list and empty layout and assigns them to its
 * fields. unbind sets those fields back to null. Each lookup fails if the id is missing or the
 * view has the wrong type.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class TrainingChildView_ViewBinding implements Unbinder {
  public TrainingChildView target;

  @UiThread
  public TrainingChildView_ViewBinding(TrainingChildView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_training_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", EmptyViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingChildView target = this.target;
    // A second unbind throws. The null fields let refreshLayout checks in TrainingChildView skip
    // work after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
