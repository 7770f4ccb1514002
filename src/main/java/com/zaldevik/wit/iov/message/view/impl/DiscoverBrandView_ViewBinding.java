/*
 * Connects DiscoverBrandView's three view fields to the views in its layout and clears them again.
 * The constructor looks each one up by id and casts it; unbind nulls them and drops the bound
 * view, so a second unbind throws IllegalStateException.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.webview.BaseWebView;
import com.zaldevik.wit.iov.message.R;

public class DiscoverBrandView_ViewBinding implements Unbinder {
  public DiscoverBrandView boundView;

  @UiThread
  public DiscoverBrandView_ViewBinding(DiscoverBrandView boundView, View view) {
    this.boundView = boundView;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and it
    // names the field from the description string.
    boundView.mLayoutContainer = Utils.findRequiredViewAsType(view, R.id.layout_brand_view_container, "field 'mLayoutContainer'", FrameLayout.class);
    boundView.mPullRefreshLayout = Utils.findRequiredViewAsType(view, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    boundView.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", BaseWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscoverBrandView boundView = this.boundView;
    if (boundView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.boundView = null;

    boundView.mLayoutContainer = null;
    boundView.mPullRefreshLayout = null;
    boundView.mWebView = null;
  }
}
