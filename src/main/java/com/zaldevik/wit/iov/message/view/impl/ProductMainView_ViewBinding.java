/*
 * Connects a ProductMainView to its inflated layout. The constructor looks up the title text, the
 * list and the pull-to-refresh container by id. It attaches a click handler on the target to each
 * of twelve views, then gathers those same twelve views as TextViews into three lists of four. The
 * click views are kept in fields so that unbind can detach their listeners later. The constructor
 * runs on the UI thread once the layout exists; unbind may be called once, and a second call
 * throws.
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

/**
 * Holds the bound target and every view that received a click listener; target is non-null only
 * between construction and unbind.
 */
public class ProductMainView_ViewBinding implements Unbinder {
  public ProductMainView target;

  /**
   * Kept only so unbind can remove the listener set on this view; the eleven view fields below
   * serve the same purpose for their own views.
   */
  public View viewLabelHotSales;

  public View viewLabelOil;

  public View viewLabelEv;

  public View viewLabelSpecial;

  public View viewTypeMicro;

  public View viewTypeSmall;

  public View viewTypeLight;

  public View viewTypeMedium;

  public View viewPowerEv;

  public View viewPowerHybrid;

  public View viewPowerOil;

  public View viewPowerHydrogen;

  @UiThread
  public ProductMainView_ViewBinding(ProductMainView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change surfaces here at bind time rather
    // than later as a null field.
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_discover_news_list, "field 'mRvList'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    // Looked up as a plain View because only a listener is attached; the quoted method name
    // appears in the exception text if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_label_hot_sales, "method 'onClickLabelHotSales'");
    viewLabelHotSales = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs onClickLabelHotSales once; every listener below behaves the same way with its own
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLabelHotSales();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_oil, "method 'onClickLabelOil'");
    viewLabelOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLabelOil();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_ev, "method 'onClickLabelEV'");
    viewLabelEv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLabelEV();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_special, "method 'onClickLabelSpecial'");
    viewLabelSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLabelSpecial();
      }
    });
    // The second group of four ids (micro, small, light, medium) follows the same find, store,
    // listen pattern as the label group above.
    view = Utils.findRequiredView(source, R.id.tv_type_micro, "method 'onClickTypeMicro'");
    viewTypeMicro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTypeMicro();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_small, "method 'onClickTypeSmall'");
    viewTypeSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTypeSmall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_light, "method 'onClickTypeLight'");
    viewTypeLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTypeLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_medium, "method 'onClickTypeMedium'");
    viewTypeMedium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTypeMedium();
      }
    });
    // The third group of four ids binds the power options in the same way.
    view = Utils.findRequiredView(source, R.id.tv_power_ev, "method 'onClickPowerEV'");
    viewPowerEv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPowerEV();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_hybrid, "method 'onClickPowerHybrid'");
    viewPowerHybrid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPowerHybrid();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_oil, "method 'onClickPowerOil'");
    viewPowerOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPowerOil();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_hydrogen, "method 'onClickPowerHydrogen'");
    viewPowerHydrogen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPowerHydrogen();
      }
    });
    // The four label ids are looked up again, now as TextView, so this throws if any of them is
    // not a TextView even though the click binding above accepted it. listFilteringNull drops
    // nulls, but required lookups never return null, so the list holds all four in the order hot
    // sales, oil, EV, special.
    target.tvLabelTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_label_hot_sales, "field 'tvLabelTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_label_oil, "field 'tvLabelTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_label_ev, "field 'tvLabelTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_label_special, "field 'tvLabelTexts'", TextView.class));
    // Order here is micro, small, light, medium, so index 0 is the micro view.
    target.tvTypeTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_type_micro, "field 'tvTypeTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_type_small, "field 'tvTypeTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_type_light, "field 'tvTypeTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_type_medium, "field 'tvTypeTexts'", TextView.class));
    // Order here is EV, hybrid, oil, hydrogen.
    target.tvPowerTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_power_ev, "field 'tvPowerTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_power_hybrid, "field 'tvPowerTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_power_oil, "field 'tvPowerTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_power_hydrogen, "field 'tvPowerTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before any other work makes a second unbind fail fast with
    // IllegalStateException instead of touching released views.
    ProductMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets it drop its view references; the three lists are released
    // as whole objects, not emptied.
    target.tvProductTitle = null;
    target.mRvList = null;
    target.mPullRefreshLayout = null;
    target.tvLabelTexts = null;
    target.tvTypeTexts = null;
    target.tvPowerTexts = null;

    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener, and only then is the field cleared; the twelve pairs follow the
    // constructor's order.
    viewLabelHotSales.setOnClickListener(null);
    viewLabelHotSales = null;
    viewLabelOil.setOnClickListener(null);
    viewLabelOil = null;
    viewLabelEv.setOnClickListener(null);
    viewLabelEv = null;
    viewLabelSpecial.setOnClickListener(null);
    viewLabelSpecial = null;
    viewTypeMicro.setOnClickListener(null);
    viewTypeMicro = null;
    viewTypeSmall.setOnClickListener(null);
    viewTypeSmall = null;
    viewTypeLight.setOnClickListener(null);
    viewTypeLight = null;
    viewTypeMedium.setOnClickListener(null);
    viewTypeMedium = null;
    viewPowerEv.setOnClickListener(null);
    viewPowerEv = null;
    viewPowerHybrid.setOnClickListener(null);
    viewPowerHybrid = null;
    viewPowerOil.setOnClickListener(null);
    viewPowerOil = null;
    viewPowerHydrogen.setOnClickListener(null);
    viewPowerHydrogen = null;
  }
}
