/*
 * Connects DiscoverRecommendView to its inflated layout. The constructor looks up each required
 * view by id, stores it in the target's fields, and attaches debounced click listeners that call
 * the three entry methods. unbind reverses this by nulling the fields and removing the listeners.
 * The click views are kept in fields only so they can be released there. A second unbind throws
 * because target is already null.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;
import com.youth.banner.Banner;

public class DiscoverRecommendView_ViewBinding implements Unbinder {
  public DiscoverRecommendView target;

  public View itemDealerView;

  public View itemServiceStationView;

  public View itemFinanceCountView;

  @UiThread
  public DiscoverRecommendView_ViewBinding(DiscoverRecommendView target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the view is missing or of another type,
    // naming the field in the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvNewsList = Utils.findRequiredViewAsType(source, R.id.rv_discover_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.item_dealer, "method 'onClickItemDealer'");
    itemDealerView = view;
    // Clicks pass through Butter Knife's debouncing listener before reaching the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItemDealer();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_service_station, "method 'onClickItemServiceStation'");
    itemServiceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItemServiceStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_finance_count, "method 'onClickItemFinanceCount'");
    itemFinanceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItemFinanceCount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverRecommendView target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvNewsList = null;
    target.mNestedScrollView = null;
    target.mPullRefreshLayout = null;

    // Removing the listeners drops their captured reference to the target view object.
    itemDealerView.setOnClickListener(null);
    itemDealerView = null;
    itemServiceStationView.setOnClickListener(null);
    itemServiceStationView = null;
    itemFinanceCountView.setOnClickListener(null);
    itemFinanceCountView = null;
  }
}
