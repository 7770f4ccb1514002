/*
 * Shows one lease store's details together with a paged, pull-to-refresh vehicle list for the
 * selected vehicle model. onComplete reads the store from the intent, asks the presenter for the
 * store's models and sets up both adapters. setLeaseStoreProductModels then prepends an all-models
 * entry and triggers the first page, and setLeaseStoreProductList caches each returned page per
 * model name in productListMap. Switching models reuses a cached non-empty list and otherwise
 * requests page 1 again. Tapping a vehicle routes to the lease info completion page with the
 * vehicle and the store.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldevik.wit.iov.car.presenter.impl.LeaseSelectProductPresenter;
import com.zaldevik.wit.iov.car.contract.LeaseSelectProductContract;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreItemBean;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductListBean;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductModelBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.LeaseProductModelAdapter;
import com.zaldevik.wit.iov.car.adapter.LeaseProductVehicleAdapter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class LeaseSelectProductView extends BaseIovView<LeaseSelectProductPresenter>
    implements LeaseSelectProductContract, PullRefreshLayout.OnRefreshListener {

  /**
   * Name of the synthetic first model entry; it is also that entry's key in productListMap.
   */
  public static final String PRODUCT_ALL = "全部";

  @BindView(R2.id.tv_item_name)
  public TextView tvStoreName;
  @BindView(R2.id.tv_store_phone)
  public TextView tvStorePhone;
  @BindView(R2.id.tv_store_status)
  public TextView tvStoreStatus;
  @BindView(R2.id.tv_store_city)
  public TextView tvStoreCity;
  @BindView(R2.id.tv_store_address)
  public TextView tvStoreAddress;
  @BindView(R2.id.selector_vehicle_model_list)
  public RecyclerView rvProductModel;
  @BindView(R2.id.rv_vehicle_list_content)
  public RecyclerView rvProductList;
  @BindView(R2.id.prl_pull_refresh_layout)
  public PullRefreshLayout refreshLayout;

  /**
   * Kept so a vehicle tap can pass the store on to the next page.
   */
  public LeaseStoreItemBean leaseStoreItemBean;

  public LeaseProductModelAdapter productModelAdapter;
  public LeaseProductVehicleAdapter productVehicleAdapter;

  /**
   * Store id from the intent bean, sent with each vehicle page request; it stays null if the
   * intent had no store.
   */
  public String storeId;

  /**
   * Latest fetched page per model name. A null value means nothing has loaded since the model list
   * arrived, which makes switchProductModel request again. Models with equal names share one
   * entry.
   */
  public final Map<String, LeaseStoreProductListBean> productListMap = new HashMap<>();

  @Override
  public int getLayoutResId() {
    return R.layout.activity_lease_select_product;
  }

  @Override
  public void onComplete() {
    // 店铺信息的显示
    leaseStoreItemBean = (LeaseStoreItemBean) getmIntent().getSerializableExtra("lease_store");
    // The product-model request starts inside this call, before the adapters below are created;
    // its response handler uses productModelAdapter, so it relies on arriving after onComplete
    // finishes.
    setLeaseStoreData(leaseStoreItemBean);
    // 车型列表
    productModelAdapter = new LeaseProductModelAdapter(getActivity());
    productModelAdapter.setOnItemClickListener(((bean, position) -> {
      if (position == productModelAdapter.getSelectedIndex()) return;  // 选中同一个车型
      productModelAdapter.setSelectedItem(position);
      switchProductModel(bean.getClassificationname());
    }));
    rvProductModel.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvProductModel.setAdapter(productModelAdapter);

    // 车型详情列表
    refreshLayout.setAutoLoadingEnable(true);
    refreshLayout.setOnRefreshListener(this);
    productVehicleAdapter = new LeaseProductVehicleAdapter(getActivity());
    productVehicleAdapter.setOnItemClickListener(((bean, position) -> {

      // 跳转到租车信息补齐页面
      Hashtable<String, Object> param = new Hashtable<>();
      param.put("lease_product", bean);
      param.put("lease_store", leaseStoreItemBean);
      RouterUtils.navigation("/car/lease_info_complete", param);
    }));

    rvProductList.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvProductList.setAdapter(productVehicleAdapter);
  }

  @Override
  public Class<LeaseSelectProductPresenter> onCreatePresenter() {
    return LeaseSelectProductPresenter.class;
  }

  private void setLeaseStoreData(LeaseStoreItemBean bean) {
    if (bean == null) return;
    storeId = bean.getId();
    tvStoreName.setText(bean.getShopname());
    tvStorePhone.setText(bean.getHeadphone());
    tvStoreStatus.setText(bean.getShopstatus());
    // The last area entry ending in 市 wins, so [广东省, 深圳市, 南山区] shows 深圳市; with no match or no
    // list, the city text is empty.
    String city = "";
    if (bean.getMendianaddressarea() != null) {
      for (String item : bean.getMendianaddressarea()) {
        if (item.endsWith("市")) {
          city = item;
        }
      }
    }
    tvStoreCity.setText(city);
    tvStoreAddress.setText(bean.getDetailedaddress());
    // 请求服务端, 获取车型信息
    showLoadingView();
    mPresenter.loadStoreProducts(bean.getId());
  }

  @Override
  public void setLeaseStoreProductModels(List<LeaseStoreProductModelBean> products) {
    // Inserts into the list passed in, so index 0 of the adapter data is always the all-models
    // entry.
    if (products == null) return;
    // 手动添加一个全部车型选项
    LeaseStoreProductModelBean productModelAll = new LeaseStoreProductModelBean();
    productModelAll.setClassificationname(PRODUCT_ALL);
    products.add(0, productModelAll);
    productModelAdapter.setData(products);
    // Resets every cached page to null so each model is fetched on its first selection.
    for (LeaseStoreProductModelBean item : products) {
      productListMap.put(item.getClassificationname(), null);
    }
    // 加载默认选中的车型详情第一页
    onRefresh();
  }

  @Override
  public void setLeaseStoreProductList(LeaseStoreProductListBean productList, String classes) {
    // Stops both the pull and the load-more indicators, because this response may answer either
    // onRefresh or onLoading.
    endRefresh();
    productListMap.put(classes, productList);
    // A page for a model that is no longer selected is only cached and is shown later when
    // switchProductModel finds it; classes must be non-null for this comparison.
    if (classes.equals(getCurrentProductModelName())) {
      productVehicleAdapter.setData(productList.getList());
      refreshLayout.setLoadMoreEnable(isNeedLoadMore(productList));
    }
  }

  @Override
  public void endRequest() {
    endRefresh();
  }

  @Override
  public void onRefresh() {
    // Always requests page 1 of the selected model; with no models loaded yet, it just stops the
    // indicator.
    LeaseStoreProductModelBean productModel = getCurrentProductModel();
    if (productModel == null) {
      endRefresh();
      return;
    }
    mPresenter.loadProductList(1, storeId, productModel);
  }

  @Override
  public void onLoading() {
    // Needs a cached page to know the current page number; for example, after page 2 of a model
    // with more rows, page 3 is requested.
    LeaseStoreProductListBean productList = getCurrentProductList();
    if (productList == null) {
      endRefresh();
      return;
    }
    if (isNeedLoadMore(productList)) {
      LeaseStoreProductModelBean productModel = getCurrentProductModel();
      if (productModel == null) {
        endRefresh();
        return;
      }
      mPresenter.loadProductList(productList.getPagination().getCurrentPage() + 1, storeId, productModel);
    } else {
      endRefresh();
    }
  }

  private void switchProductModel(String productModelName) {
    LeaseStoreProductListBean productList = productListMap.get(productModelName);
    // A never-fetched or empty cached list triggers a fresh page-1 request behind the loading
    // view; a non-empty cache is shown at once without contacting the presenter.
    if (productList == null) {
      showLoadingView();
      onRefresh();
      return;
    }
    if (productList.getList() == null || productList.getList().size() == 0) {
      // 刷新
      showLoadingView();
      onRefresh();
    } else {
      productVehicleAdapter.setData(productList.getList());
      refreshLayout.setLoadMoreEnable(isNeedLoadMore(productList));
    }
  }

  // region Helper

  private void endRefresh() {
    // Both calls are made because callers do not track whether a pull or a load-more is in
    // progress.
    refreshLayout.refreshComplete();
    refreshLayout.loadMoreComplete();
  }

  private LeaseStoreProductListBean getCurrentProductList() {
    return productListMap.get(getCurrentProductModelName());
  }

  private LeaseStoreProductModelBean getCurrentProductModel() {
    // Covers the window before the model list arrives, when the adapter data is empty.
    if (productModelAdapter.getData().size() == 0)
      return null;
    return productModelAdapter.getData().get(productModelAdapter.getSelectedIndex());
  }

  private String getCurrentProductModelName() {
    // Expects the adapter data to hold an entry at the selected index.
    return productModelAdapter.getData().get(productModelAdapter.getSelectedIndex()).getClassificationname();
  }

  private boolean isNeedLoadMore(LeaseStoreProductListBean productList) {
    if (productList == null) return false;
    int total = productList.getPagination().getTotal();
    int currentPage = productList.getPagination().getCurrentPage();
    // Compares total with currentPage pages of pageSize. For example, total 35, current page
    // 2 and size 10 gives 35 > 20, so another page is requested.
    return total > currentPage * productList.getPagination().getPageSize();
  }

  // endregion
}
