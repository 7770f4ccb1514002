/*
 * Shows a paged list of driving-behaviour records for one day, filtered by vehicle, date and
 * behaviour type; tapping a row can load a radar chart for that vehicle. onComplete wires the
 * widgets and starts the vehicle list load and the first page, and results come back through
 * setVehicleSimpleList, setDrivingBehaviorList, showRadarMap and onError. Every filter change ends
 * in onRefresh, which resets to page 1. The isResRequest flag allows one list request at a time,
 * and mRefreshPending queues a single reload asked for while one is running, replayed when its
 * result or error arrives. The filter fields selectTime, selectCarVin and type are read each time
 * a request is built.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoSimpleBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorDetailBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.DrivingBehaviorAdapter;
import com.zaldevik.wit.iov.manager.widget.DrivingAnalysisDialog;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;

import app.presenter.DrivingBehaviorPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DrivingBehaviorView extends BaseIovView<DrivingBehaviorPresenter> implements PullRefreshLayout.OnRefreshListener {

    /**
     * The two values that changePopupWindowData switches on and stores in targetIndex.
     */
    public static final int INDEX_VEHICLE = 0;
    public static final int INDEX_TIME = 1;
    /**
     * The selected spinner position becomes type, so this array's order fixes the type codes sent
     * to the presenter; position 0 is the default.
     */
    private final String[] behaviorArray = {"全部驾驶行为", "急加速", "急刹车", "急转弯", "全油门", "大油门", "严重高速", "普通高速", "疲劳驾驶", "长时间刹车"};

    @BindView(R2.id.vw_list_mask)
    View vwListMask;
    @BindView(R2.id.cl_select)
    View clSelect;
    @BindView(R2.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R2.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_ranking_list)
    RecyclerView rvVehicleList;
    @BindView(R2.id.sp_type_select)
    Spinner spTypeSelect;

    private DrivingAnalysisDialog radarDialog;

    private DrivingBehaviorAdapter drivingBehaviorAdapter;
    private ScreenStatusPopupWindow screenStatusPopupWindow;
    private DatePickerHelper datePickerHelper;
    private List<VehicleInfoSimpleBean> vehicleList;
    /**
     * Milliseconds of the chosen day; only its yyyy-MM-dd form is sent. It starts at the same day
     * that openDataPicker uses as its upper limit.
     */
    private long selectTime;
    /**
     * Null until screenEnd first runs; an empty string when no vehicle is selected.
     */
    private String selectCarVin;
    private int targetIndex;
    /**
     * Popup entries are built in the same order as vehicleList, so screenEnd can use index i in
     * both lists.
     */
    private final ArrayList<ScreenStatusBean> vehicleArrayList = new ArrayList<>();
    // 分页
    private int mPageNum = 1;
    /**
     * True from sending a list request until setDrivingBehaviorList or onError runs; while it is
     * true, getDrivingBehaviorList sends nothing.
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh is called during a running request; cleared when that request finishes
     * and page 1 is reloaded.
     */
    private boolean mRefreshPending;
    private int type = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driving_behavior;
    }

    @Override
    public Class<DrivingBehaviorPresenter> onCreatePresenter() {
        return DrivingBehaviorPresenter.class;
    }

    @Override
    public void onLoading() {
        // Loads the current mPageNum with the current filters; it is ignored while a request is in
        // flight.
        getDrivingBehaviorList();
    }

    @Override
    public void onComplete() {
        selectTime = DateTimeUtils.getIntervalDayTime(-1);
        String timeText = "(" + DateTimeUtils.getDateTime(selectTime, "yyyy-MM-dd") + ")";
        tvSelectTime.setText(timeText);
        // The popup must exist before initPopupWindow and before setVehicleSimpleList calls
        // setStatusData on it.
        screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 1);
        initPopupWindow();
        tvSelectVehicle.setOnClickListener(v -> changePopupWindowData(INDEX_VEHICLE));
        drivingBehaviorAdapter = new DrivingBehaviorAdapter(getActivity());
        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setAdapter(drivingBehaviorAdapter);
        drivingBehaviorAdapter.setOnItemClickListener((data, pos) -> {
            // Only rows whose getOperate() is 0 start a radar load.
            if (data.getOperate() == 0) {
                showLoadingView();
                String dateTime = DateTimeUtils.getDateTime(selectTime, "yyyy-MM-dd");
                // The radar request uses the screen's current date and type, not values from the
                // row.
                mPresenter.loadRadarMap(data.getPlate(), data.getVin(), dateTime, type);
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        // 获取车辆数据
        mPresenter.loadVehicleList();
        // This first page goes out with selectCarVin still null. When the vehicle list arrives,
        // screenEnd refreshes again, and that refresh is queued if this one is still running.
        onRefresh();
        // Any onItemSelected call from the spinner also lands in onRefresh, so the in-flight guard
        // absorbs it.
        initSpinner();
    }

    public void onError(Throwable t) {
        // Clears the in-flight state and stops both indicators so the list can be pulled again; a
        // queued refresh is replayed.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    private void changePopupWindowData(int index) {
        if (screenStatusPopupWindow == null) {
            return;
        }
        // Tapping the vehicle selector while its popup is already showing does nothing.
        if (targetIndex == index && screenStatusPopupWindow.isShowing()) {
            return;
        }
        targetIndex = index;
        switch (index) {
            case INDEX_VEHICLE:
                screenStatusPopupWindow.showAsDropDown(clSelect);
                vwListMask.setVisibility(View.VISIBLE);
                break;
            case INDEX_TIME:
                // The vehicle popup is closed before the date picker opens.
                if (screenStatusPopupWindow.isShowing()) {
                    screenStatusPopupWindow.dismiss();
                }
                openDataPicker();
                break;
        }
    }

    private void initPopupWindow() {
        // Confirming in the popup hides it and the mask, then applies the selection through
        // screenEnd.
        screenStatusPopupWindow.setListener(() -> {
            screenStatusPopupWindow.dismiss();
            vwListMask.setVisibility(View.GONE);
            screenEnd();
        });
        // The mask is hidden on every dismissal, including ones that do not confirm.
        screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    public void openDataPicker() {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        // Computed each time the picker opens; a later date is rejected with a toast, and
        // selectTime stays unchanged.
        long yesterdayTime = DateTimeUtils.getIntervalDayTime(-1);
        datePickerHelper.showSpecificDatePickerView(getActivity(), "", selectTime, new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                if (date.getTime() > yesterdayTime) {
                    StateToast.show(getActivity(), "选择时间不能超过昨天");
                    return;
                }
                selectTime = date.getTime();
                String dateTime = "(" + DateTimeUtils.getDateTime(selectTime, "yyyy-MM-dd") + ")";
                tvSelectTime.setText(dateTime);
                vwListMask.setVisibility(View.GONE);
                onRefresh();
            }
        });
    }

    /**
     * Date selection goes through changePopupWindowData so that an open vehicle popup is dismissed
     * first.
     */
    public void doCalender() {
        changePopupWindowData(INDEX_TIME);
    }

    /**
     * 筛选结束
     */
    public void screenEnd() {
        // If more than one entry reports selected, the last one wins: with entries 1 and 3
        // selected, the plate and VIN of vehicleList entry 3 are kept.
        int selectIndex = -1;
        for (int i = 0; i < vehicleArrayList.size(); i++) {
            if (vehicleArrayList.get(i).isSelected()) {
                tvSelectVehicle.setText(vehicleList.get(i).getPlate());
                selectCarVin = vehicleList.get(i).getVin();
                selectIndex = i;
            }
        }
        // With no selection, the placeholder text is restored and the VIN is an empty string, not
        // null.
        if (selectIndex == -1) {
            tvSelectVehicle.setText("选择车辆");
            selectCarVin = "";
        }
        // Refreshes even when the selection has not changed.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Before binding or after unbinding, nothing happens and no reload is queued.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // Load-more is turned back on because an empty page turns it off.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getDrivingBehaviorList();
        }
    }

    /**
     * Shared by refresh and load-more. It sends mPageNum without changing it; the number only
     * advances when a non-empty page arrives.
     */
    private void getDrivingBehaviorList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        String dateTime = DateTimeUtils.getDateTime(selectTime, "yyyy-MM-dd");
        mPresenter.loadDrivingBehaviorList(mPageNum, dateTime, type, selectCarVin);
    }

    public void setDrivingBehaviorList(List<DrivingBehaviorInfoItemBean> list) {
        // The flag is cleared first so that the replayed onRefresh is not queued again.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // The result of a request that was overtaken by a refresh is discarded, and page 1 is
        // reloaded with the current filters.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page stops load-more; on page 1 it also empties the list, while on later
        // pages the rows already shown stay.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                drivingBehaviorAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1) {
            drivingBehaviorAdapter.setData(list);
        } else {
            drivingBehaviorAdapter.appendList(list);
        }
        // Example: page 1 arrives, setData runs and mPageNum becomes 2; the next load-more asks
        // for page 2 and appends it.
        mPageNum++;
    }

    public void setVehicleSimpleList(List<VehicleInfoSimpleBean> list) {
        // A null or empty list is ignored, so the earlier vehicles and popup entries remain.
        if (list == null || list.isEmpty()) {
            return;
        }
        vehicleList = list;
        for (VehicleInfoSimpleBean bean : vehicleList) {
            // The bean's own plate is rewritten from the plate and VIN, so later getPlate calls in
            // screenEnd show this form.
            String plate = VehicleUtils.getCarNumber(bean.getPlate(), bean.getVin());
            bean.setPlate(plate);
            ScreenStatusBean screenStatusBean = new ScreenStatusBean(bean.getPlate() + " " + bean.getVin(), false);
            screenStatusBean.setOther(bean.getVin());
            vehicleArrayList.add(screenStatusBean);
        }
        screenStatusPopupWindow.setStatusData(vehicleArrayList, true, 1);
        screenStatusPopupWindow.setLeftButtonVisible(true);
        // Applies the current selection, which is none for fresh entries, and starts a refresh.
        screenEnd();
    }

    private void initSpinner(){
        //将可选内容与ArrayAdapter连接起来
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner_simple_item, R.id.tv_spinner_item, behaviorArray);
        //设置下拉列表的风格
        spTypeSelect.setAdapter(adapter);
        spTypeSelect.setSelection(0);
        spTypeSelect.setPopupBackgroundResource(R.drawable.shape_com_white_round_8_bg);
        spTypeSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is used directly as the behaviour type code.
                type = i;
                onRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void showRadarMap(String carName, List<DrivingBehaviorDetailBean> detailBeanList){
        if (radarDialog == null) {
            // Created once and then reused for later charts.
            radarDialog = new DrivingAnalysisDialog(getActivity(), null);
        }
        radarDialog.showRadarData(carName + "驾驶行为详情", detailBeanList);
    }
}
