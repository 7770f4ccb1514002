/*
 * Shows a paged product list for one car series, whose id comes from the hosting bundle. The
 * presenter answers through setPurchaseList or onRequestError. A refresh resets to page 1, and a
 * load-more requests mPageNum. Only one request runs at a time, tracked by mIsResRequest. A
 * refresh that arrives during a request is deferred with mRefreshPending: when the running request
 * finishes or fails, its result is thrown away and page 1 is requested again.
 */
package com.zaldevik.wit.iov.car.view.impl;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.PurchaseListItemAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import app.client.main.car.mvp.presenter.impl.PurchaseListPresenter;
import app.client.main.car.mvp.view.IPurchaseListView;

import java.util.List;

/**
 * 购买车页面
 */
public class PurchaseListView extends BaseIovView<PurchaseListPresenter> implements IPurchaseListView,
        PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.rv_purchase_list)
    public RecyclerView mRvPurchaseList;

    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout mRefreshLayout;

    /**
     * The series id sent with every page request. It is an empty string when the bundle has no
     * "PARAM_SERIES_ID".
     */
    public String mSeriesId;

    public PurchaseListItemAdapter mPurchaseListItemAdapter;

    /**
     * True from the moment a request is sent until endRefresh, and it blocks overlapping requests.
     */
    public boolean mIsResRequest;
    private boolean mRefreshPending;

    /**
     * The next page to request. A refresh sets it to 1, and each delivered result adds one.
     */
    public int mPageNum;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_purchase_list;
    }

    @Override
    public void onComplete() {
        mSeriesId = getmBundle().getString("PARAM_SERIES_ID", "");
        mPurchaseListItemAdapter = new PurchaseListItemAdapter(getActivity());
        mRvPurchaseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvPurchaseList.setAdapter(mPurchaseListItemAdapter);
        mPurchaseListItemAdapter.setOnItemClickListener(new OnItemClickListener<DiscoverProductBean>() {
            @Override
            public void onItemClick(DiscoverProductBean itemData, int position) {
                // Opens the product detail in the web page view. For id 42 the URL ends in
                // "/product/detail?id=42", and the bean is passed along as well.
                ARouter.getInstance().build("/message/news_details")
                        .withString("url", ApiConst.getH5Url()+ "/product/detail?id=" + itemData.getId())
                        .withSerializable("product_info", itemData)
                        .navigation();
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
        // The first load goes through onRefresh, so it starts at page 1 with load-more enabled.
        onRefresh();
    }

    @Override
    public Class<PurchaseListPresenter> onCreatePresenter() {
        return PurchaseListPresenter.class;
    }

    private void getPurchaseList() {
        // A load-more that arrives during a request is dropped, unlike a refresh, which gets
        // deferred.
        if (mIsResRequest) {
            return;
        }

        mIsResRequest = true;
        mPresenter.loadPurchaseList(mPageNum, mSeriesId);
    }

    private void endRefresh() {
        // Both indicators are closed, because either a pull-to-refresh or a load-more may have
        // started the request.
        mIsResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
    }

    @Override
    public void onLoading() {
        getPurchaseList();
    }

    @Override
    public void onRefresh() {
        // The null check covers calls made before the views are bound.
        if(mRefreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (mIsResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Load-more is turned back on, since an earlier empty page may have turned it off.
            mRefreshLayout.setLoadMoreEnable(true);
            getPurchaseList();
        }
    }

    @Override
    public void setPurchaseList(List<DiscoverProductBean> productList) {
        endRefresh();
        // Example: while page 3 loads the user pulls to refresh, which sets the pending flag. When
        // page 3 arrives it is dropped, and page 1 is requested instead.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        if (productList == null || productList.isEmpty()) {
            // An empty or null page means there is no more data, so load-more is turned off. The
            // page still reaches the adapter below.
            mRefreshLayout.setLoadMoreEnable(false);
        }
        // Page 1 replaces the adapter's data, and later pages are appended to it.
        if (mPageNum == 1) {
            mPurchaseListItemAdapter.setData(productList);
        } else {
            mPurchaseListItemAdapter.appendList(productList);
        }
        mPageNum++;
    }

    @Override
    public void onRequestError(String msg) {
        // mPageNum is not advanced on failure, so the next load-more asks for the same page again.
        endRefresh();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }
}
