/*
 * Shows PDI check orders for one check node as a paged list with pull-to-refresh and load-more. A
 * refresh resets to page 1 and a load-more asks for the current page. Only one presenter request
 * runs at a time, guarded by isResRequest. A refresh that arrives during a request is deferred
 * through mRefreshPending. setCheckOrderList receives each page, then replaces or appends rows and
 * advances the page counter.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.PDICheckListAdapter;

import app.insider.presenter.PdiCheckListPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PDICheckListView extends BaseIovView<PdiCheckListPresenter> implements PullRefreshLayout.OnRefreshListener {
    @BindView(R2.id.refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds the next page to request. onRefresh sets it to 1, and each non-empty result adds one.
     */
    private int mPageNum;

    private PDICheckListAdapter adapter;
    /**
     * True from sending a request until setCheckOrderList runs. While it is set, further loads are
     * dropped.
     */
    private boolean isResRequest;
    /**
     * Set when a refresh hits a running request. The next result is then thrown away and page 1 is
     * reloaded.
     */
    private boolean mRefreshPending;
    private String checkNode = "hw";

    @Override
    public int getLayoutResId() {
        return R.layout.view_base_refresh_list;
    }

    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            checkNode = getmIntent().getStringExtra("pdi_check_node");
        }
        adapter = new PDICheckListAdapter(getActivity(), checkNode);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        // Item clicks are ignored
        adapter.setOnItemClickListener((data, position) -> {
        });
        refreshLayout.setOnRefreshListener(this);
        // Refresh and load-more start enabled. Load-more is turned off after an empty page and
        // turned back on by each refresh.
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
    }

    @Override
    public Class<PdiCheckListPresenter> onCreatePresenter() {
        return PdiCheckListPresenter.class;
    }

    @Override
    public void onLoading() {
        // A load-more request asks for whatever page mPageNum currently holds.
        getCheckOrderList();
    }

    @Override
    public void onRefresh() {
        // Nothing loads while the refresh layout is unbound. Because onResume calls this,
        // returning to the screen always reloads page 1.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getCheckOrderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    public void getCheckOrderList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadCheckOrders(mPageNum, checkNode);
    }

    public void setCheckOrderList(List<PdiCheckOrderBean> itemList) {
        isResRequest = false;
        // Both the refresh and load-more animations are stopped whichever one started the request.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // The deferred refresh discards this result, because it may belong to an older page, and
        // restarts from page 1.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty page ends load-more. Only an empty first page also clears the rows already
        // shown.
        if (itemList == null || itemList.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                adapter.clear();
            }
            return;
        }
        // Page 1 replaces the rows and later pages append. For example, after a refresh page 1 is
        // set and mPageNum becomes 2, so the next load-more requests page 2 and appends it.
        if (mPageNum == 1) {
            adapter.setData(itemList);
        } else {
            adapter.appendList(itemList);
        }
        mPageNum++;
    }
}
