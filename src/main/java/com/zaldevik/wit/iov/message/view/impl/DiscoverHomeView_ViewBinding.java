/*
 * ButterKnife binding for DiscoverHomeView. The constructor first writes twelve required views
 * straight into target fields: banner, consult list, pull-refresh layout, two sections, drag
 * button, product details and search box. It then gives fourteen more views debounced click
 * listeners and keeps those views in its own fields. unbind reverses both halves, and any later
 * unbind throws.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.widget.DragFloatActionButton;
import com.youth.banner.Banner;

public class DiscoverHomeView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the instance as spent.
   */
  public DiscoverHomeView target;

  /**
   * Each of these fourteen fields holds a clicked view only so unbind can remove its listener; the
   * target keeps no reference to these views.
   */
  public View viewNearbyBranches;

  public View viewFinance;

  public View viewCarInsurance;

  public View viewPolicyServices;

  public View viewCarRepair;

  public View viewAboutUs;

  public View viewOnlineMall;

  public View viewCollege;

  public View viewTalkCar;

  public View viewTestDrive;

  public View viewProductItem;

  public View viewSearch;

  public View viewProductMore;

  public View viewConsultMore;

  /**
   * Every id below must be inside source; the first missing one throws and leaves the later fields
   * and listeners unset.
   */
  @UiThread
  public DiscoverHomeView_ViewBinding(final DiscoverHomeView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id and casts it to the given class, throwing if the view is
    // missing or of another type. The target fields must be reachable from this package, so they
    // cannot be private.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvConsultList = Utils.findRequiredViewAsType(source, R.id.rv_consult_list, "field 'mRvConsultList'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mClHotProduct = Utils.findRequiredViewAsType(source, R.id.cl_product_hot, "field 'mClHotProduct'", ConstraintLayout.class);
    target.mClFunction = Utils.findRequiredViewAsType(source, R.id.cl_function, "field 'mClFunction'", ConstraintLayout.class);
    // The layout must declare DragFloatActionButton at bt_drag_float or the type check fails.
    target.floatActionButton = Utils.findRequiredViewAsType(source, R.id.bt_drag_float, "field 'floatActionButton'", DragFloatActionButton.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPower = Utils.findRequiredViewAsType(source, R.id.tv_product_power, "field 'tvProductPower'", TextView.class);
    target.tvProductMileage = Utils.findRequiredViewAsType(source, R.id.tv_product_mileage, "field 'tvProductMileage'", TextView.class);
    target.llProductLabel = Utils.findRequiredViewAsType(source, R.id.ll_product_label, "field 'llProductLabel'", LinearLayout.class);
    // etSearch is the editable box, while tv_search below is a separate clickable view bound only
    // to onClickDiscoverSearch.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // From here each view gets its own listener that calls a no-argument handler; the View passed
    // to doClick is ignored.
    view = Utils.findRequiredView(source, R.id.tv_home_nearby_branches, "method 'onClickItemDealer'");
    viewNearbyBranches = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemDealer();
      }
    });
    // The handler name onClickItemFinanceCount is used as written; renaming it on the target
    // breaks this call at compile time.
    view = Utils.findRequiredView(source, R.id.tv_home_finance, "method 'onClickItemFinanceCount'");
    viewFinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemFinanceCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_policy_services, "method 'onClickItemPolicyServices'");
    viewPolicyServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemPolicyServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_car_repair, "method 'onClickItemCarRepair'");
    viewCarRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemCarRepair();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_about_us, "method 'onClickItemAboutUs'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemAboutUs();
      }
    });
    // Binding order differs from field order, which is harmless because each field is read back
    // only in unbind.
    view = Utils.findRequiredView(source, R.id.tv_home_car_insurance, "method 'onClickCarInsurance'");
    viewCarInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarInsurance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_online_mall, "method 'onClickOnlineMall'");
    viewOnlineMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnlineMall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_more, "method 'onClickProductMore'");
    viewProductMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProductMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consult_more, "method 'onClickConsultMore'");
    viewConsultMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConsultMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickDiscoverSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiscoverSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_talk_car, "method 'onClickTalkCar'");
    viewTalkCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTalkCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_college, "method 'onClickCarOwnerCollege'");
    viewCollege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarOwnerCollege();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_test_drive, "method 'onClickTestDrive'");
    viewTestDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTestDrive();
      }
    });
    // If this last id is missing, the earlier listeners are already attached when the constructor
    // throws.
    view = Utils.findRequiredView(source, R.id.cl_product_item, "method 'onClickProductItem'");
    viewProductItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProductItem();
      }
    });
  }

  /**
   * Call at most once; it clears references so that neither the target nor the views keep the
   * other alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be nulled after this.target is
    // cleared.
    DiscoverHomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, target code that runs late sees null views and must check before using them.
    target.mBanner = null;
    target.mRvConsultList = null;
    target.mPullRefreshLayout = null;
    target.mClHotProduct = null;
    target.mClFunction = null;
    target.floatActionButton = null;
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvProductPower = null;
    target.tvProductMileage = null;
    target.llProductLabel = null;
    target.etSearch = null;

    // Removing a listener drops the anonymous class that captured target, so the view stops
    // holding the target.
    viewNearbyBranches.setOnClickListener(null);
    viewNearbyBranches = null;
    viewFinance.setOnClickListener(null);
    viewFinance = null;
    viewPolicyServices.setOnClickListener(null);
    viewPolicyServices = null;
    viewCarRepair.setOnClickListener(null);
    viewCarRepair = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewCarInsurance.setOnClickListener(null);
    viewCarInsurance = null;
    viewOnlineMall.setOnClickListener(null);
    viewOnlineMall = null;
    viewProductMore.setOnClickListener(null);
    viewProductMore = null;
    viewConsultMore.setOnClickListener(null);
    viewConsultMore = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTalkCar.setOnClickListener(null);
    viewTalkCar = null;
    viewCollege.setOnClickListener(null);
    viewCollege = null;
    viewTestDrive.setOnClickListener(null);
    viewTestDrive = null;
    // Every click field is non-null here, because the constructor either set all fourteen or
    // threw.
    viewProductItem.setOnClickListener(null);
    viewProductItem = null;
  }
}
