/*
 * Shows a paged, pull-to-refresh list of vehicle income records filtered by the selected vehicles
 * and a date range, and sends row actions to detail, edit, delete and settlement. onComplete seeds
 * the vehicle filter, builds the time popup and the list, then starts page 1. Every load goes
 * through getVehicleIncomeList to the presenter, and setVehicleIncomeList and onError each end the
 * request. mPageNum, isResRequest and mRefreshPending are shared by these paths: only one request
 * runs at a time, and a refresh asked for during a request is replayed afterwards. Vehicle picks
 * come back through onActivityResult and replace selectedVehicles.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.VehicleIncomeAdapter;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.presenter.VehicleIncomePresenter;

/**
 * 车辆收入列表页视图。
 */
@SuppressLint("NonConstantResourceId")
public class VehicleIncomeView extends BaseIovView<VehicleIncomePresenter>
        implements PullRefreshLayout.OnRefreshListener {

    /**
     * Request code passed to the multi-vehicle picker; onActivityResult reads a result only when
     * its code matches this value.
     */
    private static final int REQUEST_CODE_VEHICLE_SELECT_MULTI = 21040;

    @BindView(R2.id.prl_pull_refresh_layout)
    protected PullRefreshLayout refreshLayout;

    @BindView(R2.id.vw_list_mask)
    View vwListMask;

    @BindView(R2.id.cl_select)
    View clSelect;

    @BindView(R2.id.tv_select_vehicle)
    TextView tvSelectVehicle;

    @BindView(R2.id.tv_select_time)
    TextView tvSelectTime;

    @BindView(R2.id.rv_vehicle_list)
    RecyclerView rvVehicleList;

    /**
     * Popup that holds the chosen date range; getSelectedDateRange reads its start and end times,
     * so it must exist before the first load.
     */
    private TrackTimePopupWindow trackTimePopupWindow;
    private VehicleIncomeAdapter vehicleIncomeAdapter;
    /**
     * Current vehicle filter. collectSelectedVins turns it into the VIN list sent with each
     * request, and a new pick or an intent VIN replaces its contents instead of merging with them.
     */
    private final List<VehicleTreeInfoBean> selectedVehicles = new ArrayList<>();

    /**
     * Next page to request: reset to 1 on refresh and advanced by one after each non-empty page.
     * For example, page 1 loads, the value becomes 2, and the next load-more asks for page 2.
     */
    private int mPageNum;
    /**
     * True while a list request is outstanding; new requests are blocked until
     * setVehicleIncomeList or onError clears it.
     */
    private boolean isResRequest;
    /**
     * Set when a refresh is asked for while a request runs, so the stale result is dropped and
     * page 1 is reloaded.
     */
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_income;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("收入管理");
        // The intent VIN must be seeded, and the popup and adapter created, before onRefresh,
        // because the first request reads all three.
        seedVehicleFromIntent();
        initTimeFilter();
        initList();
        bindFilterClicks();
        showLoadingView();
        onRefresh();
    }

    @Override
    public Class<VehicleIncomePresenter> onCreatePresenter() {
        return VehicleIncomePresenter.class;
    }

    /**
     * Ends the request the same way a success does, so isResRequest cannot stay set and block
     * later loads. The rows already shown are kept, and a pending refresh runs now.
     */
    public void onError(Throwable e) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void onLoading() {
        LogUtils.d("VehicleIncomeView onLoading");
        // Load-more callback: requests mPageNum, which already points at the page after the last
        // one shown.
        getVehicleIncomeList();
    }

    @Override
    public void onRefresh() {
        // Guards against calls that arrive before the views are bound.
        if (refreshLayout == null) {
            return;
        }
        // A request is still running: reload page 1 once its result arrives.
        if (isResRequest) {
            mRefreshPending = true;
            return;
        }
        // Load-more is switched back on because an earlier empty page may have turned it off.
        mPageNum = 1;
        refreshLayout.setLoadMoreEnable(true);
        getVehicleIncomeList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return only when rows are already shown; the first visit relies on the load
        // started in onComplete.
        if (vehicleIncomeAdapter != null && vehicleIncomeAdapter.getItemCount() > 0) {
            onRefresh();
        }
    }

    public void setVehicleIncomeList(List<VehicleIncomeItemBean> list) {
        isResRequest = false;
        // Both the refresh and the load-more indicators are stopped, since either one could have
        // started this request.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // The result belongs to an older filter or page, so it is discarded and page 1 is
        // requested instead.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page ends paging by disabling load-more and leaves mPageNum unchanged.
        // On page 1 it also clears the list, so a filter with no matches shows nothing instead of
        // old rows.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                vehicleIncomeAdapter.clear();
            }
            return;
        }
        // Sorts this page on its own, highest average unit price first, with a null price counted
        // as 0; for example 3.5, null, 7 becomes 7, 3.5, null. Rows from later pages are appended
        // without being merged into this order.
        list.sort((o1, o2) -> {
            Double value1 = o1.getAverageUnitPrice() == null ? 0.0 : o1.getAverageUnitPrice().doubleValue();
            Double value2 = o2.getAverageUnitPrice() == null ? 0.0 : o2.getAverageUnitPrice().doubleValue();
            return Double.valueOf(value2).compareTo(value1);
        });
        // Page 1 replaces the adapter contents; each later page is appended.
        if (mPageNum == 1) {
            vehicleIncomeAdapter.setData(list);
        } else {
            vehicleIncomeAdapter.appendList(list);
        }
        mPageNum++;
    }

    private void bindFilterClicks() {
        tvSelectVehicle.setOnClickListener(v -> openVehicleSelectMulti());
        tvSelectTime.setOnClickListener(v -> showTimePopup());
    }

    private void initTimeFilter() {
        trackTimePopupWindow = new TrackTimePopupWindow(getActivity());
        // Confirming the popup hides the mask and reloads from page 1; closing it any other way
        // only hides the mask.
        trackTimePopupWindow.setConfirmClickListener(view -> {
            trackTimePopupWindow.dismiss();
            vwListMask.setVisibility(View.GONE);
            onRefresh();
        });
        trackTimePopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
        // The first label shows yesterday's date; getVehicleIncomeList later overwrites it with
        // the popup's own start and end times.
        long yesterday = DateTimeUtils.getMillisOnZero(DateTimeUtils.getIntervalDayTime(-1));
        tvSelectTime.setText(DateTimeUtils.getDateTime(yesterday, "yyyy-MM-dd"));
    }

    private void initList() {
        vehicleIncomeAdapter = new VehicleIncomeAdapter(getActivity());
        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setAdapter(vehicleIncomeAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        // Detail and edit both route with the row's income date and plate; delete and settlement
        // first ask for confirmation.
        vehicleIncomeAdapter.setOnItemClickListener((item, position) ->
                openIncomePage("/manager/vehicle_income_detail", item, "无法查看详情"));
        vehicleIncomeAdapter.setOnEditClickListener((item, position) ->
                openIncomePage("/manager/vehicle_income_edit", item, "无法编辑"));
        vehicleIncomeAdapter.setOnClearClickListener((item, position) ->
                showDeleteConfirmDialog(item, position));
        vehicleIncomeAdapter.setOnSettlementClickListener(this::showSettlementConfirmDialog);
    }

    private void openVehicleSelectMulti() {
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The time popup is closed first so its mask does not stay over the list while the picker
        // is open.
        dismissTimePopup();
        VehicleSelectHelper.openMulti(activity, REQUEST_CODE_VEHICLE_SELECT_MULTI);
    }

    /**
     * Returns {start, end} as yyyy-MM-dd strings; callers rely on index 0 being the start and
     * index 1 the end.
     */
    private String[] getSelectedDateRange() {
        String startDate = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "yyyy-MM-dd");
        String endDate = DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "yyyy-MM-dd");
        return new String[]{startDate, endDate};
    }

    private List<String> collectSelectedVins() {
        List<String> vinList = new ArrayList<>();
        for (VehicleTreeInfoBean vehicle : selectedVehicles) {
            // Null vehicles and empty VINs are skipped, so the result can be shorter than
            // selectedVehicles.
            if (vehicle != null && !TextUtils.isEmpty(vehicle.getVin())) {
                vinList.add(vehicle.getVin());
            }
        }
        return vinList;
    }

    private void seedVehicleFromIntent() {
        // A car_vin extra preselects one vehicle that carries only a VIN, so the label falls back
        // to that VIN unless the bean has a plate.
        String vin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        VehicleTreeInfoBean vehicle = new VehicleTreeInfoBean();
        vehicle.setVin(vin);
        selectedVehicles.clear();
        selectedVehicles.add(vehicle);
        updateSelectVehicleText();
    }

    private void showTimePopup() {
        if (trackTimePopupWindow == null) {
            return;
        }
        // The mask appears together with the dropdown and is hidden again by the popup's dismiss
        // listener.
        trackTimePopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

    private void dismissTimePopup() {
        if (trackTimePopupWindow != null && trackTimePopupWindow.isShowing()) {
            trackTimePopupWindow.dismiss();
        }
        vwListMask.setVisibility(View.GONE);
    }

    /**
     * Label rule: no vehicles gives the placeholder, one vehicle gives its plate or else its VIN,
     * and more give a count, so three picks show the count 3.
     */
    private void updateSelectVehicleText() {
        if (selectedVehicles.isEmpty()) {
            tvSelectVehicle.setText("选择车辆");
            return;
        }
        if (selectedVehicles.size() == 1) {
            VehicleTreeInfoBean vehicle = selectedVehicles.get(0);
            String plate = vehicle.getPlate();
            tvSelectVehicle.setText(TextUtils.isEmpty(plate) ? vehicle.getVin() : plate);
            return;
        }
        tvSelectVehicle.setText("已选" + selectedVehicles.size() + "辆");
    }

    private void getVehicleIncomeList() {
        // Only one request runs at a time. A second call made while one is running is dropped
        // here, which is why onRefresh records the refresh as pending instead.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        List<String> vinList = collectSelectedVins();
        updateSelectVehicleText();
        String[] dates = getSelectedDateRange();
        // When start and end format to the same day, the label shows one date and the adapter
        // switches to single-day mode; otherwise the label reads "start - end".
        final boolean isSingleDay = dates[0].equals(dates[1]);
        tvSelectTime.setText(isSingleDay ? dates[0] : dates[0] + " - " + dates[1]);
        vehicleIncomeAdapter.setSingleDayMode(isSingleDay);
        showLoadingView();
        mPresenter.loadIncomeList(mPageNum, vinList, dates[0], dates[1], 0);
    }

    private void openIncomePage(String path,
                                VehicleIncomeItemBean item,
                                String invalidMessage) {
        // Navigation needs both the income date and the plate; if either is empty, a toast with
        // the caller's reason appended is shown and no page opens.
        if (item == null) {
            return;
        }
        String incomeDate = item.getIncomeDate();
        String plate = item.getPlate();
        if (TextUtils.isEmpty(incomeDate) || TextUtils.isEmpty(plate)) {
            showToast("数据不完整，" + invalidMessage);
            return;
        }
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("income_date", incomeDate);
        params.put("plate", plate);
        RouterUtils.navigation(path, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the filter unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VEHICLE_SELECT_MULTI) {
            Serializable result = data.getSerializableExtra("vehicle_search_result_list");
            // A missing or non-list extra keeps the current selection. Otherwise the selection is
            // replaced, keeping only VehicleTreeInfoBean elements, and the list reloads from page
            // 1.
            if (!(result instanceof ArrayList<?>)) {
                return;
            }
            selectedVehicles.clear();
            ArrayList<?> vehicleList = (ArrayList<?>) result;
            for (Object item : vehicleList) {
                if (item instanceof VehicleTreeInfoBean) {
                    selectedVehicles.add((VehicleTreeInfoBean) item);
                }
            }
            updateSelectVehicleText();
            onRefresh();
        }
    }

    private void showDeleteConfirmDialog(VehicleIncomeItemBean item, int position) {
        if (getActivity() == null) {
            return;
        }
        // The presenter is called only on confirm; this method does not refresh the list
        // afterwards.
        new AlertDialog.Builder(getActivity())
                .setTitle("确认删除")
                .setMessage("确定要删除该收入记录吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    mPresenter.deleteIncomeItem(item);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showSettlementConfirmDialog(VehicleIncomeItemBean item, int position) {
        if (getActivity() == null) {
            return;
        }
        // Settlement runs only after confirmation and, like delete, does not refresh the list
        // here.
        new AlertDialog.Builder(getActivity())
                .setTitle("确认结算")
                .setMessage("确定要结算该收入记录吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    mPresenter.settleIncomeItem(item);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Builds a filter map from the current vehicles and dates, independent of the paging state.
     * The page is fixed at 1 with size 100, the fleet, group and driver filters are left empty,
     * and the dates appear both as an array under "date" and as separate start and end values.
     */
    public Hashtable<String, Object> getCurrentFilterParams() {
        List<String> vinList = collectSelectedVins();
        String[] dates = getSelectedDateRange();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("date", dates);
        params.put("vinList", vinList);
        params.put("pageSize", 100);
        params.put("pageNum", 1);
        params.put("fleetGroupId", new ArrayList<String>());
        params.put("driverNameKeyword", "");
        params.put("fleetId", "");
        params.put("groupId", "");
        params.put("income_date_start", dates[0]);
        params.put("income_date_end", dates[1]);
        return params;
    }
}
