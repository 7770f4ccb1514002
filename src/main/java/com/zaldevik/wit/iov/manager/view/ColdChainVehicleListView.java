/*
 * Shows a paged, pull-to-refresh list of cold-chain vehicles that can be filtered by selected
 * vehicles and by fuel type. Startup asks the presenter for the manager's vehicle tree, and
 * setManagerVehicleList flattens that tree into selectable options and starts the first page
 * through onRefresh. Page requests go through getColdChainVehicleList, which reads the current
 * filter selections and allows one request at a time. setColdChainVehicleList receives each page
 * and either replaces or appends rows. A single popup window is shared by both filter buttons;
 * confirming in it re-runs the refresh.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.ColdChainVehicleBean;
import com.zaldevik.wit.iov.bean.manager.ManagerVehicleSimpleBean;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.ColdChainVehicleAdapter;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;

import app.presenter.ColdChainVehiclePresenter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ColdChainVehicleListView extends BaseIovView<ColdChainVehiclePresenter> implements PullRefreshLayout.OnRefreshListener {

  /**
   * Values for targetIndex that pick which option list the shared popup shows.
   */
  public static final int ENERGY_MONITOR_INDEX_VEHICLE = 0;
  public static final int ENERGY_MONITOR_INDEX_TYPE = 1;

  @BindView(R2.id.cl_select)
  View clSelect;

  @BindView(R2.id.tv_select_vehicle)
  TextView tvSelectVehicle;

  @BindView(R2.id.tv_select_type)
  TextView tvSelectType;

  @BindView(R2.id.vw_list_mask)
  View vwListMask;

  @BindView(R2.id.prl_pull_refresh_layout)
  protected PullRefreshLayout refreshLayout;

  @BindView(R2.id.rv_vehicle_list)
  RecyclerView rvVehicleList;


  /**
   * Flattened vehicle options. Each entry keeps the vehicle's VIN in its "other" slot, and the
   * selected entries become the VIN filter.
   */
  private final ArrayList<ScreenStatusBean> vehicleArrayList = new ArrayList<>();
  private final ArrayList<ScreenStatusBean> typeArrayList = new ArrayList<>();
  /**
   * Entries are matched by index to the fuel-type switch in getColdChainVehicleList, so reordering
   * them changes which code is sent.
   */
  private final String[] typeArray = new String[]{"全部", "燃油", "新能源"};
  private ScreenStatusPopupWindow screenStatusPopupWindow;

  private int targetIndex;
  /**
   * Next page to request. It stays 0 until onRefresh sets it to 1, and goes up by one after each
   * non-empty page.
   */
  private int mPageNum;
  private ColdChainVehicleAdapter vehicleAdapter;
  /**
   * True while a list request is in flight. Only setColdChainVehicleList clears it.
   */
  private boolean isResRequest;
  /**
   * Set when a refresh arrives during a request, so it is replayed once that request returns.
   */
  private boolean mRefreshPending;
  /**
   * A VIN passed in the starting intent. When non-empty, it preselects only that vehicle in the
   * filter.
   */
  private String intentCarVin;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_cold_chain_vehicle_list;
  }

  @Override
  public void onComplete() {
    // With no intent this becomes "", which loadSimpleVehicleList treats as "select every
    // vehicle".
    intentCarVin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");
    initData();
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setRefreshEnable(true);
    refreshLayout.setLoadMoreEnable(true);
    refreshLayout.setTwinkEnable(true);

    vehicleAdapter = new ColdChainVehicleAdapter(getActivity());
    rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvVehicleList.setAdapter(vehicleAdapter);
    // Opens the temperature report for the tapped row. Null vehicle fields are sent as "" and both
    // time parameters as 0L.
    vehicleAdapter.setOnItemClickListener((data, position) -> {
      Hashtable<String, Object> params = new Hashtable<>();
      params.put("car_vin", data.getVin() != null ? data.getVin() : "");
      params.put("car_plate_no", data.getPlate() != null ? data.getPlate() : "");
      params.put("cold_chain_start_time", 0L);
      params.put("cold_chain_end_time", 0L);
      params.put("cold_chain_fleet_name", data.getFleetName() != null ? data.getFleetName() : "");
      params.put("cold_chain_group_name", data.getGroupName() != null ? data.getGroupName() : "");
      RouterUtils.navigation("/manager/cold_chain_temp_report", params);
    });
    screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 1);
    initPopupWindow();
    // Only the vehicle tree is requested here; the first list page is requested later, from
    // setManagerVehicleList via onRefresh.
    showLoadingView();
    mPresenter.loadManagerVehicles();
  }

  @Override
  public Class<ColdChainVehiclePresenter> onCreatePresenter() {
    return ColdChainVehiclePresenter.class;
  }

  /**
   * Load-more reuses mPageNum, which setColdChainVehicleList has already moved to the next page.
   */
  @Override
  public void onLoading() {
    getColdChainVehicleList();
  }

  /**
   * Restarts at page 1 and re-enables load-more, which an earlier empty page may have turned off.
   */
  @Override
  public void onRefresh() {
    if (refreshLayout != null) {
      // A request is still running: reload page 1 once its result arrives.
      if (isResRequest) {
        mRefreshPending = true;
        return;
      }
      mPageNum = 1;
      refreshLayout.setLoadMoreEnable(true);
      getColdChainVehicleList();
    }
  }

  /**
   * Both spinners are stopped whichever one started the request. If a refresh was waiting, this
   * result is dropped and page 1 is requested again. Example: page 1 returns 10 rows, so they
   * replace the list and mPageNum becomes 2. An empty page 2 then turns load-more off and keeps
   * the 10 rows. An empty page 1 instead clears the list.
   */
  public void setColdChainVehicleList(List<ColdChainVehicleBean> beanList) {
    isResRequest = false;
    refreshLayout.refreshComplete();
    refreshLayout.loadMoreComplete();
    if (mRefreshPending) {
      mRefreshPending = false;
      onRefresh();
      return;
    }

    if (beanList != null && !beanList.isEmpty()) {
      if (mPageNum == 1) {
        vehicleAdapter.setData(beanList);
      } else {
        vehicleAdapter.appendList(beanList);
      }
      mPageNum++;
    } else {
      refreshLayout.setLoadMoreEnable(false);
      if (mPageNum == 1) {
        vehicleAdapter.clear();
      }
    }
  }

  /**
   * A null list returns before onRefresh, so no page is requested. An empty list still refreshes,
   * with no VIN selected.
   */
  public void setManagerVehicleList(List<ManagerVehicleSimpleBean> list) {
    if (list == null) {
      return;
    }

    vehicleArrayList.clear();
    loadSimpleVehicleList(list);
    screenStatusPopupWindow.setStatusData(vehicleArrayList, false, 1);
    screenStatusPopupWindow.setLeftButtonVisible(true);
    onRefresh();
  }

  /**
   * Walks the tree depth-first. A node without a VIN adds nothing itself, but its children are
   * still visited. A node with a VIN adds one option labelled "plate vin", then its children
   * follow.
   */
  private void loadSimpleVehicleList(List<ManagerVehicleSimpleBean> list) {
    if (list == null || list.isEmpty()) {
      return;
    }

    for (ManagerVehicleSimpleBean bean : list) {
      if (TextUtils.isEmpty(bean.getVin())) {
        // 无vin的节点只处理其子节点
        loadSimpleVehicleList(bean.getChildren());
      } else {
        boolean selected = TextUtils.isEmpty(intentCarVin) || intentCarVin.equals(bean.getVin());
        ScreenStatusBean statusBean = new ScreenStatusBean(
            bean.getPlate() + " " + bean.getVin(), selected);
        statusBean.setOther(bean.getVin());
        vehicleArrayList.add(statusBean);

        loadSimpleVehicleList(bean.getChildren());
      }
    }
  }

  /**
   * Builds the fuel-type options with the first one selected, so a request made before any choice
   * sends index 0.
   */
  private void initData() {
    typeArrayList.clear();
    for (String type : typeArray) {
      typeArrayList.add(new ScreenStatusBean(type, false));
    }
    typeArrayList.get(0).setSelected(true);

    // 这两个点击 lambda 由 SingleClickAspect 织入处理
    tvSelectVehicle.setOnClickListener(view -> changePopupWindowData(ENERGY_MONITOR_INDEX_VEHICLE));
    tvSelectType.setOnClickListener(view -> changePopupWindowData(ENERGY_MONITOR_INDEX_TYPE));
  }

  private void initPopupWindow() {
    // The filters are read when a request is made, so refreshing after dismiss is enough to apply
    // the new choice.
    screenStatusPopupWindow.setListener(() -> {
      screenStatusPopupWindow.dismiss();
      onRefresh();
    });
    // Hides the dimming mask however the popup closes.
    screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
  }

  private void getColdChainVehicleList() {
    // Only one request runs at a time. The flag is cleared only when setColdChainVehicleList gets
    // a result, so a load-more started meanwhile is dropped and a refresh waits for it.
    if (isResRequest) {
      return;
    }

    isResRequest = true;
    List vinList = new ArrayList<>();
    // Collects the VINs of the checked options. The button label below shows their count, e.g.
    // three checked gives "已选择车辆(3)".
    for (int i = 0; i < vehicleArrayList.size(); i++) {
      if (vehicleArrayList.get(i).isSelected()) {
        vinList.add((String) vehicleArrayList.get(i).getOther());
      }
    }
    String vehicleText = "已选择车辆" + "(" + vinList.size() + ")";
    tvSelectVehicle.setText(vehicleText);

    // If several type entries are marked, the last one wins. If none is, index 0 is used.
    int select = 0;
    for (int i = 0; i < typeArrayList.size(); i++)
      if (typeArrayList.get(i).isSelected()) {
        select = i;
      }
    tvSelectType.setText(typeArray[select]);

    Integer fuelType = null;
    // Index 1 sends fuel type 1 and index 2 sends 3. Index 0 leaves fuelType null.
    switch (select) {
      case 1:
        fuelType = 1;
        break;
      case 2:
        fuelType = 3;
        break;
    }
    showLoadingView();
    mPresenter.loadColdChainVehicles(mPageNum, vinList, fuelType);
  }

  /**
   * Tapping the button for the list already showing does nothing. Tapping the other button reloads
   * the shared popup with that list and its controls: the vehicle list shows the left button and
   * search, while the type list hides both.
   */
  private void changePopupWindowData(int index) {
    if (screenStatusPopupWindow == null) {
      return;
    }
    if (targetIndex == index && screenStatusPopupWindow.isShowing()) {
      return;
    }
    targetIndex = index;
    switch (index) {
      case ENERGY_MONITOR_INDEX_VEHICLE:
        screenStatusPopupWindow.setStatusData(vehicleArrayList, false, 1);
        screenStatusPopupWindow.setLeftButtonVisible(true);
        screenStatusPopupWindow.setSearchVisible(true);
        break;
      case ENERGY_MONITOR_INDEX_TYPE:
        screenStatusPopupWindow.setStatusData(typeArrayList, true, 4);
        screenStatusPopupWindow.setLeftButtonVisible(false);
        screenStatusPopupWindow.setSearchVisible(false);
        break;
      default:
        return;
    }
    // The popup drops below the filter bar, and the mask is shown until the dismiss listener hides
    // it.
    screenStatusPopupWindow.showAsDropDown(clSelect);
    vwListMask.setVisibility(View.VISIBLE);
  }
}
