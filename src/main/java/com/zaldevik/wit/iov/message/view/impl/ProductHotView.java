/*
 * Lists hot products in a paged RecyclerView inside a pull-to-refresh layout. onComplete sets up
 * refresh, load-more, the adapter and an item click that routes to the product detail page with
 * the item id, then starts loading through onRefresh. Pull-down resets to page 1 and pull-up asks
 * for the current page; both go through getProductList, which sets an in-flight flag and asks the
 * presenter for mPageNum. The presenter answers through setProductList or onRequestError, both of
 * which clear the flag and stop the refresh and load-more animations.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.ProductItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.ProductListAdapter;
import com.zaldevik.wit.iov.message.view.ProductListCallback;

import app.message.presenter.ProductHotPresenter;

import java.util.List;

/**
 * 热门产品View.
 */
@SuppressLint("NonConstantResourceId")
public class ProductHotView extends BaseIovView<ProductHotPresenter>
        implements ProductListCallback, PullRefreshLayout.OnRefreshListener {

    /**
     * 产品列表
     */
    @BindView(R.id.rv_discover_news_list)
    protected RecyclerView mRvList;

    /**
     * 下拉刷新布局
     */
    @BindView(R.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;

    /**
     * 产品列表适配器.
     */
    private ProductListAdapter productListAdapter;

    /**
     * 网络请求状态.
     */
    private boolean mIsResRequest;

    /**
     * 页码 1 开始
     */
    private int mPageNum;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_hot;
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

        productListAdapter.setOnItemClickListener((ProductItemBean productItemBean, int position) -> {
            RouterUtils.navigation("/message/product_info", "product_id", productItemBean.getId());
        });

        // Loads page 1 as soon as the view is set up.
        onRefresh();
    }

    @Override
    public Class<ProductHotPresenter> onCreatePresenter() {
        return ProductHotPresenter.class;
    }

    @Override
    public void onLoading() {
        // Requests whatever page mPageNum points at; after page 1 has arrived this is 2.
        getProductList();
    }

    @Override
    public void onRefresh() {
        if (mPullRefreshLayout != null) {
            // A request is already running, so the pull-down animation is stopped and no new
            // request is sent.
            if (mIsResRequest) {
                mPullRefreshLayout.refreshComplete();
                return;
            }
            mPageNum = 1;
            // Re-enables load-more, which an earlier empty page may have switched off.
            mPullRefreshLayout.setLoadMoreEnable(true);
            getProductList();
        }
    }

    @Override
    public void onRequestError(String errMsg) {
        endRefresh();
    }

    @Override
    public void setProductList(List<ProductItemBean> productItemBeanList) {
        endRefresh();

        if (productItemBeanList == null || productItemBeanList.isEmpty()) {
            // Example: after pages 1 and 2 have loaded mPageNum is 3, so an empty reply to that
            // request turns off further load-more.
            if (mPageNum > 1) { /* 第二页开始 为空提示底部已经加载全部 */
                mPullRefreshLayout.setLoadMoreEnable(false);
            } else {  /* 首页为空数据全部清除 */
                productListAdapter.setData(null);
            }
        }

        // An empty page 1 reaches setData again with the same null or empty list, and a later
        // empty page is passed to appendList.
        if (mPageNum == 1) { /* 第一页加载数据 */
            productListAdapter.setData(productItemBeanList);
        } else {
            productListAdapter.appendList(productItemBeanList);
        }

        // Advances after every reply, including an empty one, so the next load-more asks for the
        // following page.
        mPageNum++;
    }

    /**
     * 获取产品列表
     */
    public void getProductList() {
        // Drops overlapping calls until endRefresh clears the flag.
        if (mIsResRequest) {
            return;
        }

        mIsResRequest = true;

        // The page number goes to the presenter; the result comes back later through
        // setProductList or onRequestError.
        mPresenter.onModeChanged(mPageNum);
    }

    /**
     * 结束刷新和加载.
     */
    private void endRefresh() {
        // Called on both the success and the error path, so the in-flight flag is reset once
        // either reply arrives.
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }
}
