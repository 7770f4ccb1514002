/*
 * Shows a vehicle's charging records page by page for a chosen time range, with pull to refresh
 * and load more. onComplete sets the default range and issues the first refresh; refreshes and
 * loads call getChargingRecordList, and the presenter returns each page through setChargingRecord.
 * isResRequest lets only one request run at a time, and isRefreshPending holds a refresh that
 * arrives meanwhile until the running request returns. pageNum moves forward only when a page
 * comes back non-empty.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.ChargingRecordBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.CarChargingRecordAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.CarChargingRecordPresenter;
import com.zaldevik.wit.iov.car.view.ChargingRecordView;
import com.zaldevik.wit.iov.car.widget.HistoryTimePopup;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CarChargingRecordView extends BaseIovView<CarChargingRecordPresenter> implements ChargingRecordView, PullRefreshLayout.OnRefreshListener {

    @BindView(6462)
    View vwPopupShow;
    @BindView(5506)
    PullRefreshLayout refreshLayout;     // 刷新控件
    @BindView(5584)
    RecyclerView rvChargingRecord;   // 充电记录列表

    private CarChargingRecordAdapter recordAdapter;

    //车辆vin
    private String vin;
    //页码
    private int pageNum = 1;
    //开始时间
    private long startTime;
    //结束时间
    private long endTime;
    //是否正在请求数据
    private boolean isResRequest;
    //请求进行中时收到的刷新，待当前请求返回后执行
    private boolean isRefreshPending;

    //时间选择弹框
    private HistoryTimePopup historyTimePopup;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_charging_record;
    }

    @Override
    public void onComplete() {
        // Read from the launching intent; the same value goes with every request.
        vin = getmIntent().getStringExtra("car_vin");
        //默认结束时间为当天结束时刻
        endTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        //默认开始时间为3天前的零点
        startTime = DateTimeUtils.getMillisOnZero(DateTimeUtils.getIntervalDayTime(-3));
        refreshLayout.setOnRefreshListener(this);    // 设置刷新的监听
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        recordAdapter = new CarChargingRecordAdapter(getActivity());
        rvChargingRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChargingRecord.setAdapter(recordAdapter);
        // Runs the first request for page 1 with the default range.
        onRefresh();
    }

    @Override
    public Class<CarChargingRecordPresenter> onCreatePresenter() {
        return CarChargingRecordPresenter.class;
    }

    @Override
    public void onLoading() {
        getChargingRecordList();
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives while a request is in flight runs once that request returns.
        if (isResRequest) {
            isRefreshPending = true;
            return;
        }
        // The page resets only here, so the next result replaces the list instead of appending.
        pageNum = 1;
        refreshLayout.setLoadMoreEnable(true);
        getChargingRecordList();
    }

    @Override
    public void setChargingRecord(List<ChargingRecordBean> list) {
        // Clears isResRequest first, so the onRefresh below can start a new request.
        endRefresh();
        // A refresh was asked for meanwhile, so this result is stale and is replaced by page 1.
        if (isRefreshPending) {
            isRefreshPending = false;
            onRefresh();
            return;
        }
        if (list != null && !list.isEmpty()) {
            // E.g. page 1 with ten rows replaces the list and pageNum becomes 2; page 2 with rows
            // appends them and pageNum becomes 3.
            if (pageNum == 1) {
                recordAdapter.setData(list);
            } else {
                recordAdapter.appendList(list);
            }
            pageNum++;
        } else {
            // An empty or null page stops load more, and pageNum stays put; on page 1 the list is
            // also emptied.
            refreshLayout.setLoadMoreEnable(false);
            if (pageNum == 1) {
                recordAdapter.clear();
            }
        }
    }

    private void getChargingRecordList() {
        if (isResRequest) {
            return;
        }
        // Set before the presenter call, and cleared only by endRefresh.
        isResRequest = true;
        showLoadingView();
        mPresenter.loadChargingRecords(pageNum, vin, startTime, endTime);
    }

    public void endRefresh() {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
    }

    /**
     * 选择时间段
     */
    public void showTimeSelectedPopup() {
        // The popup is built once; its starting selection is the range in force at that moment.
        if (historyTimePopup == null) {
            historyTimePopup = new HistoryTimePopup(getActivity());
            // A new range always restarts from page 1, or waits for the running request to finish.
            historyTimePopup.setCallback((start, end) -> {
                startTime = start.getTime();
                endTime = end.getTime();
                onRefresh();
            });
            historyTimePopup.setSelectedTimes(startTime, endTime);
        }
        historyTimePopup.show(vwPopupShow);
    }
}
