/*
 * Binds DataSummaryView's three view fields to views found by id in a source view, and clears them
 * again on unbind. Each lookup fails with an error naming the field when its view is missing or
 * has another type. unbind works once: it drops the target first, so a second call throws instead
 * of clearing a null target.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.webview.BaseWebView;
import com.zaldevik.wit.iov.manager.R;

public class DataSummaryView_ViewBinding implements Unbinder {
  public DataSummaryView target;

  @UiThread
  public DataSummaryView_ViewBinding(DataSummaryView target, View source) {
    this.target = target;

    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_brand_view_container, "field 'mLayoutContainer'", ConstraintLayout.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSummaryView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLayoutContainer = null;
    target.mPullRefreshLayout = null;
    target.mWebView = null;
  }
}
