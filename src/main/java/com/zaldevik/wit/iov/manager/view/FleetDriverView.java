/*
 * Lists a fleet's drivers, or only one group's drivers when a group id is given, in pages with
 * pull-to-refresh and load-more. onRefresh resets to page 1 and onLoading asks for the next page.
 * Both go through getFleetDriverList, which uses isResRequest so that only one request runs at a
 * time. setFleetDriverList and onError end that request and replay any refresh that arrived
 * meanwhile. Tapping a row opens the driver's details or the dialer, depending on the row's
 * operate value.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetDriverItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.FleetDriverAdapter;

import app.presenter.FleetDriverPresenter;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class FleetDriverView extends BaseIovView<FleetDriverPresenter> implements PullRefreshLayout.OnRefreshListener {
    @BindView(5703)
    RecyclerView rvFleetDriverList;
    @BindView(5603)
    PullRefreshLayout refreshLayout;

    private FleetDriverAdapter fleetDriverAdapter;
    /**
     * The next page to request, starting at 1; it advances only after a non-empty page is shown.
     */
    private int mPageNum;

    private String fleetId;

    private String groupId;
    /**
     * True from the moment a page request is sent until setFleetDriverList or onError runs; it
     * blocks a second request in between.
     */
    private boolean isResRequest;
    /**
     * Set when a refresh arrives during a running request, so the refresh is replayed once that
     * request ends.
     */
    private boolean mRefreshPending;

    public void getFleetDriverList() {
        // A load that starts while a request is running is dropped, not queued; only a refresh is
        // remembered, through mRefreshPending.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        // An empty or missing group id loads the whole fleet; otherwise only that group's drivers
        // are loaded.
        if (TextUtils.isEmpty(groupId)) {
            mPresenter.loadFleetDrivers(mPageNum, fleetId);
        } else {
            mPresenter.loadFleetDriversOfGroup(mPageNum, fleetId, groupId);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fleet_driver;
    }

    @Override
    public void onComplete() {
        // Without a bundle both ids stay null, and the whole-fleet branch is requested with a null
        // fleet id.
        if (getmBundle() != null) {
            fleetId = getmBundle().getString("fleet_id");
            groupId = getmBundle().getString("fleet_group_id");
        }
        fleetDriverAdapter = new FleetDriverAdapter(getActivity());
        rvFleetDriverList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFleetDriverList.setAdapter(fleetDriverAdapter); // 这里显示数据
        fleetDriverAdapter.setOnItemClickListener((itemData, position) -> {
            // Operate 0 routes to the details screen with the driver id under "fleet_driver_id",
            // the key FleetDriverDetailsView reads. Operate 1 opens the dialer when a phone number
            // is set. Any other value does nothing.
            switch (itemData.getOperate()) {
                case 0:
                    Hashtable<String, Object> bundle = new Hashtable<>();
                    bundle.put("fleet_driver_id" , itemData.getId());
                    RouterUtils.navigation("/manager/fleet_driver_details", bundle);
                    break;
                case 1:
                    if (!TextUtils.isEmpty(itemData.getDriverPhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + itemData.getDriverPhone()));
                        getActivity().startActivity(intent);
                    }
                    break;
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        // Requests the first page as soon as the list and the refresh layout are set up.
        onRefresh();
    }

    @Override
    public Class<FleetDriverPresenter> onCreatePresenter() {
        return FleetDriverPresenter.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取数据失败
     */
    public void onError(Throwable throwable) {
        // Ends the request the same way setFleetDriverList does, but keeps the rows and the page
        // number, so the next load-more asks for the same page again.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void onLoading() {
        getFleetDriverList();
    }

    /**
     * 刷新数据
     * OnRefreshListener
     */
    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and re-enables load-more, which an earlier empty
        // page may have turned off. While a page request is still out, it waits for that answer.
        if (refreshLayout != null) {
            if (isResRequest) {
                // A request is still running: reload page 1 once its result arrives.
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getFleetDriverList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setFleetDriverList(List<FleetDriverItemBean> dataList) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page turns load-more off. On page 1 it also empties the adapter, so a
        // refresh that returns nothing removes the old rows.
        if (dataList == null || dataList.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                fleetDriverAdapter.clear();
            }
        } else {
            // After a refresh mPageNum is 1, so the first page replaces the rows and mPageNum
            // becomes 2; the next load-more then requests page 2 and appends it.
            if (mPageNum == 1) {
                fleetDriverAdapter.setData(dataList);
            } else {
                fleetDriverAdapter.appendList(dataList);
            }
            mPageNum++;
        }
    }
}
