/*
 * Binds and unbinds the six views of OnlineDurationMainView in the ButterKnife manner. The
 * constructor looks up each view by id in the source view, checks its type and stores it in the
 * matching target field, and unbind nulls them again. The field names in the messages identify
 * which field failed when a view is missing or has the wrong type.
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

public class OnlineDurationMainView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public OnlineDurationMainView target;

  @UiThread
  public OnlineDurationMainView_ViewBinding(OnlineDurationMainView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvOnlineDuration = Utils.findRequiredViewAsType(source, R.id.rv_online_duration, "field 'rvOnlineDuration'", RecyclerView.class);
    target.tvLoginStartTime = Utils.findRequiredViewAsType(source, R.id.tv_login_start_time, "field 'tvLoginStartTime'", TextView.class);
    target.tvLoginEndTime = Utils.findRequiredViewAsType(source, R.id.tv_login_end_time, "field 'tvLoginEndTime'", TextView.class);
    target.tvLogoutStartTime = Utils.findRequiredViewAsType(source, R.id.tv_logout_start_time, "field 'tvLogoutStartTime'", TextView.class);
    target.tvLogoutEndTime = Utils.findRequiredViewAsType(source, R.id.tv_logout_end_time, "field 'tvLogoutEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineDurationMainView target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling refreshLayout makes the null check in OnlineDurationMainView.onRefresh skip work
    // once the views are gone.
    target.refreshLayout = null;
    target.rvOnlineDuration = null;
    target.tvLoginStartTime = null;
    target.tvLoginEndTime = null;
    target.tvLogoutStartTime = null;
    target.tvLogoutEndTime = null;
  }
}
