/*
 * Shows after-sale requests as a paged list with pull-to-refresh and load-more. onComplete sets up
 * the refresh layout and adapter, then asks the presenter for page 1. Pulling down resets to page
 * 1, and pulling up advances pageNum before requesting. The presenter answers through showReturns,
 * onReturnsUnavailable or onLoadReturnsFailed. Each of these reads pageNum to decide whether to
 * replace or append, and rolls it back on failure. Tapping a row or its progress button routes to
 * the progress page with the return and order numbers.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnListBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.MallOrderReturnAdapter;
import com.zaldevik.wit.iov.message.view.ReturnsView;

import app.message.presenter.AfterSaleListPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 * 售后列表页
 * <p>
 * PullRefreshLayout + RecyclerView 展示售后申请列表，支持下拉刷新和上拉加载更多。
 * 点击进入售后进度页。
 */
@SuppressLint("NonConstantResourceId")
public class AfterSaleListView extends BaseIovView<AfterSaleListPresenter> implements ReturnsView, MallOrderReturnAdapter.AfterSaleActionListener,
        PullRefreshLayout.OnRefreshListener {

    /**
     * Sent with every request as the page size.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R2.id.prl_orders_refresh)
    PullRefreshLayout pullRefreshLayout;

    @BindView(R2.id.rv_orders)
    RecyclerView rvOrders;

    private MallOrderReturnAdapter returnAdapter;
    /**
     * 1-based page of the latest request. The response callbacks read it to choose replace or
     * append, so it must not change between a request and its reply.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_orders_list;
    }

    @Override
    public Class<AfterSaleListPresenter> onCreatePresenter() {
        return AfterSaleListPresenter.class;
    }

    @Override
    public void onComplete() {
        // Listeners and adapter are set before the first load, because showReturns does nothing to
        // the list while returnAdapter is null.
        initPullRefresh();
        initRecyclerView();
        reloadFirstPage();
    }

    private void initPullRefresh() {
        pullRefreshLayout.setRefreshEnable(true);
        pullRefreshLayout.setLoadMoreEnable(true);
        pullRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        returnAdapter = new MallOrderReturnAdapter(getActivity());
        //售后按钮点击跳转到售后进度页
        returnAdapter.setOnAfterSaleActionListener(this);
        //售后列表点击跳转到售后进度页
        returnAdapter.setOnItemClickListener((bean, position) -> navigateToProgress(bean));
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrders.setAdapter(returnAdapter);
    }

    /**
     * 跳转到售后进度页
     */
    private void navigateToProgress(MallOrderReturnListBean afterSale) {
        // Without a return number there is nothing to look up, so the tap is ignored.
        if (afterSale == null || afterSale.getReturnNo() == null || afterSale.getReturnNo().isEmpty()) {
            return;
        }

        Hashtable<String, Object> routerParam = new Hashtable<>();
        routerParam.put("return_no", afterSale.getReturnNo());
        // Hashtable rejects null values with a NullPointerException, so a missing order number is
        // sent as an empty string.
        routerParam.put("order_no", emptyIfNull(afterSale.getOrderNo()));
        RouterUtils.navigation("/message/after_sale_progress_page", routerParam);
    }

    /**
     * 空安全处理：null 字符串返回空字符串
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    // ========== PullRefreshLayout 回调 ==========

    @Override
    public void onRefresh() {
        // 下拉刷新：重置页码，刷新列表
        reloadFirstPage();
    }

    @Override
    public void onLoading() {
        // 上拉加载更多：页码+1，追加数据
        pageNum++;
        // Example: with page 1 shown, pulling up sets pageNum to 2 and requests page 2 with 20
        // items.
        loadReturns();
    }

    // ========== 数据加载 ==========

    public void reloadFirstPage() {
        // Resets after any load-more, for example from page 3 back to 1, so the next reply
        // replaces the list.
        pageNum = 1;
        if (pullRefreshLayout != null) {
            // Re-enables load-more, which showReturns turns off after an empty later page.
            pullRefreshLayout.setLoadMoreEnable(true);
        }
        loadReturns();
    }

    private void loadReturns() {
        // With no presenter attached, nothing is requested.
        if (mPresenter == null) {
            return;
        }
        // 通知 Presenter 加载当前页数据
        mPresenter.onPositionChanged(pageNum, PAGE_SIZE);
    }

    // ========== ReturnsView 回调 ==========

    /**
     * 展示售后列表数据
     *
     * @param returns 售后单列表
     */
    @Override
    public void showReturns(List<MallOrderReturnListBean> returns) {
        // Animations stop before the adapter check, so they end even when the list cannot be
        // updated.
        completeRefresh();
        if (returnAdapter == null) {
            return;
        }

        if (pageNum == 1) {
            // 首次加载或刷新，全量替换
            returnAdapter.setData(returns);
        } else {
            // 上拉加载更多，追加数据
            if (returns == null || returns.isEmpty()) {
                // 无更多数据，禁用上拉加载
                if (pullRefreshLayout != null) {
                    // An empty later page leaves pageNum where it is and turns off load-more until
                    // reloadFirstPage turns it back on.
                    pullRefreshLayout.setLoadMoreEnable(false);
                }
            } else {
                returnAdapter.appendList(returns);
            }
        }
    }

    @Override
    public void onReturnsUnavailable() {
        completeRefresh();
        // A first page that is unavailable empties the list rather than leaving stale rows.
        if (pageNum == 1 && returnAdapter != null) {
            returnAdapter.setData(null);
        }
        // A failed later page is asked for again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadReturnsFailed() {
        // Unlike onReturnsUnavailable, this keeps the current rows on page 1. It only steps the
        // page back and shows a centered toast.
        completeRefresh();
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("网络异常");
    }

    /**
     * 刷新/加载完成：停止刷新和加载动画
     */
    private void completeRefresh() {
        // The binding may already be cleared, leaving this field null.
        if (pullRefreshLayout == null) {
            return;
        }
        pullRefreshLayout.refreshComplete();
        pullRefreshLayout.loadMoreComplete();
    }

    // ========== AfterSaleActionListener 回调 ==========

    /**
     * 点击"查看进度"按钮，跳转到售后进度页
     *
     * @param afterSale 售后数据
     * @param position  点击位置
     */
    @Override
    public void onViewProgressClick(MallOrderReturnListBean afterSale, int position) {
        // Same navigation as tapping the row, including the guard on a missing return number.
        navigateToProgress(afterSale);
    }
}
