/*
 * Attaches the views of the news list layout to DiscoverNewsBaseView's fields and detaches them
 * again. The constructor looks up each view by id in the given root and fails if one is missing or
 * has another type. unbind sets the same five fields to null and may be called only once.
 */
package com.zaldevik.wit.iov.message.view.impl;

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
import com.zaldevik.wit.iov.message.R;

public class DiscoverNewsBaseView_ViewBinding implements Unbinder {
  public DiscoverNewsBaseView target;

  @UiThread
  public DiscoverNewsBaseView_ViewBinding(DiscoverNewsBaseView target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the view cannot be found or
    // cast.
    target.mRvNewsList = Utils.findRequiredViewAsType(source, R.id.rv_discover_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverNewsBaseView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNewsList = null;
    target.mPullRefreshLayout = null;
    target.editText = null;
    target.tvSearch = null;
    target.ivClearSearch = null;
  }
}
