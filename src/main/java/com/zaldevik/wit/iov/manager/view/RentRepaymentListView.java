/*
 * Shows one category of rent repayments as a paged list with pull-to-refresh, reading the category
 * and the first search filters from the bundle. Both refresh and load-more go through
 * getRentRepaymentList, which asks the presenter for page mPageNum. The presenter answers through
 * setRentRepaymentList, which replaces or appends the adapter data and advances the page.
 * isResRequest lets only one request run at a time, and a refresh asked for during a request is
 * held in mRefreshPending until that request returns.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentListBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.RentRepaymentAdapter;

import app.presenter.RentRepaymentListPresenter;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RentRepaymentListView extends BaseIovView<RentRepaymentListPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;

    @BindView(R2.id.rv_rent_repayment)
    RecyclerView rvRentRepayment;

    /**
     * Category sent to the presenter with every request; onComplete sets it from the bundle key
     * rent_repayment_type.
     */
    private int type;

    /**
     * Next page to request, starting at 1: onRefresh resets it to 1 and each non-empty result
     * moves it on by one.
     */
    private int mPageNum;

    /**
     * True while a request is outstanding, and only setRentRepaymentList clears it, so each
     * request must be answered through that method before another can start.
     */
    private boolean isResRequest;
    private boolean mRefreshPending;

    private RentRepaymentAdapter repaymentAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rent_repayment_list;
    }

    public void getRentRepaymentList() {
        // 防止多次重复请求
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadRentRepaymentList(type, mPageNum);
    }

    @Override
    public void onComplete() {
        type = getmBundle().getInt("rent_repayment_type");
        setSearch(getmBundle().getString("car_plate_no"),
                getmBundle().getString("rent_order_number"),
                getmBundle().getString("rent_order_customer"),
                getmBundle().getString("rent_order_product"),
                getmBundle().getString("rent_order_phone")
        );
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        repaymentAdapter = new RentRepaymentAdapter(getActivity());
        rvRentRepayment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRentRepayment.setAdapter(repaymentAdapter);
        // Tapping a row opens the detail page and passes the row's id under rent_repayment_id.
        repaymentAdapter.setOnItemClickListener((bean, position) -> {
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("rent_repayment_id", bean.getId());
            RouterUtils.navigation("/manager/rent_repayment_detail", hashtable);
        });
        // If the load started by setSearch is still pending, this reload runs once it returns.
        onRefresh();
    }

    @Override
    public Class<RentRepaymentListPresenter> onCreatePresenter() {
        return RentRepaymentListPresenter.class;
    }

    @Override
    public void onLoading() {
        // Requests mPageNum without resetting it, which after a successful page is the next page,
        // so the list grows instead of starting over.
        getRentRepaymentList();
    }

    @Override
    public void onRefresh() {
        // Before the views are bound this does nothing, so a setSearch call at that point only
        // hands the filters to the presenter.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getRentRepaymentList();
        }
    }

    public void setRentRepaymentList(List<RentRepaymentListBean> result) {
        // Cleared first so that neither the replayed refresh below nor any later request is
        // blocked.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh asked for during the request wins: this result is dropped and page 1 is loaded
        // again.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty page ends paging by turning off load-more, and only an empty first page clears
        // the list; an empty page 3 leaves pages 1 and 2 on screen.
        if (result == null || result.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                repaymentAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1) {
            repaymentAdapter.setData(result);
        } else {
            repaymentAdapter.appendList(result);
        }
        // Example: page 1 returns 10 rows, setData shows them and mPageNum becomes 2; the next
        // load-more appends page 2 and sets it to 3.
        mPageNum++;
    }

    public void setSearch(String plate, String orderNo, String customer, String product, String phone) {
        if (mPresenter != null) {
            mPresenter.putFilterParams(plate, orderNo, customer, product,phone);
        }
        onRefresh();
    }
}
