/*
 * Shows battery preheating plans as a paged list with pull-to-refresh and load-more, and opens the
 * details screen for a tapped plan. onComplete sets up the refresh layout and the adapter, then
 * calls onRefresh to load page 1. Refresh and load-more both go through getBatteryPreheatingList,
 * which uses isResRequest to allow only one request at a time. setBatteryPreheatingList takes each
 * result, clears the flag and advances mPageNum. Tapping an item that has a task status routes to
 * the details screen with the bean and mode 2 or 3.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.BatteryPreheatingBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.BatteryPreheatingListAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.BatteryPreheatingListPresenter;
import com.zaldevik.wit.iov.car.view.BaseVehicleMarkerView;

import tracker.PageTracker;

import java.util.Hashtable;
import java.util.List;

/**
 * 电池预热列表
 */
@SuppressLint("NonConstantResourceId")
public class BatteryPreheatingListView extends BaseIovView<BatteryPreheatingListPresenter> implements BaseVehicleMarkerView, PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_battery_preheating_list)
    RecyclerView rvBatteryPreheatingList;

    private BatteryPreheatingListAdapter listAdapter;

    /**
     * The 1-based page to request next. onRefresh resets it to 1, and it increases only after a
     * non-empty page arrives.
     */
    private int mPageNum;
    /**
     * True from the moment a request is sent until setBatteryPreheatingList runs. While it is
     * true, every refresh and load-more call is dropped.
     */
    private boolean isResRequest;

    @Override
    public Class<BatteryPreheatingListPresenter> onCreatePresenter() {
        return BatteryPreheatingListPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_battery_preheating_list;
    }

    @Override
    public void onComplete() {

        PageTracker.trackPage("电池预热");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        listAdapter = new BatteryPreheatingListAdapter(getActivity());
        rvBatteryPreheatingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBatteryPreheatingList.setAdapter(listAdapter);
        // Items without a task status are ignored. Status 2 opens details in mode 2, and any other
        // status opens mode 3, which hides both the save and cancel buttons.
        listAdapter.setOnItemClickListener((vehicBatteryPreheatingBean, position) -> {
            if (vehicBatteryPreheatingBean.getTaskStatus() == null) {
                return;
            }
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("battery_preheating_bean", vehicBatteryPreheatingBean);
            if (vehicBatteryPreheatingBean.getTaskStatus() == 2) {//正在预热
                params.put("battery_preheating_type", 2);
            } else {
                params.put("battery_preheating_type", 3);//预热完成
            }
            RouterUtils.navigation("/car/battery_preheating_details", params);
        });

        // At this point the layout is bound and no request is pending, so this always loads page
        // 1.
        onRefresh();
    }

    /**
     * Load-more callback from the refresh layout. It requests the current mPageNum, which already
     * points one past the last page received.
     */
    @Override
    public void onLoading() {
        getBatteryPreheatingList();
    }

    //获取电池预热列表
    private void getBatteryPreheatingList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadBatteryPreheatingList(mPageNum);
    }

    public void setBatteryPreheatingList(List<BatteryPreheatingBean> batteryPreheatingBeanList) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A null or empty page stops paging by disabling load-more. On page 1 it also empties the
        // list, for example when a refresh finds no plans.
        if ((batteryPreheatingBeanList == null || batteryPreheatingBeanList.isEmpty())) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                listAdapter.clear();
            }
            return;
        }

        // For example, page 1 replaces the list and mPageNum becomes 2; a non-empty page 2 is then
        // appended and mPageNum becomes 3.
        if (mPageNum == 1) {
            listAdapter.setData(batteryPreheatingBeanList);
        } else {
            listAdapter.appendList(batteryPreheatingBeanList);
        }
        mPageNum++;
    }

    @Override
    public void onRefresh() {
        // Does nothing before the layout is bound or while a request is pending. Otherwise it
        // restarts from page 1 and turns load-more back on.
        if (refreshLayout != null && !isResRequest) {
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getBatteryPreheatingList();
        }
    }
}
