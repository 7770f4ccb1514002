/*
 * Binds MainView to its layout. The constructor looks up the pager and the seven tab labels,
 * stores them on the view, and wires each label's click to the matching tab method. unbind
 * reverses this by clearing the view's fields and each label's listener, and it may run only once
 * per binding.
 */
package com.zaldevik.wit.iov.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.R;

public class MainView_ViewBinding implements Unbinder {
  public MainView target;

  /**
   * Each tab view is kept in its own field so unbind can remove the click listener set on it.
   */
  public View discoverTab;

  public View homeTab;

  public View carTab;

  public View vehicleTab;

  public View dataTab;

  public View insiderTab;

  public View mineTab;

  @UiThread
  public MainView_ViewBinding(final MainView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ViewPager2, so a
    // layout mismatch fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_tab_home_text, "method 'onClickDiscover'");
    discoverTab = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the first one has been
    // handled, so a double tap switches pages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiscover();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_product_text, "method 'onClickHome'");
    homeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_car_text, "method 'onClickCar'");
    carTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_vehicle_text, "method 'onClickVehicle'");
    vehicleTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVehicle();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_data_text, "method 'onClickData'");
    dataTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickData();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_insider_text, "method 'onClickInsider'");
    insiderTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsider();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine_text, "method 'onClickMine'");
    mineTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMine();
      }
    });
    // The same seven ids are looked up again, and their order fixes the indices onRoleChange and
    // onViewCheckedChanged rely on, from main_tab_home_text at 0 to main_tab_mine_text at 6. Every
    // lookup is required, so the filtered list always has seven entries.
    target.mTvTabTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.main_tab_home_text, "field 'mTvTabTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.main_tab_product_text, "field 'mTvTabTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.main_tab_car_text, "field 'mTvTabTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.main_tab_vehicle_text, "field 'mTvTabTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.main_tab_data_text, "field 'mTvTabTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.main_tab_insider_text, "field 'mTvTabTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.main_tab_mine_text, "field 'mTvTabTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainView target = this.target;
    // A second unbind fails here instead of dereferencing the tab fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields so the guard above trips on any later call.
    this.target = null;

    target.mViewPager = null;
    target.mTvTabTexts = null;

    // Each listener is removed before its reference is dropped, so the tab views no longer call
    // into MainView.
    discoverTab.setOnClickListener(null);
    discoverTab = null;
    homeTab.setOnClickListener(null);
    homeTab = null;
    carTab.setOnClickListener(null);
    carTab = null;
    vehicleTab.setOnClickListener(null);
    vehicleTab = null;
    dataTab.setOnClickListener(null);
    dataTab = null;
    insiderTab.setOnClickListener(null);
    insiderTab = null;
    mineTab.setOnClickListener(null);
    mineTab = null;
  }
}
