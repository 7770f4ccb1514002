/*
 * Shows a paged, pull-to-refresh list of authorization history for the vehicle whose VIN comes in
 * the launching intent. onComplete sets up the list and refresh layout, then triggers the first
 * load. The onRefresh and onLoading callbacks both go through getHistoryList, which asks the
 * presenter for page mPageNum. The presenter answers through setDatas, which either replaces the
 * rows (page 1) or appends them and then advances the page. isResRequest keeps one request in
 * flight at a time, and mRefreshPending defers a refresh that arrives during one.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.recycler.decoration.SpaceItemDecoration;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.AuthCarHistoryAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.AuthCarHistoryPresenter;
import com.zaldevik.wit.iov.car.view.CarAuthDataView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AuthCarHistoryView extends BaseIovView<AuthCarHistoryPresenter>
        implements CarAuthDataView, PullRefreshLayout.OnRefreshListener {

    private String mVin;

    @BindView(R2.id.rv_content_list)
    RecyclerView mRvContentList;

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;

    /**
     * Set when a request is sent and cleared only in setDatas.
     */
    private boolean isResRequest;
    /**
     * Records a refresh asked for while a request was in flight; setDatas honours it instead of
     * showing that result.
     */
    private boolean mRefreshPending;
    /**
     * Next page to request, reset to 1 on refresh and advanced after each delivered page.
     */
    private int mPageNum;

    AuthCarHistoryAdapter mHistoryAdapter;

    /**
     * If a request is already in flight, the call is dropped.
     */
    private void getHistoryList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        mPresenter.loadAuthHistory(mVin, mPageNum);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_car_history;
    }

    @Override
    public void onComplete() {
        // If the extra is absent, mVin is null and is passed to the presenter unchanged.
        mVin = getmIntent().getStringExtra("car_vin");
        mHistoryAdapter = new AuthCarHistoryAdapter(getActivity());
        mRvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContentList.addItemDecoration(
                new SpaceItemDecoration(DensityUtils.dip2px(getActivity(), 10f)));
        mRvContentList.setAdapter(mHistoryAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
        // The first load uses the refresh path, so it requests page 1.
        onRefresh();
    }

    @Override
    public Class<AuthCarHistoryPresenter> onCreatePresenter() {
        return AuthCarHistoryPresenter.class;
    }

    @Override
    public void onLoading() {
        // Requests mPageNum, which setDatas has already moved past the last page shown.
        getHistoryList();
    }

    @Override
    public void onRefresh() {
        if (mRefreshLayout != null) {
            // Re-enabled because an earlier empty page may have turned load-more off.
            mRefreshLayout.setLoadMoreEnable(true);
            // A page request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            getHistoryList();
        }
    }

    @Override
    public void setDatas(List<CarAuthEntity> data) {
        // Cleared first so that getHistoryList below is allowed to send.
        isResRequest = false;
        // Example: page 3 is loading and the user pulls down. When page 3 arrives here it is
        // discarded and page 1 is requested, and refreshComplete waits for that result.
        if (mRefreshPending) {
            mRefreshPending = false;
            mRefreshLayout.loadMoreComplete();
            mPageNum = 1;
            getHistoryList();
            return;
        }
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        // An empty page means there is nothing more to load
        if (data == null || data.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }
        // Example: page 1 replaces the rows and mPageNum becomes 2; the next onLoading asks for
        // page 2, and those rows are appended.
        if (mPageNum == 1) {
            mHistoryAdapter.setData(data);
        } else {
            mHistoryAdapter.appendList(data);
        }
        // Advances even after an empty page, but load-more is off by then, and a refresh resets
        // the page to 1.
        mPageNum ++;
    }
}
