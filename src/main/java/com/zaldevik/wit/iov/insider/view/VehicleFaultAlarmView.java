/*
 * Lists a vehicle's fault alarms page by page, filtered by fault level and a time window, and
 * opens fault details or navigation from a tapped row. onComplete reads the intent extras, sets
 * the window, wires the list and filters, then starts the first load. Every request goes through
 * getFaultVehicleList, which sends the shared vin, level, page and window to the presenter.
 * setVehicleFaultDataList receives each result, then fills or extends the adapter. The
 * isResRequest and mRefreshPending flags keep at most one list request in flight at a time.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.base.widget.WitBottomMapDialog;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.FaultAlarmAdapter;

import app.insider.presenter.VehicleFaultAlarmPresenter;

import app.vehicle.ui.VehicleFaultDetailsDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Objects;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class VehicleFaultAlarmView
        extends BaseIovView<VehicleFaultAlarmPresenter>
        implements PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.rv_fault_alarm)
    RecyclerView rvFaultAlarm;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_level_three)
    TextView tvLevelThree;
    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.tv_level_one)
    TextView tvLevelOne;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tv_recent_level3_title)
    TextView tvRecentLevel3Title;

    private FaultAlarmAdapter faultAlarmAdapter;

    private DatePickerHelper datePickerHelper;

    /**
     * Next page to request: onRefresh resets it to 1, and each non-empty result advances it by
     * one, so onLoading always asks for the page after the last one shown.
     */
    private int mPageNum;
    /**
     * Window bounds in epoch milliseconds, sent with every list request; in date mode they change
     * only through openDataPicker.
     */
    private long startTime;
    private long endTime;
    private String vin;
    /**
     * Comes from the data_type extra, defaulting to 1: the value 1 picks loadVehicleFaults and an
     * initial level-3 filter, while any other value picks loadVehicleFaultList and hides the
     * level-one filter.
     */
    private int faultType;
    private boolean recentLevel3Fault; //仅3级故障（最近2小时）
    private int faultLevel = 0; //1、一级 2、二级 3、三级 0、全部
    /**
     * Blocks a second list request while one is pending. It is cleared only in
     * setVehicleFaultDataList, so a refresh asked for during a load waits for it.
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh is called during a running request; setVehicleFaultDataList then discards
     * that result and starts a fresh page-1 load.
     */
    private boolean mRefreshPending;

    private WitBottomMapDialog witBottomMapDialog;
    private VehicleFaultDetailsDialog faultDetailsDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_fault_alarm;
    }

    @Override
    public void onComplete() {
        faultType = getmIntent().getIntExtra("data_type", 1);
        recentLevel3Fault = getmIntent().getBooleanExtra("recent_level3_fault", false);

        if (recentLevel3Fault) {
            endTime = System.currentTimeMillis();
            // A two-hour window ending now: 7,200,000 ms is 2 × 3,600,000 ms.
            startTime = endTime - 7200000L;
            clTop.setVisibility(View.GONE);
            tvRecentLevel3Title.setVisibility(View.VISIBLE);
        } else {
            // Date mode starts on the current day, with both bounds taken from DateTimeUtils
            // applied to the current time and shown as yyyy-MM-dd.
            endTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
            startTime = DateTimeUtils.getMillisOnZero(DateTimeUtils.getCurDateTimeMillis());
            tvStartTime.setText(DateTimeUtils.getDateByMillis(startTime, "yyyy-MM-dd"));
            tvEndTime.setText(DateTimeUtils.getDateByMillis(endTime, "yyyy-MM-dd"));
            clTop.setVisibility(View.VISIBLE);
            tvRecentLevel3Title.setVisibility(View.GONE);
        }

        // Must run after recentLevel3Fault and faultType are set, because initView reads both to
        // decide which filters to wire.
        initView();

        // vin must be set before the first request below, since every list request and the
        // navigation parameters use it.
        vin = getmIntent().getStringExtra("car_vin");
        faultAlarmAdapter = new FaultAlarmAdapter(getActivity());
        rvFaultAlarm.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFaultAlarm.setAdapter(faultAlarmAdapter);
        faultAlarmAdapter.setOnItemClickListener((data, pos) -> {
            // 1: show fault details
            if (1 == data.getOperate()) {
                showLoadingView();
                mPresenter.loadFaultDetails(data.getFaultCode());
            }
            // 2: navigate to the fault location
            if (2 == data.getOperate()) {
                // Only positive, non-null coordinates pass; zero, negative or missing values show
                // a toast and skip navigation.
                if (data.getLongitude() == null || data.getLongitude() <= 0) {
                    showToast("经纬度无效");
                    return;
                }
                if (data.getLatitude() == null || data.getLatitude() <= 0) {
                    showToast("经纬度无效");
                    return;
                }
                RouterUtils.navigation("/car/nav_find_car", getHashtable(data));
            }
        });

        // In recent mode the level is forced to 3 without touching the filter views. Otherwise
        // faultType 1 goes through switchLevel(3), which turns level 0 into 3, marks that filter
        // and refreshes.
        if (recentLevel3Fault) {
            faultLevel = 3;
            onRefresh();
        } else {
            if (faultType == 1) {
                switchLevel(3);
            } else {
                onRefresh();
            }
        }
    }

    @NonNull
    private Hashtable<String, Object> getHashtable(VehicleFaultBean data) {
        Hashtable<String, Object> h = new Hashtable<>();
        h.put("nav_find_car_mode", 1);
        // The vin is sent under the car_plate_no key.
        h.put("car_plate_no", vin);
        h.put("target_latitude", data.getLatitude());
        h.put("target_longitude", data.getLongitude());
        h.put("target_address", Objects.toString(data.getAddress(), ""));
        return h;
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        // Recent mode stops here, so the hidden filter views get no click listeners.
        if (recentLevel3Fault) return;

        tvLevelOne.setVisibility(faultType == 2 ? View.GONE : View.VISIBLE);
        tvLevelThree.setOnClickListener(view -> switchLevel(3));

        tvLevelTwo.setOnClickListener(view -> switchLevel(2));

        tvLevelOne.setOnClickListener(view -> switchLevel(1));

        tvStartTime.setOnClickListener(view -> openDataPicker(true));

        tvEndTime.setOnClickListener(view -> openDataPicker(false));

        tvSearch.setOnClickListener(view -> onRefresh());
    }

    @Override
    public Class<VehicleFaultAlarmPresenter> onCreatePresenter() {
        return VehicleFaultAlarmPresenter.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (witBottomMapDialog != null) {
            witBottomMapDialog.onDestroy();
        }
    }

    @Override
    public void onLoading() {
        // Requests the page that mPageNum currently holds; no page is skipped because the counter
        // only advances on a non-empty result.
        getFaultVehicleList();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (witBottomMapDialog != null && witBottomMapDialog.isShowing()) {
            witBottomMapDialog.onPause();
        }
    }

    @Override
    public void onRefresh() {
        // Does nothing until the views are bound.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Re-enables load-more, because an empty result from the previous query turned it off.
            refreshLayout.setLoadMoreEnable(true);
            getFaultVehicleList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (witBottomMapDialog != null && witBottomMapDialog.isShowing()) {
            witBottomMapDialog.onResume();
        }
    }

    private void getFaultVehicleList() {
        // Drops a second call while one is pending; onRefresh records its call in mRefreshPending
        // instead.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();

        // Level 0 means all levels and is sent as an empty string; for example, 2 is sent as "2".
        String level = faultLevel == 0 ? "" : faultLevel + "";
        if (faultType == 1) {
            mPresenter.loadVehicleFaults(vin, level, mPageNum, startTime, endTime);
        } else {
            mPresenter.loadVehicleFaultList(vin, level, mPageNum, startTime, endTime);
        }
    }

    private void showBottomMapDialog(Double lat, Double lng, String title) {

        if (lat == null || lat <= 0) {
            return;
        }
        if (lng == null || lng <= 0) {
            return;
        }
        witBottomMapDialog = new WitBottomMapDialog(getActivity());
        witBottomMapDialog.show();
        witBottomMapDialog.setTitle(title);
        witBottomMapDialog.setLocation(lng, lat);
        witBottomMapDialog.onResume();
    }

    /**
     * Tapping the already selected level clears the filter: with faultLevel 3, switchLevel(3) sets
     * it to 0, deselects all three views and reloads every level.
     */
    private void switchLevel(int level) {
        if (faultLevel == level) {
            faultLevel = 0;
        } else {
            faultLevel = level;
        }

        tvLevelThree.setSelected(faultLevel == 3);
        tvLevelTwo.setSelected(faultLevel == 2);
        tvLevelOne.setSelected(faultLevel == 1);
        onRefresh();
    }

    public void openDataPicker(boolean isStart) {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        // The selectable range runs from 180 days before the end of today (15,552,000,000 ms = 180
        // × 86,400,000) to the end of today.
        long endCurrent = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        Calendar mSpecialDate = Calendar.getInstance();
        // earliest selectable day: 180 days back
        long validEnd = endCurrent - 15552000000L;
        mSpecialDate.setTimeInMillis(validEnd);

        Calendar mMinDate = Calendar.getInstance();
        mMinDate.setTimeInMillis(endCurrent);

        // The picker opens on whichever bound is being edited.
        datePickerHelper.showSpecificDatePickerView(getActivity(), "", isStart ? startTime : endTime, mSpecialDate, mMinDate, new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                // the selected range may span at most 7 days
                if (isStart) {
                    // 604,800,000 ms is 7 × 86,400,000. The raw picked time is compared before it
                    // is snapped, so a start 8 days before endTime is rejected and neither bound
                    // changes.
                    if (endTime - date.getTime() > 604800000L) {
                        StateToast.show(getActivity(), "选择时间不能超过7天");
                        return;
                    }
                    // Only an accepted pick changes the bound and its label, then reloads page 1.
                    startTime = DateTimeUtils.getMillisOnZero(date.getTime());
                    tvStartTime.setText(DateTimeUtils.getDateByMillis(startTime, "yyyy-MM-dd"));
                    onRefresh();
                } else {
                    if (date.getTime() - startTime > 604800000L) {
                        StateToast.show(getActivity(), "选择时间不能超过7天");
                        return;
                    }
                    endTime = DateTimeUtils.getMillisOnEndByDay(date.getTime());
                    tvEndTime.setText(DateTimeUtils.getDateByMillis(endTime, "yyyy-MM-dd"));
                    onRefresh();
                }
            }
        });
    }

    /**
     * Shows fault details in a dialog; a null result is ignored.
     */
    public void setFaultDetails(FaultCodeBean data) {
        if (data == null) {
            return;
        }
        if (faultDetailsDialog == null) {
            // Created once and reused for later detail requests.
            faultDetailsDialog = new VehicleFaultDetailsDialog(getActivity(), null);
        }

        faultDetailsDialog.showFaultDetails(data);
    }

    public void setVehicleFaultDataList(List<VehicleFaultBean> faultList) {
        // The flag is cleared and both spinners stopped before anything else, so the pending
        // refresh below can pass the guard in getFaultVehicleList.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // The result belongs to an outdated query, so it is dropped and page 1 is requested again
        // with the current filters.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty or null page ends paging by disabling load-more. On page 1 it also clears the
        // old rows, so a query with no matches shows an empty list.
        if (faultList == null || faultList.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1){
                faultAlarmAdapter.clear();
            }
            return;
        }

        // Page 1 replaces the list; later pages are appended.
        if (mPageNum == 1) {
            faultAlarmAdapter.setData(faultList);
        } else {
            faultAlarmAdapter.appendList(faultList);
        }
        mPageNum++;
    }
}
