/*
 * Shows a paged, pull-to-refresh list of per-vehicle fault statistics, filtered by one vehicle, a
 * fault level and a date range chosen in two drop-down popups, plus a tip with the level-three
 * vehicle count. onComplete builds the popups and the list, then asks the presenter for the
 * vehicle list and for the count. A non-empty vehicle list fills the vehicle filter and starts the
 * first refresh. Each load reads the current filter selections, rewrites the three filter labels
 * and passes the page number to the presenter. The presenter answers through
 * setFaultStatisticsList or onError, which clear the in-flight flag that blocks overlapping loads
 * and run any refresh queued in the meantime.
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
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsItem;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoSimpleBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.FaultStatisticsAdapter;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.presenter.FaultStatisticsPresenter;

/**
 * Acts as its own refresh listener: onRefresh restarts at page 1, while onLoading keeps the
 * current page number and so fetches the next page.
 */
@SuppressLint("NonConstantResourceId")
public class FaultStatisticsView extends BaseIovView<FaultStatisticsPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.prl_pull_refresh_layout)
    protected PullRefreshLayout refreshLayout; // 下拉刷新布局

    @BindView(R2.id.vw_list_mask)
    View vwListMask; // 遮罩层

    @BindView(R2.id.cl_select)
    View clSelect;   // 点击的区域
    
    @BindView(R2.id.tv_select_vehicle)
    TextView tvSelectVehicle; // 选中的车辆

    @BindView(R2.id.tv_select_fault_level)
    TextView tvSelectFaultLevel; // 选中的故障等级

    @BindView(R2.id.tv_select_time)
    TextView tvSelectTime; // 选中的时间

    @BindView(R2.id.rv_vehicle_list)
    RecyclerView rvVehicleList; // 车辆列表

    @BindView(R2.id.tv_level_three_tip)
    TextView tvLevelThreeTip; // 三级报警车辆数提示

    // 当前请求的页
    private int mPageNum;

    private FaultStatisticsAdapter faultStatisticsAdapter; // 车辆列表Adapter

    private ScreenStatusPopupWindow screenStatusPopupWindow; // 车辆/故障等级筛选弹框

    private TrackTimePopupWindow trackTimePopupWindow; // 时间筛选弹框

    private boolean isResRequest; // true 正在请求中
    /**
     * Set when a refresh arrives while a load is in flight; the result or error handler consumes
     * it and reruns onRefresh, so the page-1 reload happens with the filters as they are now.
     */
    private boolean mRefreshPending;

    /**
     * Vehicle filter entries titled "plate VIN", with the VIN kept in other; filled by
     * setVehicleSimpleList and handed to the shared popup, whose selection flags
     * getFaultStatisticsList reads.
     */
    private final ArrayList<ScreenStatusBean> vehicleArrayList = new ArrayList<>();
    /**
     * Entry 0 means all levels; entry i above 0 is sent to the presenter as level i + 1.
     */
    private final ArrayList<ScreenStatusBean> faultLevelArrayList = new ArrayList<>();

    /**
     * Values of targetIndex and the cases of changePopupWindowData, one per filter label.
     */
    public static final int FAULT_STATISTICS_INDEX_VEHICLE = 0;
    public static final int FAULT_STATISTICS_INDEX_FAULT_LEVEL = 1;
    public static final int FAULT_STATISTICS_INDEX_TIME = 2;

    /**
     * Starts at 0, the vehicle index, until a filter label is tapped.
     */
    private int targetIndex; // 指示当前刚触发的是那个筛选按钮

    private int levelThreeFaultCount; // 三级报警车辆数

    /**
     * Empty when there is no intent; getStringExtra gives null when the extra is missing, and the
     * TextUtils.isEmpty checks treat both cases the same way.
     */
    private String intentCarVin; // 外部跳转指定的车辆

    //初始化数据
    private void initData() {
        //故障等级数据
        faultLevelArrayList.clear();
        String[] strings = {"全部", "二级", "三级"};
        for (String string : strings) {
            faultLevelArrayList.add(new ScreenStatusBean(string, false));
        }
        // The first entry is preselected, so an untouched filter sends no level.
        faultLevelArrayList.get(0).setSelected(true);
        tvSelectFaultLevel.setText("故障等级");

        // 当前选中时间
        String currentDate = DateTimeUtils.getDateTime(DateTimeUtils.getMillisOnZero(DateTimeUtils.getIntervalDayTime(-1)),
                "yyyy-MM-dd");
        // Yesterday's date at midnight; every load overwrites this label with the time popup's
        // start and end.
        tvSelectTime.setText(currentDate);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fault_statistics;
    }

    @Override
    public Class<FaultStatisticsPresenter> onCreatePresenter() {
        return FaultStatisticsPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("故障统计");
        intentCarVin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");
        // Both popups must exist before initData and initPopupWindow run, because the listeners
        // and the load path dereference them.
        screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 1);
        trackTimePopupWindow = new TrackTimePopupWindow(getActivity(), true);
        initData();
        initPopupWindow();
        tvSelectVehicle.setOnClickListener(view -> {
            changePopupWindowData(FAULT_STATISTICS_INDEX_VEHICLE);
        });
        tvSelectFaultLevel.setOnClickListener(view -> {
            changePopupWindowData(FAULT_STATISTICS_INDEX_FAULT_LEVEL);
        });
        tvSelectTime.setOnClickListener(view -> {
            changePopupWindowData(FAULT_STATISTICS_INDEX_TIME);
        });

        faultStatisticsAdapter = new FaultStatisticsAdapter(getActivity());
        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setAdapter(faultStatisticsAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        faultStatisticsAdapter.setOnItemClickListener((item, position) -> {
            LogUtils.d("item click: position=" + position + ", plateNo=" + (item != null ? item.getPlateNo() : "null")
                    + ", vin=" + (item != null ? item.getVin() : "null")
                    + ", faultList=" + (item != null ? item.getFaultList() : "null")
                    + ", faultList size=" + (item != null && item.getFaultList() != null ? item.getFaultList().size() : "null"));
            // Hashtable rejects null values, so this needs the adapter to pass a non-null item.
            Hashtable<String, Object> objectHashtable = new Hashtable<>();
            objectHashtable.put("fault_statistics_detail", item);
            RouterUtils.navigation("/manager/fault_statistics_detail", objectHashtable);
        });
        showLoadingView();
        // No list load is started here; setVehicleSimpleList calls onRefresh only when the vehicle
        // list is non-empty.
        mPresenter.loadVehicleSimpleList();
        mPresenter.loadFaultVinCount();
    }

    @Override
    public void onLoading() {
        LogUtils.d("FaultStatisticsView onLoading");
        getFaultStatisticsList();
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // A previous empty page turned load-more off, so a refresh turns it back on along with
            // the page reset.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getFaultStatisticsList();
            // 刷新的时候也刷新三级报警车辆数
            mPresenter.loadFaultVinCount();
        }
    }

    // 改变弹框的数据和显示
    private void changePopupWindowData(int currentIndex) {
        if (null == screenStatusPopupWindow) {
            return;
        }
        // Tapping the label whose popup is already open does nothing; the time label never stops
        // here, because its popup is a different window.
        if (targetIndex == currentIndex && screenStatusPopupWindow.isShowing()) {
            return;
        }
        targetIndex = currentIndex;
        switch (currentIndex) {
            case FAULT_STATISTICS_INDEX_FAULT_LEVEL:
                if (trackTimePopupWindow.isShowing()) {
                    trackTimePopupWindow.dismiss();
                }
                if (screenStatusPopupWindow.isShowing()) {
                    screenStatusPopupWindow.dismiss();
                }
                // The vehicle and level filters share one popup, so it is closed before its data
                // is swapped and it is shown again.
                screenStatusPopupWindow.setStatusData(faultLevelArrayList, true, 4);
                screenStatusPopupWindow.setLeftButtonVisible(false);
                screenStatusPopupWindow.setSearchVisible(false);
                screenStatusPopupWindow.showAsDropDown(clSelect);
                break;
            case FAULT_STATISTICS_INDEX_TIME:
                if (screenStatusPopupWindow.isShowing()) {
                    screenStatusPopupWindow.dismiss();
                }
                trackTimePopupWindow.showAsDropDown(clSelect);
                break;
            case FAULT_STATISTICS_INDEX_VEHICLE:
                //让时间弹框先消失
                if (trackTimePopupWindow.isShowing()) {
                    trackTimePopupWindow.dismiss();
                }
                screenStatusPopupWindow.setStatusData(vehicleArrayList, true, 1);
                screenStatusPopupWindow.setLeftButtonVisible(false);
                screenStatusPopupWindow.setSearchVisible(true);
                screenStatusPopupWindow.showAsDropDown(clSelect);
                break;
            default:
                // An unknown index returns before the mask is shown.
                return;
        }
        // Hidden again by the dismiss listeners set in initPopupWindow.
        vwListMask.setVisibility(View.VISIBLE);
    }

    // 把第三级故障数量以提示的形式显示
    private void countFaultVehicleByLevel(List<FaultStatisticsItem> list) {
        // The tip shows the count last stored by setFaultVinCount; the list does not change it.
        String reportTip = "三级报警车辆数：" + levelThreeFaultCount;
        tvLevelThreeTip.setText(reportTip);
    }

    /**
     * 获取故障统计数据
     */
    private void getFaultStatisticsList() {
        // Cleared only by setFaultStatisticsList or onError. Until one of them is called, every
        // later load is ignored and a refresh waits.
        if (isResRequest) {
            //防止上一次请求未结束，再次发送请求
            return;
        }
        // Set before any work so that a second trigger during this call or while awaiting the
        // presenter returns at the guard above.
        isResRequest = true;
        String vehicleView = ""; // 车辆vin
        String vehicleName = ""; // 车辆名称
        // The first selected entry wins; the label shows the first space-separated token of its
        // title, which is the plate.
        for (int i = 0; i < vehicleArrayList.size(); i++) {
            ScreenStatusBean hashtable = vehicleArrayList.get(i);
            boolean isSelected = hashtable.isSelected();
            if (isSelected) {
                vehicleView = (String) vehicleArrayList.get(i).getOther();
                vehicleName = vehicleArrayList.get(i).getTitle().split(" ")[0];
                break;
            }
        }
        List<String> vinList = new ArrayList<>();
        // With no vehicle selected, an empty VIN list is sent.
        if (!TextUtils.isEmpty(vehicleView)) {
            vinList.add(vehicleView);
        }
        if (TextUtils.isEmpty(vehicleView)) {
            tvSelectVehicle.setText("选择车辆");
        } else {
            tvSelectVehicle.setText(vehicleName);
        }
        int currentFaultLevel = 0; // 中选中的故障等级
        for (int i = 0; i < faultLevelArrayList.size(); i++) {
            boolean isSelected = faultLevelArrayList.get(i).isSelected();
            if (isSelected) {
                currentFaultLevel = i;
                break;
            }
        }
        tvSelectFaultLevel.setText(currentFaultLevel == 0 ? "故障等级" : faultLevelArrayList.get(currentFaultLevel).getTitle());
        // Example: "三级" at index 2 gives "3"; "全部" at index 0 leaves null.
        String selectFaultLevel = null; // 选中的故障等级为0：故障等级，要设置为null
        if (currentFaultLevel > 0) {
            selectFaultLevel = String.valueOf(currentFaultLevel + 1);
        }
        // 日期
        String startDateString = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "MM-dd");
        String endDateString = DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "MM-dd");
        // The same day for start and end gives one date; two different days give "start - end",
        // both in MM-dd.
        if (!startDateString.equals(endDateString)) {
            startDateString = startDateString + " - " + endDateString;
        }
        tvSelectTime.setText(startDateString);

        showLoadingView();
        long startTime = trackTimePopupWindow.getStartTime(); // 临时变量获取开始时间
        long endTime = trackTimePopupWindow.getEndTime();     // 临时变量获取结束时间
        // Page 1 after a refresh; after each non-empty page setFaultStatisticsList raises
        // mPageNum, so the next load asks for the following page.
        mPresenter.loadFaultStatistics(mPageNum, vinList, startTime, endTime, selectFaultLevel);
    }

    // 筛选弹框监听
    private void initPopupWindow() {
        // Confirming a filter closes it and refreshes from page 1, so getFaultStatisticsList picks
        // up the new selection.
        screenStatusPopupWindow.setListener(() -> {
            screenStatusPopupWindow.dismiss();
            vwListMask.setVisibility(View.GONE);
            onRefresh();
        });

        // 弹框消失时隐藏遮罩层
        screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));

        // 时间筛选弹框点击
        trackTimePopupWindow.setConfirmClickListener(view -> {
            trackTimePopupWindow.dismiss();
            vwListMask.setVisibility(View.GONE);
            onRefresh();
        });

        // 弹框消失时隐藏遮罩层
        trackTimePopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    public void setVehicleSimpleList(List<VehicleInfoSimpleBean> list) {
        if (list != null && !list.isEmpty()) {
            for (VehicleInfoSimpleBean bean : list) {
                // An entry is preselected when its VIN equals the VIN passed in the intent.
                boolean selected = !TextUtils.isEmpty(intentCarVin) && intentCarVin.equals(bean.getVin());
                bean.setPlate(VehicleUtils.getCarNumber(bean.getPlate(), bean.getVin()));
                ScreenStatusBean screenStatusBean = new ScreenStatusBean(bean.getPlate() + " " + bean.getVin(), selected);
                screenStatusBean.setOther(bean.getVin());
                vehicleArrayList.add(screenStatusBean);
            }
            if (!TextUtils.isEmpty(intentCarVin)) {
                for (int i = 0; i < vehicleArrayList.size(); i++) {
                    if (vehicleArrayList.get(i).getTitle().contains(intentCarVin)) {
                        vehicleArrayList.get(i).setSelected(true);
                        break;
                    }
                }
            }
            // Loads the popup with the vehicles up front, before the vehicle label is first
            // tapped.
            screenStatusPopupWindow.setStatusData(vehicleArrayList, true, 1);
            screenStatusPopupWindow.setLeftButtonVisible(false);
            // Starts the first statistics load, now that the vehicle filter holds its entries.
            onRefresh();
        }
    }

    public void setFaultVinCount(int count) {
        // Stored so that countFaultVehicleByLevel can redraw the same tip after later list loads.
        this.levelThreeFaultCount = count;
        String reportTip = "三级报警车辆数：" + count;
        tvLevelThreeTip.setText(reportTip);
    }

    public void setFaultStatisticsList(List<FaultStatisticsItem> list) {
        LogUtils.d("setFaultStatisticsList: list size=" + (list != null ? list.size() : "null"));
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh came in during this request, so this result is dropped and page 1 is requested
        // again instead.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty page ends paging; on page 1 it also clears the rows of the previous filter.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                faultStatisticsAdapter.clear();
                countFaultVehicleByLevel(list);
            }
        } else {
            if (mPageNum == 1) {
                faultStatisticsAdapter.setData(list);
                countFaultVehicleByLevel(list);
                LogUtils.d("countFaultVehicleByLevel called with size=" + list.size());
            } else {
                faultStatisticsAdapter.appendList(list);
            }
            // Only non-empty pages advance: a refresh gives page 1, it succeeds, mPageNum becomes
            // 2, and load-more then asks for page 2.
            mPageNum++;
        }
    }

    public void onError(Throwable e) {
        // Clears the guard so that later loads are not blocked after a failure; mPageNum is
        // unchanged, so the next load retries the same page.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }
}
