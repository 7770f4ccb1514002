/*
 * Shows a paged list of per-vehicle energy records for one month, filtered by a vehicle
 * multi-selection, an energy type and a month. Every filter change ends in onRefresh, which resets
 * to page 1 and calls getEnergyList: a vehicle result in onActivityResult, a type confirmed in the
 * popup, or a picked date. Pull-to-load-more reaches getEnergyList through onLoading.
 * getEnergyList hands the filters to the presenter, and the result comes back through
 * setEnergyList or onError. The isResRequest flag allows one request at a time, and
 * mRefreshPending replays a refresh that arrived while a request was running. onComplete must run
 * first, because it sets up the date, type rows, popup and adapter that the other methods use.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.bean.manager.VehicleEnergyItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.EnergyMonitorAdapter;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;

import app.presenter.EnergyMonitorPresenter;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

/**
 * 能耗监控。
 */
@SuppressLint("NonConstantResourceId")
public class EnergyMonitorView extends BaseIovView<EnergyMonitorPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    /** 车辆树多选搜索页的请求码 */
    private static final int REQUEST_CODE_VEHICLE_SEARCH_MULTI = 21011;

    /**
     * These fields are written directly by EnergyMonitorView_ViewBinding, so they must stay
     * non-private; they are null before binding and after unbind.
     */
    @BindView(R2.id.prl_pull_refresh_layout)
    protected PullRefreshLayout refreshLayout;
    @BindView(R2.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R2.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R2.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R2.id.rv_vehicle_list)
    RecyclerView rvVehicleList;
    /**
     * Shown over the list while the type popup is open, and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R2.id.vw_list_mask)
    View vwListMask;
    /**
     * The type popup drops down below this view.
     */
    @BindView(R2.id.cl_energy_filter)
    View clSelect;

    /**
     * The 1-based number of the next page to request. onRefresh sets it to 1, and setEnergyList
     * advances it only after a non-empty page, so after a non-empty first page a load-more asks
     * for page 2.
     */
    private int mPageNum;

    private EnergyMonitorAdapter energyMonitorAdapter;
    /**
     * Labels for the type filter; their index order must match typeArrayList and the switch in
     * getEnergyList.
     */
    private final String[] typeArray = {"全部", "燃油", "新能源"};
    /**
     * Index into typeArray of the active type filter; onComplete sets it to 0.
     */
    private int selectedTypeIndex;
    /** 车辆树多选选中的 VIN 列表，空表示未指定 */
    private final ArrayList<String> treeSelectedVinList = new ArrayList<>();
    /** 当前选择的日期（毫秒），按月查询 */
    private long currentTime;
    /**
     * Created on the first date pick and reused after that.
     */
    private DatePickerHelper datePickerHelper;
    private ScreenStatusPopupWindow screenStatusPopupWindow;
    /**
     * Rows behind the type popup, one per typeArray label in the same order; the popup marks the
     * chosen row as selected.
     */
    private final ArrayList<ScreenStatusBean> typeArrayList = new ArrayList<>();

    /**
     * 防重标志：请求未返回前不再发起新的能耗列表请求。
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh is called while a request is still outstanding; setEnergyList or onError
     * clears it and starts the refresh then.
     */
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_energy_monitor;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, leaves the current vehicle filter unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VEHICLE_SEARCH_MULTI) {
            // Only an ArrayList under this key is used; any other value is ignored.
            Serializable raw = data.getSerializableExtra("vehicle_search_result_list");
            if (raw instanceof ArrayList) {
                applyVehicleTreeMultiSelection((ArrayList<?>) raw);
            }
        }
    }

    /**
     * Keeps the non-empty VINs of VehicleTreeInfoBean entries and skips any other objects. If no
     * VIN remains, the old selection stays and no request is made. Otherwise the VINs replace the
     * selection, with duplicates kept and counted, and the list refreshes. Example: three beans,
     * one with an empty VIN, give a label counting 2 vehicles.
     */
    private void applyVehicleTreeMultiSelection(ArrayList<?> items) {
        ArrayList<String> vinList = new ArrayList<>();
        if (items != null) {
            for (Object o : items) {
                if (o instanceof VehicleTreeInfoBean) {
                    VehicleTreeInfoBean bean = (VehicleTreeInfoBean) o;
                    if (!TextUtils.isEmpty(bean.getVin())) {
                        vinList.add(bean.getVin());
                    }
                }
            }
        }
        if (vinList.isEmpty()) {
            showToast("请至少选择一辆车");
            return;
        }
        treeSelectedVinList.clear();
        treeSelectedVinList.addAll(vinList);
        tvSelectVehicle.setText(String.format(Locale.getDefault(), "已选%d辆", treeSelectedVinList.size()));
        onRefresh();
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("能耗监控");
        // 初始日期取昨日
        currentTime = DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis());
        // The label shows only year and month, because the list is queried by month. On the first
        // day of a month, yesterday falls in the previous month, so that month is the starting
        // one.
        tvSelectDate.setText(DateTimeUtils.getDateTime(currentTime, "yyyy.MM"));
        selectedTypeIndex = 0;
        tvSelectType.setText(typeArray[0]);
        // A VIN passed in by the caller preselects that one vehicle; without it, the vehicle
        // filter starts empty.
        String vin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");
        if (!TextUtils.isEmpty(vin)) {
            treeSelectedVinList.add(vin);
        }
        // initData must run before initPopupWindow, because the popup is handed typeArrayList.
        initData();
        initPopupWindow();
        tvSelectVehicle.setOnClickListener(v -> openVehicleSearchMultiSelect());
        tvSelectType.setOnClickListener(v -> showPopupWindowData());
        tvSelectDate.setOnClickListener(v -> showDatePicker());
        energyMonitorAdapter = new EnergyMonitorAdapter(getActivity());
        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setAdapter(energyMonitorAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        // Opens the trend page for the tapped vehicle, passing only the fields that are present,
        // plus the month currently selected.
        energyMonitorAdapter.setOnItemClickListener((item, selectIndex) -> {
            Hashtable<String, Object> params = new Hashtable<>();
            if (!TextUtils.isEmpty(item.getPlate())) {
                params.put("car_plate_no", item.getPlate());
            }
            if (!TextUtils.isEmpty(item.getVin())) {
                params.put("car_vin", item.getVin());
            }
            if (item.getEnergyType() != null) {
                params.put("power_type", item.getEnergyType());
            }
            params.put("statDate", DateTimeUtils.getDateTime(currentTime, "yyyy-MM"));
            RouterUtils.navigation("/manager/vehicle_energy_trend", params);
        });
        showLoadingView();
        // The first load goes through onRefresh, so page 1 and the in-flight guard are set up the
        // same way as for later refreshes.
        onRefresh();
    }

    private void initData() {
        typeArrayList.clear();
        for (String t : typeArray) {
            typeArrayList.add(new ScreenStatusBean(t, false));
        }
        // Matches selectedTypeIndex 0, so the popup opens with the first type checked.
        typeArrayList.get(0).setSelected(true);
    }

    private void initPopupWindow() {
        screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 4);
        screenStatusPopupWindow.setStatusData(typeArrayList, true, 4);
        screenStatusPopupWindow.setLeftButtonVisible(false);
        screenStatusPopupWindow.setSearchVisible(false);
        screenStatusPopupWindow.setListener(() -> {
            screenStatusPopupWindow.dismiss();
            // Takes the last selected row. If no row is selected, the previous index stays, and
            // the label and the request keep the old type.
            for (int i = 0; i < typeArrayList.size(); i++) {
                if (typeArrayList.get(i).isSelected()) {
                    selectedTypeIndex = i;
                }
            }
            tvSelectType.setText(typeArray[selectedTypeIndex]);
            onRefresh();
        });
        screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    /**
     * 打开车辆多选搜索页。
     */
    private void openVehicleSearchMultiSelect() {
        AppCompatActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        // The chosen vehicles come back through onActivityResult under this request code.
        VehicleSelectHelper.openMulti(activity, REQUEST_CODE_VEHICLE_SEARCH_MULTI);
    }

    private void showDatePicker() {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        // 以当前已选日期作为选择器初始值
        datePickerHelper.showyMDatePickerView(getActivity(), "", currentTime, null, null, new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                // The picked date replaces currentTime, so both the label and the next request use
                // its month.
                currentTime = date.getTime();
                tvSelectDate.setText(DateTimeUtils.getDateTime(currentTime, "yyyy.MM"));
                onRefresh();
            }
        });
    }

    private void showPopupWindowData() {
        // Returns early if onComplete has not yet built the popup.
        if (screenStatusPopupWindow == null) {
            return;
        }
        screenStatusPopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

    @Override
    public Class<EnergyMonitorPresenter> onCreatePresenter() {
        return EnergyMonitorPresenter.class;
    }

    @Override
    public void onLoading() {
        // 加载更多
        LogUtils.d("EnergyMonitorView onLoading");
        // Uses the current mPageNum. If a request is still running, this call is dropped and not
        // replayed later, unlike a refresh.
        getEnergyList();
    }

    @Override
    public void onRefresh() {
        // refreshLayout is null before the views are bound and after unbind; in that case the call
        // does nothing.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // 下拉刷新：页码重置为 1 后重新请求首页
            mPageNum = 1;
            // An earlier empty page may have turned load-more off; a fresh first page turns it
            // back on.
            refreshLayout.setLoadMoreEnable(true);
            getEnergyList();
        }
    }

    /**
     * 按当前筛选条件请求能耗列表；能源类型：全部=null，燃油=1，新能源=3。
     */
    private void getEnergyList() {
        // Guards the load-more path; a refresh is already caught earlier, in onRefresh.
        if (isResRequest) {
            return;
        }
        // Set before the presenter call and cleared only in setEnergyList or onError; if neither
        // runs, every later request is dropped.
        isResRequest = true;
        List<String> selectVins = new ArrayList<>();
        if (!treeSelectedVinList.isEmpty()) {
            selectVins.addAll(treeSelectedVinList);
        }
        // The label is rebuilt from the selection on every request, so an empty selection shows
        // the placeholder text again.
        String vehicleText = selectVins.isEmpty()
                ? "选择车辆"
                : String.format(Locale.getDefault(), "已选%d辆", selectVins.size());
        tvSelectVehicle.setText(vehicleText);
        Integer powerType = null;
        switch (selectedTypeIndex) {
            case 0:
                powerType = null;
                break;
            case 1:
                powerType = 1;
                break;
            case 2:
                powerType = 3;
                break;
            // An index outside 0–2 leaves powerType null, the same as no type filter.
            default:
                break;
        }
        showLoadingView();
        String statDate = DateTimeUtils.getDateByMillis(currentTime, "yyyy-MM");
        // Sends the page number together with the month from the date label, formatted as
        // year-month.
        mPresenter.loadEnergyList(mPageNum, selectVins, powerType, statDate);
    }

    /**
     * 接口返回成功（空列表视为无更多数据）。
     */
    public void setEnergyList(List<VehicleEnergyItemBean> data) {
        // Cleared first, so that a pending refresh or a later load-more is not blocked.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh requested during this request takes priority: this result is dropped and page
        // 1 is loaded with the newer filters.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page ends paging: load-more is turned off and mPageNum stays the same.
        // On page 1 the old rows are also cleared, so results from earlier filters do not remain.
        if (data == null || data.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                energyMonitorAdapter.clear();
            }
            return;
        }
        // Page 1 replaces the adapter's rows; later pages are appended.
        if (mPageNum == 1) {
            energyMonitorAdapter.setData(data);
        } else {
            energyMonitorAdapter.appendList(data);
        }
        mPageNum++;
    }

    /**
     * Leaves mPageNum and the adapter's rows unchanged, so the next load-more asks for the same
     * page again.
     */
    public void onError(Throwable throwable) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }
}
