/*
 * Shows the product catalogue as a paged, pull-to-refresh list, filtered by one label tab and
 * optional type and power filters. Every filter change and every refresh resets to page 1 and
 * calls the presenter with the page, label, type and power; the presenter answers through
 * setProductList or onRequestError. mIsResRequest lets only one request run at a time. Load-more
 * during a request is dropped, while a refresh is remembered in mRefreshPending and run when the
 * request ends, and the result that arrived is then discarded. onComplete selects the first label,
 * which starts the first load.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.ProductItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.ProductListAdapter;
import com.zaldevik.wit.iov.message.view.IProductMainView;

import tracker.PageTracker;

import java.util.List;

import app.message.presenter.ProductMainPresenter;

@SuppressLint("NonConstantResourceId")
public class ProductMainView extends BaseIovView<ProductMainPresenter> implements IProductMainView, PullRefreshLayout.OnRefreshListener {

    /**
     * Each list holds four views. Position i is the filter index, and it is sent to the presenter
     * as i + 1.
     */
    @BindViews({R.id.tv_type_micro, R.id.tv_type_small, R.id.tv_type_light, R.id.tv_type_medium})
    protected List<TextView> tvTypeTexts;
    @BindViews({R.id.tv_power_ev, R.id.tv_power_hybrid, R.id.tv_power_oil, R.id.tv_power_hydrogen})
    protected List<TextView> tvPowerTexts;
    @BindViews({R.id.tv_label_hot_sales, R.id.tv_label_oil, R.id.tv_label_ev, R.id.tv_label_special})
    protected List<TextView> tvLabelTexts;
    @BindView(R.id.rv_discover_news_list)
    protected RecyclerView mRvList;
    @BindView(R.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;

    private ProductListAdapter productListAdapter;
    /**
     * Starts at -1, so the first switchLabelSelected(0) in onComplete is not treated as a repeat
     * and does refresh.
     */
    private int productLabel = -1;
    /**
     * Null until a type is tapped, then a 1-based index string, or an empty string once it is
     * tapped off again.
     */
    private String productType;
    private String productPower;
    private boolean mIsResRequest;
    private int mPageNum;
    /**
     * A refresh asked for while a request was in flight. It runs when that request returns, and
     * that request's result is dropped.
     */
    private boolean mRefreshPending;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_main;
    }

    @Override
    public Class<ProductMainPresenter> onCreatePresenter() {
        return ProductMainPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("产品");
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setTwinkEnable(true);
        productListAdapter = new ProductListAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(productListAdapter);
        // Also the first load: it marks label 0 and calls onRefresh.
        switchLabelSelected(0);
        productListAdapter.setOnItemClickListener((item, pos) -> RouterUtils.navigation("/message/product_info", "product_id", item.getId()));

        // The title is shown only when getFragment returns non-null.
        if (getFragment() != null) {
            tvProductTitle.setVisibility(View.VISIBLE);
        } else {
            tvProductTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void endRefresh() {
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }

    @Override
    public void onRequestError(String msg) {
        endRefresh();
        runPendingRefresh();
    }

    @Override
    public void onRefresh() {
        if (mPullRefreshLayout != null) {
            if (mIsResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Unlike ProductListView, a refresh here also shows the loading view.
            showLoadingView();
            mPullRefreshLayout.setLoadMoreEnable(true);
            getProductList();
        }
    }

    /**
     * Returns true when it started a refresh, so setProductList knows to drop the result it was
     * handling.
     */
    private boolean runPendingRefresh() {
        if (!mRefreshPending) {
            return false;
        }
        mRefreshPending = false;
        onRefresh();
        return true;
    }

    @Override
    public void onLoading() {
        getProductList();
    }

    public void getProductList() {
        // Load-more requests made while one is in flight are dropped, not queued; onRefresh
        // defers a refresh until it returns.
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;
        // The label is sent 1-based: label 0 (hot sales) goes out as 1.
        mPresenter.reportResult(mPageNum, productLabel + 1, productType, productPower);
    }

    @Override
    public void setProductList(List<ProductItemBean> list) {
        // Clears mIsResRequest first; otherwise the pending refresh below would only defer itself
        // again.
        endRefresh();
        // The result is stale because a filter or refresh changed after it was requested. mPageNum
        // is already 1 for the new request.
        if (runPendingRefresh()) {
            return;
        }
        if (list == null || list.isEmpty()) {
            // Example: page 1 arrives with items and mPageNum becomes 2; load more asks for page
            // 2; an empty answer turns load more off until the next refresh.
            if (mPageNum > 1) {
                mPullRefreshLayout.setLoadMoreEnable(false);
            } else {
                productListAdapter.setData(null);
            }
        }
        // Page 1 replaces the adapter data, and later pages are appended.
        if (mPageNum == 1) {
            productListAdapter.setData(list);
        } else {
            productListAdapter.appendList(list);
        }
        mPageNum++;
    }

    private void switchLabelSelected(int position) {
        // Tapping the already selected label does nothing and does not refresh, so exactly one
        // label stays selected.
        if (this.productLabel == position) {
            return;
        }
        this.productLabel = position;
        // Only the tapped label is marked selected and highlighted; the other three are reset.
        for (int i = 0; i < tvLabelTexts.size(); i++) {
            if (position == i) {
                tvLabelTexts.get(i).setSelected(true);
                tvLabelTexts.get(i).setBackgroundResource(R.color.app_text_hint_333);
            } else {
                tvLabelTexts.get(i).setSelected(false);
                tvLabelTexts.get(i).setBackgroundResource(R.color.transparent);
            }
        }
        // A label change restarts from page 1 with the new label.
        onRefresh();
    }

    // Toggles the tapped power filter and clears the others
    private void switchPowerSelected(int position) {
        for (int i = 0; i < tvPowerTexts.size(); i++) {
            if (position == i) {
                // Example: tapping index 1 while it is off selects it and sets productPower to
                // "2"; tapping it again clears it to "".
                boolean isSelected = !tvPowerTexts.get(i).isSelected();
                tvPowerTexts.get(i).setSelected(isSelected);
                if (isSelected) {
                    productPower = String.valueOf(i + 1);
                } else {
                    productPower = "";
                }
            } else {
                tvPowerTexts.get(i).setSelected(false);
            }
        }
        // Every tap refreshes, including one that clears the filter.
        onRefresh();
    }

    // Toggles the tapped type filter and clears the others
    private void switchTypeSelected(int position) {
        for (int i = 0; i < tvTypeTexts.size(); i++) {
            if (position == i) {
                // Example: tapping index 3 while it is off sets productType to "4"; a second tap
                // sets it to "".
                boolean isSelected = !tvTypeTexts.get(i).isSelected();
                tvTypeTexts.get(i).setSelected(isSelected);
                if (isSelected) {
                    productType = String.valueOf(i + 1);
                } else {
                    productType = "";
                }
            } else {
                tvTypeTexts.get(i).setSelected(false);
            }
        }
        onRefresh();
    }


    @OnClick(R.id.tv_label_hot_sales)
    public void onClickLabelHotSales() {
        // The indices in the click handlers follow the same order as the @BindViews lists, so the
        // value sent matches the highlighted view.
        switchLabelSelected(0);
    }

    @OnClick(R.id.tv_label_oil)
    public void onClickLabelOil() {
        switchLabelSelected(1);
    }

    @OnClick(R.id.tv_label_ev)
    public void onClickLabelEV() {
        switchLabelSelected(2);
    }

    @OnClick(R.id.tv_label_special)
    public void onClickLabelSpecial() {
        switchLabelSelected(3);
    }

    @OnClick(R.id.tv_power_ev)
    public void onClickPowerEV() {
        // Power filter index 0 is sent as "1".
        switchPowerSelected(0);
    }

    @OnClick(R.id.tv_power_hybrid)
    public void onClickPowerHybrid() {
        switchPowerSelected(1);
    }

    @OnClick(R.id.tv_power_oil)
    public void onClickPowerOil() {
        switchPowerSelected(2);
    }

    @OnClick(R.id.tv_power_hydrogen)
    public void onClickPowerHydrogen() {
        switchPowerSelected(3);
    }

    @OnClick(R.id.tv_type_micro)
    public void onClickTypeMicro() {
        // Type filter index 0 is sent as "1".
        switchTypeSelected(0);
    }

    @OnClick(R.id.tv_type_small)
    public void onClickTypeSmall() {
        switchTypeSelected(1);
    }

    @OnClick(R.id.tv_type_light)
    public void onClickTypeLight() {
        switchTypeSelected(2);
    }

    @OnClick(R.id.tv_type_medium)
    public void onClickTypeMedium() {
        switchTypeSelected(3);
    }


}
