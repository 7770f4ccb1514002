/*
 * Connects ProductListView to its layout. The constructor finds the list, the refresh layout, the
 * title and the more link, stores them in the screen's fields and sends taps on the more link to
 * onClickProductMore. unbind clears those fields and the listener, and it throws if called twice.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class ProductListView_ViewBinding implements Unbinder {
  public ProductListView target;

  public View tvProductMoreView;

  @UiThread
  public ProductListView_ViewBinding(ProductListView target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_discover_news_list, "field 'mRvList'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_product_more, "field 'tvProductMore' and method 'onClickProductMore'");
    target.tvProductMore = Utils.castView(view, R.id.tv_product_more, "field 'tvProductMore'", TextView.class);
    // Kept so unbind can detach the listener after the screen's field is cleared.
    tvProductMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProductMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.mRvList = null;
    target.mPullRefreshLayout = null;
    target.tvProductTitle = null;
    target.tvProductMore = null;

    tvProductMoreView.setOnClickListener(null);
    tvProductMoreView = null;
  }
}
