/*
 * Shows a paged, pull-to-refresh list of products filtered by a search keyword, and opens a
 * product's detail screen when an item is tapped. The keyword comes from the fragment bundle or
 * from setSearchStr. A refresh resets to page 1 and calls the presenter, which answers with
 * setProductList or onRequestError. mIsResRequest allows one request in flight: load-more during
 * one is dropped, while a refresh is remembered in mPendingRefresh and run after the current
 * request ends. isNeedRefresh holds a refresh back until onResume when the keyword changes while
 * the screen is not resumed.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.ProductItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.ProductListAdapter;
import com.zaldevik.wit.iov.message.view.IProductListView;

import java.util.List;

import app.message.presenter.ProductListPresenter;

@SuppressLint("NonConstantResourceId")
public class ProductListView extends BaseIovView<ProductListPresenter> implements IProductListView, PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_discover_news_list)
    protected RecyclerView mRvList;
    @BindView(R.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.tv_product_title)
    protected TextView tvProductTitle;
    @BindView(R.id.tv_product_more)
    protected TextView tvProductMore;

    private ProductListAdapter productListAdapter;
    /**
     * Starts true, so the first onResume loads the list even when no keyword was ever set.
     */
    private boolean isNeedRefresh = true;
    private String searchStr;
    private boolean mIsResRequest;
    /**
     * Next page to request. onRefresh sets it to 1, and each delivered result adds one.
     */
    private int mPageNum;
    /**
     * True when a refresh was asked for while a request was in flight; it runs once that
     * request ends.
     */
    private boolean mPendingRefresh;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public Class<ProductListPresenter> onCreatePresenter() {
        return ProductListPresenter.class;
    }

    @Override
    public void onComplete() {
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setTwinkEnable(true);
        productListAdapter = new ProductListAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(productListAdapter);
        productListAdapter.setOnItemClickListener((item, pos) -> {
            // Passes the item id under product_id, the extra that ProductInfoView reads.
            RouterUtils.navigation("/message/product_info", "product_id", item.getId());
        });
        // Without a bundle no keyword is set, and the first onResume still refreshes with a null
        // keyword.
        if (getmBundle() == null) {
            return;
        }

        String keyword = getmBundle().getString("discover_search");
        LogUtils.d("search searchStr:" + keyword);
        setSearchStr(keyword);
    }

    /**
     * Clears the in-flight flag as well as stopping both indicators, so later refreshes and
     * load-mores are accepted again.
     */
    private void endRefresh() {
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }

    @Override
    public void onRequestError(String msg) {
        // An error leaves mPageNum unchanged, so the next load-more asks for the same page again.
        endRefresh();
        // Must follow endRefresh; otherwise onRefresh would still see the flag set and only defer
        // again.
        runPendingRefresh();
    }

    private void runPendingRefresh() {
        if (mPendingRefresh) {
            mPendingRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Does nothing while the layout is unbound.
        if (mPullRefreshLayout != null) {
            if (mIsResRequest) {
                mPendingRefresh = true;
                return;
            }
            mPageNum = 1;
            // Re-enables load more, which an earlier empty page may have switched off.
            mPullRefreshLayout.setLoadMoreEnable(true);
            getProductList();
        }
    }

    @Override
    public void onLoading() {
        getProductList();
    }

    public void getProductList() {
        LogUtils.d("search searchStr:" + searchStr, "mIsResRequest:" + mIsResRequest);
        // Load-more triggers during an in-flight request are dropped; onRefresh defers refreshes.
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;
        mPresenter.onStatusChanged(mPageNum, searchStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("search searchStr:" + searchStr);
        if (isNeedRefresh) {
            isNeedRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void setProductList(List<ProductItemBean> list) {
        endRefresh();
        if (list == null || list.isEmpty()) {
            // An empty page after the first marks the end of the list. Example: a refresh gets
            // page 1 with items and mPageNum becomes 2; load more asks for page 2; an empty answer
            // turns load more off until the next refresh.
            if (mPageNum > 1) {
                mPullRefreshLayout.setLoadMoreEnable(false);
            } else {
                // An empty first page hides the title and the more link.
                tvProductTitle.setVisibility(View.GONE);
                tvProductMore.setVisibility(View.GONE);
                productListAdapter.setData(null);
            }
        } else {
            tvProductTitle.setVisibility(View.VISIBLE);
            tvProductMore.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the adapter data, and later pages are appended.
        if (mPageNum == 1) {
            productListAdapter.setData(list);
        } else {
            productListAdapter.appendList(list);
        }
        mPageNum++;
        // The result is shown first; a deferred refresh then restarts from page 1.
        runPendingRefresh();
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        LogUtils.d("search searchStr:" + searchStr);
        // Refresh now if visible, otherwise defer to onResume
        if (isResumed()) {
            // Cleared so the next onResume does not load the same keyword again.
            isNeedRefresh = false;
            onRefresh();
        } else {
            isNeedRefresh = true;
        }

    }

    @OnClick(R.id.tv_product_more)
    public void onClickProductMore() {
        RouterUtils.navigation("/message/product_main");
    }

}
