/*
 * Shows a pull-to-refresh, paged list of fault vehicles and opens a processing screen for a tapped
 * item. onComplete reads the detail id and process type from the bundle, picks the fault status
 * sent with each request, and wires the refresh layout, the adapter and the item-click routing.
 * getFaultMarkVehicleList sends at most one request at a time, and setFaultMarkVehicleList
 * receives the result. setFaultMarkVehicleList either replaces or appends rows and advances the
 * page counter. A refresh asked for while a request is running is queued and replayed once the
 * result arrives.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.FaultProcessListAdapter;

import app.insider.presenter.FaultProcessListPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 * 描述: 故障处理列表
 */
@SuppressLint("NonConstantResourceId")
public class FaultProcessListView extends BaseIovView<FaultProcessListPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private FaultProcessListAdapter processListAdapter;
    /**
     * True from sending a request until setFaultMarkVehicleList gets its result; while it is set,
     * getFaultMarkVehicleList sends nothing.
     */
    private boolean isResRequest;
    /**
     * Set by onRefresh during a running request; setFaultMarkVehicleList drops that result and
     * starts a page-1 reload instead.
     */
    private boolean mRefreshPending;
    private String detailId;
    private int processType;
    private String faultStatus;
    /**
     * Page to request next; onRefresh resets it to 1, and it only grows after a non-empty page
     * arrives.
     */
    private int mPageNum;

    private void getFaultMarkVehicleList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadFaultVehicles(faultStatus,detailId, mPageNum);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_base_refresh_list;
    }

    @Override
    public void onComplete() {
        detailId = getmBundle().getString("pdi_detail_id");
        processType = getmBundle().getInt("fault_process_type");
        // A type of 1 selects the first status code; any other value selects the second, including
        // a missing key, for which getInt returns 0.
        if (processType == 1) {
            faultStatus = "22031001";
        } else {
            faultStatus = "22031002";
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        processListAdapter = new FaultProcessListAdapter(getActivity(), processType);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(processListAdapter);
        // The target screen gets the tapped fault's id and a fault type: 1 for process type 1,
        // otherwise 3.
        processListAdapter.setOnItemClickListener((item,position) -> {
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("pdi_fault_id", item.getFAULT_ID());
            if (processType == 1) {
                hashtable.put("pdi_fault_type", 1);
            } else {
                hashtable.put("pdi_fault_type", 3);
            }
            // 处理
            RouterUtils.navigation("/insider/insider_fault_mark_process", hashtable);
        });
    }

    @Override
    public Class<FaultProcessListPresenter> onCreatePresenter() {
        return FaultProcessListPresenter.class;
    }

    @Override
    public void onLoading() {
        getFaultMarkVehicleList();
    }

    @Override
    public void onRefresh() {
        // The bound view is null before binding and after unbind, so a refresh at those times does
        // nothing.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getFaultMarkVehicleList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list from page 1.
        onRefresh();
    }

    public void setFaultMarkVehicleList(List<FaultMarkVehicleDetailBean> list) {
        isResRequest = false;
        // Both indicators are stopped because the result may answer either a pull-to-refresh or a
        // load-more.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page turns load-more off and leaves the page number as it is; on page 1
        // it also clears the old rows.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                processListAdapter.clear();
            }
            return;
        }

        if (mPageNum == 1) {
            processListAdapter.setData(list);
        } else {
            processListAdapter.appendList(list);
        }
        // Example: a refresh sets the page to 1, and a non-empty result replaces the rows and
        // moves it to 2. Page 2 appends and moves it to 3. An empty page 3 turns load-more off and
        // leaves it at 3.
        mPageNum += 1;
    }
}
