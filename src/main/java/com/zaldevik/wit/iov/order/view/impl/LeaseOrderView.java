/*
 * Shows the signed-in user's lease orders in five status tabs, with search, pull-to-refresh and
 * paging, plus a repayment summary header. Refresh and load-more ask the presenter for one page of
 * the current tab's status through getLeaseOrderList. A tab change asks only when that status has
 * no cached rows. The presenter answers through setLeaseOrderList, endRequest and
 * setLeaseOrderStatusSummary. All tabs share mIsRequesting and mPageNum, so only one request runs
 * at a time.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldevik.wit.iov.order.presenter.impl.LeaseOrderPresenter;
import com.zaldevik.wit.iov.order.view.ILeaseOrderView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.SlidingTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderListBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderStatusSummaryBean;
import com.zaldevik.wit.iov.bean.lease.PaginationBean;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;
import com.zaldevik.wit.iov.order.adapter.LeaseOrderListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 租赁订单列表
 */
@SuppressLint("NonConstantResourceId")
public class LeaseOrderView extends BaseIovView<LeaseOrderPresenter> implements ILeaseOrderView,
        PullRefreshLayout.OnRefreshListener{

    @BindView(R2.id.sliding_tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout refreshLayout;
    @BindView(R2.id.tv_repayment_time)
    public TextView tvRepaymentTime;
    @BindView(R2.id.tv_repayment_total)
    public TextView tvRepaymentTotal;
    @BindView(R2.id.tv_repayment_amount)
    public TextView tvRepaymentAmount;
    @BindView(R2.id.rv_order_list)
    public RecyclerView rvOrderList;
    @BindView(R2.id.et_search_order)
    public EditText etSearchOrder;

    public LeaseOrderListAdapter leaseOrderListAdapter;

    /**
     * The page to request, shared by all tabs. isNeedLoadMore overwrites it with the current page
     * of whatever pagination it checks.
     */
    public int mPageNum = 1;
    /**
     * Set while a list request is out. endRefresh clears it, and getLeaseOrderList ignores calls
     * while it is set.
     */
    public boolean mIsRequesting;

    public final List<String> titleList = Arrays.asList("待签署", "待付款", "待收车", "已驳回", "所有订单");
    /**
     * Holds the last loaded list for each status string. A null value means nothing has been
     * loaded for that tab.
     */
    public final Map<String,LeaseOrderListBean> leaseOrderListMap = new HashMap<>();

    private LeaseOrderListBean getCurrentLeaseOrderList() {
        return leaseOrderListMap.get(getCurrentStatus());
    }

    /**
     * Maps the selected tab index to its status string, which is both the cache key and the filter
     * sent with each request.
     */
    private String getCurrentStatus() {
        int index = tabLayout.getCurrentTab();
        return LeaseUtil.getLeaseOrderSelectStatus(index);
    }

    private void getLeaseOrderList(){
        // Drops the call while a request is out, so repeated refresh or load-more events cannot
        // start a second request.
        if (mIsRequesting){
            return;
        }
        mIsRequesting = true;
        // The search text, page and status are read at call time, so new search text takes effect
        // on the next refresh.
        mPresenter.requestLeaseOrderList(etSearchOrder.getText().toString(),mPageNum,getCurrentStatus());
    }

    private void switchOrderStatus(String status){
        // A new list, not clear(): the adapter holds the previous tab's cached list by reference.
        leaseOrderListAdapter.setData(new ArrayList<>());
        LeaseOrderListBean bean = leaseOrderListMap.get(status);
        // A tab with no bean or no rows is fetched again from page 1. Otherwise its cached rows
        // are shown without a request.
        if (null == bean){
            showLoadingView();
            onRefresh();
            return;
        }
        if (null == bean.getList() || bean.getList().size() == 0){
            showLoadingView();
            onRefresh();
            return;
        }
        // Restores load-more from the cached pagination. This also sets mPageNum to that tab's
        // current page.
        refreshLayout.setLoadMoreEnable(isNeedLoadMore(bean.getPagination()));
        leaseOrderListAdapter.setData(bean.getList());
    }

    /**
     * Both answer paths from the presenter end here, so the guard and both spinners are released
     * whether or not a list arrives.
     */
    private void endRefresh(){
        mIsRequesting = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
    }

    @Override
    public void endRequest() {
        endRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lease_order;
    }

    /**
     * Besides giving its answer, this stores the pagination's current page in mPageNum, which
     * onLoading and switchOrderStatus rely on.
     */
    public boolean isNeedLoadMore(@NonNull PaginationBean p){
        // 记录当前页，判断是否还有更多数据
        int total = p.getTotal();
        mPageNum = p.getCurrentPage();
        // More pages exist while the total exceeds the rows covered so far; e.g. with total 25 and
        // page size 10, page 2 covers 20 (true) and page 3 covers 30 (false).
        return total > p.getPageSize() * mPageNum;
    }

    @Override
    public void onComplete() {
        // Every status key starts mapped to null, which switchOrderStatus treats as not yet
        // loaded.
        for (int i = 0; i < titleList.size(); i++) {
            leaseOrderListMap.put(LeaseUtil.getLeaseOrderSelectStatus(i),null);
        }
        tabLayout.setTitles(titleList);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position argument is not used; the status is read back from the tab layout.
                switchOrderStatus(getCurrentStatus());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        refreshLayout.setAutoLoadingEnable(true);
        refreshLayout.setOnRefreshListener(this);
        leaseOrderListAdapter = new LeaseOrderListAdapter(getActivity());
        leaseOrderListAdapter.setOnItemClickListener((v, position) -> {
            // Rejected orders open the completion page with just the order id. Any other order
            // opens the detail page with -1 as the operate value, while the operate listener below
            // passes the tapped operation instead.
            if ("order_Reject".equals(v.getOrderstatus())){
                Hashtable<String, Object> table = new Hashtable<>();
                table.put("lease_order_id", v.getId());
                RouterUtils.navigation("/car/lease_info_complete", table);
            }else{
                Hashtable<String, Object> table = new Hashtable<>();
                table.put("lease_order_id", v.getId());
                table.put("lease_order_operate", -1);
                RouterUtils.navigation("/order/lease_order_info", table);
            }
        });
        leaseOrderListAdapter.setOnOrderOperateListener((v, operate) -> {
            if ("order_Reject".equals(v.getOrderstatus())){
                Hashtable<String, Object> table = new Hashtable<>();
                table.put("lease_order_id", v.getId());
                RouterUtils.navigation("/car/lease_info_complete", table);
            }else{
                Hashtable<String, Object> table = new Hashtable<>();
                table.put("lease_order_id", v.getId());
                table.put("lease_order_operate", operate);
                RouterUtils.navigation("/order/lease_order_info", table);
            }
        });
        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderList.setAdapter(leaseOrderListAdapter);
        showLoadingView();
        onRefresh();
    }

    @Override
    public Class<LeaseOrderPresenter> onCreatePresenter() {
        return LeaseOrderPresenter.class;
    }

    @Override
    public void onLoading() {
        // No cache for this tab means no page has been loaded, so the spinner is simply stopped.
        LeaseOrderListBean l = getCurrentLeaseOrderList();
        if (null == l){
            endRefresh();
            return;
        }
        boolean b = isNeedLoadMore(l.getPagination());
        if (b){
            // The next page follows the cached one; e.g. cached page 2 requests page 3. When no
            // more pages exist, nothing is requested.
            mPageNum = l.getPagination().getCurrentPage() + 1;
            getLeaseOrderList();
        }
    }

    @Override
    public void onRefresh() {
        // Without a login, the user is sent to log in and only the spinners are stopped. The null
        // check skips this when the views are not bound.
        if (!LoginManager.getInstance().isLogin()) {
            showToast("请先登录");
            LoginManager.getInstance().checkAndStartLogin();
            if (refreshLayout != null) {
                endRefresh();
            }
            return;
        }
        if (refreshLayout == null) {
            return;
        }
        // A refresh always restarts at page 1 with an empty list.
        leaseOrderListAdapter.clear();
        mPageNum = 1;
        getLeaseOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header summary is requested on every resume, separately from the list requests.
        mPresenter.requestLeaseOrderStatusSummary(AccountInfoUtils.getAccountPhone());
    }

    @Override
    public void setLeaseOrderList(LeaseOrderListBean bean,String status) {
        // The guard is released first so that the reload below can start a new request.
        endRefresh();
        // A response for another tab is not shown; the current tab is loaded again.
        if (!TextUtils.equals(status, getCurrentStatus())) {
            switchOrderStatus(getCurrentStatus());
            return;
        }
        if (null == bean){
            return;
        }
        if (null == bean.getList() || bean.getList().isEmpty()){
            // An empty page ends paging and leaves the rows already shown.
            refreshLayout.setLoadMoreEnable(false);
            return;
        }
        PaginationBean p = bean.getPagination();
        if (p == null) {
            refreshLayout.setLoadMoreEnable(false);
            return;
        }
        // The adapter keeps page 1's list by reference, so appended pages land in the cached bean
        // too; a later page only moves its pagination on.
        LeaseOrderListBean cached = leaseOrderListMap.get(status);
        // A later page for a tab without a cache is stored whole, so onLoading has a pagination to
        // continue from.
        if (p.getCurrentPage() == 1 || cached == null) {
            leaseOrderListMap.put(status, bean);
        } else {
            cached.setPagination(p);
        }
        refreshLayout.setLoadMoreEnable(isNeedLoadMore(p));
        // Page 1 replaces the rows; later pages are appended.
        if (p.getCurrentPage() == 1){
            leaseOrderListAdapter.setData(bean.getList());
        }else {
            leaseOrderListAdapter.appendList(bean.getList());
        }
    }

    @Override
    public void setLeaseOrderStatusSummary(LeaseOrderStatusSummaryBean bean) {
        if (null == bean){
            return;
        }
        // A date of 0 is shown as "-" instead of a date.
        if (bean.getLatestRepaymentDate() == 0){
            tvRepaymentTime.setText("-");
        }else {
            String time = DateTimeUtils.getDateByMillis(bean.getLatestRepaymentDate(), "yyyy-MM-dd");
            tvRepaymentTime.setText(time);
        }
        // Amounts show two decimals, e.g. 1234.56 gives "¥1234.56".
        String total = String.format(Locale.CHINA, "¥%.2f", bean.getTotal());
        tvRepaymentTotal.setText(total);
        // Locale.CHINA keeps "." as the decimal mark on any device locale.
        String amount = String.format(Locale.CHINA, "¥%.2f", bean.getLatestRepaymentAmount());
        tvRepaymentAmount.setText(amount);
    }
}
