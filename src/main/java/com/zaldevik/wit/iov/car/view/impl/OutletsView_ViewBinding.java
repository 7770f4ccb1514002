/*
 * Binds the outlets screen's views to fields of an OutletsView and routes their clicks to the
 * target's handler methods, in ButterKnife's generated-binding style. The constructor lets the
 * parent binding run first. It then looks up each required view by id and stores it on the target.
 * For each clickable view it attaches a debouncing listener that calls the matching target method.
 * unbind may run only once: it clears the target's fields, detaches every listener and then calls
 * the parent's unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.IOutletsView_ViewBinding;

public class OutletsView_ViewBinding extends IOutletsView_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  public OutletsView target;

  /**
   * This field and the View fields below keep each clickable view only so that unbind can remove
   * its listener later.
   */
  public View stateView;

  public View collectView;

  public View mapCarView;

  public View searchAllView;

  public View searchServiceStationView;

  public View searchDealerView;

  public View backView;

  public View searchView;

  @UiThread
  public OutletsView_ViewBinding(OutletsView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each description string names the field or method that needed the view and is used in
    // ButterKnife's error when the id is missing from source.
    target.mRvOutletsContent = Utils.findRequiredViewAsType(source, R.id.rv_distributor_list_content, "field 'mRvOutletsContent'", RecyclerView.class);
    target.mViewList = Utils.findRequiredView(source, R.id.bottom_sheet_layout, "field 'mViewList'");
    view = Utils.findRequiredView(source, R.id.tv_service_my_collect, "field 'mViewMyCollect' and method 'onClickCollect'");
    target.mViewMyCollect = view;
    collectView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap runs onClickCollect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCollect();
      }
    });
    target.mViewOutletsItem = Utils.findRequiredView(source, R.id.view_outlets_item, "field 'mViewOutletsItem'");
    // This view is both a field and a click target, so it is found once as a plain View and cast
    // to ImageView separately; the uncast reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.iv_service_map_my_car, "field 'mIvMapCar' and method 'onClickCarLocation'");
    target.mIvMapCar = Utils.castView(view, R.id.iv_service_map_my_car, "field 'mIvMapCar'", ImageView.class);
    mapCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCarLocation();
      }
    });
    target.mViewEmpty = Utils.findRequiredView(source, R.id.view_outlets_empty, "field 'mViewEmpty'");
    view = Utils.findRequiredView(source, R.id.iv_state, "field 'mIvState' and method 'onClickState2'");
    target.mIvState = Utils.castView(view, R.id.iv_state, "field 'mIvState'", ImageView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickState2();
      }
    });
    target.mCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_collect_icon, "field 'mCollectIcon'", RadioButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    // The back icon is bound only for its click, so no target field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    // All three type filters share onClickType and pass the clicked view v, which lets the target
    // tell which filter was chosen.
    view = Utils.findRequiredView(source, R.id.tv_outlets_search_all, "method 'onClickType'");
    searchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outlets_search_service_station, "method 'onClickType'");
    searchServiceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outlets_search_dealer, "method 'onClickType'");
    searchDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outlets_search, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    // The same three filter ids are looked up again as TextViews to build the label list, in the
    // order all, service station, dealer.
    target.tvLabelTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_outlets_search_all, "field 'tvLabelTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_outlets_search_service_station, "field 'tvLabelTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_outlets_search_dealer, "field 'tvLabelTexts'", TextView.class));
  }

  @Override
  public void unbind() {
    OutletsView target = this.target;
    // A second call finds target already null and throws instead of clearing click fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOutletsContent = null;
    target.mViewList = null;
    target.mViewMyCollect = null;
    target.mViewOutletsItem = null;
    target.mIvMapCar = null;
    target.mViewEmpty = null;
    target.mIvState = null;
    target.mCollectIcon = null;
    target.mRefreshLayout = null;
    target.tvLabelTexts = null;

    // Listeners are removed before the view fields are nulled because each anonymous listener
    // captures target and would otherwise still call into it on a later click.
    collectView.setOnClickListener(null);
    collectView = null;
    mapCarView.setOnClickListener(null);
    mapCarView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchAllView.setOnClickListener(null);
    searchAllView = null;
    searchServiceStationView.setOnClickListener(null);
    searchServiceStationView = null;
    searchDealerView.setOnClickListener(null);
    searchDealerView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
