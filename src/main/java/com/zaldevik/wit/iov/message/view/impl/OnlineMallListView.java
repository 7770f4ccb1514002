/*
 * Shows one category of mall products as a paged list with pull-to-refresh and load-more.
 * onComplete reads the category from the bundle, sets up the refresh layout and list, and requests
 * page 1. The presenter answers through showProducts. pageNum acts as the shared cursor: onLoading
 * advances it, onRefresh resets it, and showProducts uses it to choose between replacing and
 * appending.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.MallProductBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.MallProductAdapter;
import com.zaldevik.wit.iov.message.view.MallProductView;

import app.message.presenter.OnlineMallListPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OnlineMallListView extends BaseIovView<OnlineMallListPresenter> implements
        MallProductView, PullRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.prl_pull_refresh)
    PullRefreshLayout pullRefreshLayout;

    @BindView(R.id.rv_mall_products)
    RecyclerView rvProducts;

    private MallProductAdapter productAdapter;
    /**
     * Category sent to the presenter; it stays 1 unless the bundle carries mall_product_type.
     */
    private int productType = 1;
    /**
     * 1-based page of the latest request; showProducts reads it to know which page a reply belongs
     * to.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_online_mall_list;
    }

    @Override
    public void onComplete() {
        if (getmBundle() != null) {
            productType = getmBundle().getInt("mall_product_type", 1);
        }
        initPullRefresh();
        initRecyclerView();
        loadProducts();
    }

    private void initPullRefresh() {
        pullRefreshLayout.setRefreshEnable(true);
        pullRefreshLayout.setLoadMoreEnable(true);
        pullRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        productAdapter = new MallProductAdapter(getActivity());
        rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProducts.setAdapter(productAdapter);
    }

    private void loadProducts() {
        // No request is sent while no presenter is attached.
        if (mPresenter == null) {
            return;
        }
        mPresenter.onValuesChanged(productType, pageNum, PAGE_SIZE);
    }

    @Override
    public Class<OnlineMallListPresenter> onCreatePresenter() {
        return OnlineMallListPresenter.class;
    }

    @Override
    public void onLoading() {
        // The page is advanced before the request, so the following page is asked for.
        pageNum++;
        loadProducts();
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because an earlier empty page may have switched it off.
        pageNum = 1;
        pullRefreshLayout.setLoadMoreEnable(true);
        loadProducts();
    }

    @Override
    public void showProducts(List<MallProductBean> productBeans) {
        pullRefreshLayout.refreshComplete();
        pullRefreshLayout.loadMoreComplete();
        // Page 1 replaces the list, even with null or empty data. For example, after pages 1 and 2
        // a pull-up asks for page 3; if that returns nothing, load-more turns off and pageNum
        // stays 3 until a refresh.
        if (pageNum == 1) {
            productAdapter.setData(productBeans);
        } else if (productBeans != null && !productBeans.isEmpty()) {
            productAdapter.appendList(productBeans);
        } else {
            pullRefreshLayout.setLoadMoreEnable(false);
        }
    }
}
