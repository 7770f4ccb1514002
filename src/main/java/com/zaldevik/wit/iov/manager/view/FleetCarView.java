/*
 * Shows a paged, pull-to-refresh list of the cars in one fleet, optionally narrowed to one vehicle
 * group, both read from the bundle. onComplete sets up the list and starts the first refresh.
 * getFleetCarList sends the presenter the current page and ids, while a flag blocks overlapping
 * requests. setFleetCarList or onError clears that flag and runs any refresh that arrived during
 * the request.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetCarItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.FleetCarAdapter;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

import java.util.List;

import app.presenter.FleetCarPresenter;

@SuppressLint("NonConstantResourceId")
public class FleetCarView extends BaseIovView<FleetCarPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.rv_fleet_car_list)
    RecyclerView rvFleetCarList; // 车队中车辆列表

    @BindView(R2.id.vw_vehicle_simple_info)
    VehicleSimpleInfoView vwVehicleSimpleInfo; // 车辆基本信息

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout; // 下拉刷新布局

    // 当前请求的页
    private int mPageNum;

    private FleetCarAdapter fleetCarAdapter; // 车队中车辆列表adpter

    private boolean isResRequest; // true 正在请求中
    private boolean mRefreshPending;
    
    /**
     * Read once from the bundle and passed to the presenter on each load; it stays null when there
     * is no bundle.
     */
    private String fleetId;
    
    private String groupId; // 车辆分组id

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fleet_car;
    }

    @Override
    public Class<FleetCarPresenter> onCreatePresenter() {
        return FleetCarPresenter.class;
    }

    @Override
    public void onComplete() {
        if (getmBundle() != null) {
            fleetId = getmBundle().getString("fleet_id");
            groupId = getmBundle().getString("fleet_group_id");
        }

        fleetCarAdapter = new FleetCarAdapter(getActivity());
        rvFleetCarList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFleetCarList.setAdapter(fleetCarAdapter);
        fleetCarAdapter.setOnItemClickListener((item, position) -> {});
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        // Sets up the first page-1 load.
        onRefresh();
    }

    @Override
    public void onLoading() {
        getFleetCarList();
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            // Same queueing as the statistics view: the refresh waits and runs when the current
            // request finishes.
            if (isResRequest) {
                // A request is still running: reload page 1 once its result arrives.
                mRefreshPending = true;
                return;
            }
            // Restarts paging and turns load-more back on, because an earlier empty page may have
            // disabled it.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getFleetCarList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 获取车辆列表
    public void getFleetCarList() {
        if (isResRequest) {
            //防止上一次请求未结束，再次发送请求
            return;
        }
        // Cleared only by setFleetCarList or onError; until then every later load is ignored and
        // refreshes wait.
        isResRequest = true;
        showLoadingView();
        // With no group id, whether null or empty, the whole fleet is requested; otherwise only
        // that group is.
        if (TextUtils.isEmpty(groupId)) {
            mPresenter.loadFleetCars(mPageNum, fleetId);
        } else {
            mPresenter.loadFleetCarsByGroup(mPageNum, fleetId, groupId);
        }
    }
    
    public void setFleetCarList(List<FleetCarItemBean> list) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // The finished request was started before the queued refresh, so its rows are dropped and
        // page 1 is requested again.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty page disables load-more; on page 1 it also clears the rows shown earlier.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                fleetCarAdapter.clear();
            }
        } else {
            if (mPageNum == 1) {
                fleetCarAdapter.setData(list);
            } else {
                fleetCarAdapter.appendList(list);
            }
            // Raised only for non-empty pages, so after page 1 succeeds the next load-more asks
            // for page 2.
            mPageNum++;
        }
    }

    public void onError(Throwable e) {
        // Releases the guard after a failure; the page number stays, so the next load retries the
        // same page.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
