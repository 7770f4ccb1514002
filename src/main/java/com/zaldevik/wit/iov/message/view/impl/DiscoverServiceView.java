/*
 * Shows a paged list of service items fetched through the presenter, with pull-to-refresh and
 * load-more. onComplete reads the document type, wires the list and calls onRefresh for page 1.
 * getServiceList sends the current page and type, and the presenter answers through setServiceList
 * or onRequestError. mIsResRequest allows one request at a time, and a refresh asked for during
 * one is queued in mRefreshPending and run after the answer.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.DiscoverServiceItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.DiscoverServiceItemAdapter;
import com.zaldevik.wit.iov.message.view.ServiceListView;

import tracker.PageTracker;

import app.message.presenter.DiscoverServicePresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DiscoverServiceView extends BaseIovView<DiscoverServicePresenter>
        implements ServiceListView, PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_discover_news_list)
    RecyclerView mRvServiceList;

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;

    /**
     * Next page to request: onRefresh resets it to 1 and each successful result adds one, so after
     * pages 1 and 2 load it is 3. An error leaves it unchanged, so the next load-more retries the
     * same page.
     */
    private int mPageNum;

    /**
     * True from sending a request until setServiceList or onRequestError calls endRefresh.
     */
    private boolean mIsResRequest;

    private boolean mRefreshPending;

    private DiscoverServiceItemAdapter mServiceItemAdapter;

    private int type;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_service_view;
    }

    @Override
    public void onComplete() {
        // A missing extra falls back to 2, and the stored value is sent with every page request.
        int intExtra = getmIntent().getIntExtra("service_doc_type", 2);
        this.type = intExtra;
        // The tracked page title depends on the document type
        if (2 == intExtra) {
            PageTracker.trackPage("\u4f7f\u7528\u8bf4\u660e");
        } else if (1 == type) {
            PageTracker.trackPage("\u670d\u52a1\u624b\u518c");
        } else {
            PageTracker.trackPage("\u653f\u7b56\u670d\u52a1");
        }
        mServiceItemAdapter = new DiscoverServiceItemAdapter(getActivity());
        mRvServiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvServiceList.setAdapter(mServiceItemAdapter);
        mRefreshLayout.setOnRefreshListener(this);

        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
        // Requests page 1 as soon as the list and listeners are set up.
        onRefresh();
    }

    @Override
    public Class<DiscoverServicePresenter> onCreatePresenter() {
        return DiscoverServicePresenter.class;
    }

    @Override
    public void setServiceList(List<DiscoverServiceItemBean> serviceItemBeanList) {
        endRefresh();
        // An empty or null page is taken as the end of the list, so load-more stays off until the
        // next refresh turns it back on.
        if (serviceItemBeanList == null || serviceItemBeanList.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }
        // Page 1 replaces the adapter's data and later pages are appended; the counter still
        // advances after an empty page.
        if (mPageNum == 1) {
            mServiceItemAdapter.setData(serviceItemBeanList);
        } else {
            mServiceItemAdapter.appendList(serviceItemBeanList);
        }
        mPageNum++;
        // Runs only after endRefresh has cleared mIsResRequest; in the other order onRefresh would
        // just set the pending flag again and the queued refresh would be lost.
        runPendingRefresh();
    }

    @Override
    public void onRequestError(String errorMessage) {
        endRefresh();
        runPendingRefresh();
    }

    private void runPendingRefresh() {
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    private void endRefresh() {
        mIsResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Skips the refresh when the layout field is not bound.
        if (mRefreshLayout != null) {
            // A request is already in flight: page 1 is reloaded once its result arrives.
            if (mIsResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            mRefreshLayout.setLoadMoreEnable(true);
            getServiceList();
        }
    }

    @Override
    public void onLoading() {
        // Continues from the current mPageNum without resetting it, and does nothing while a
        // request is in flight.
        getServiceList();
    }

    private void getServiceList() {
        // Drops the call rather than queueing it, unlike onRefresh.
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;
        mPresenter.onPairChanged(mPageNum, type);
    }
}
