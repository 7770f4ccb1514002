/*
 * Shows one tab's rent orders as a paged list with pull-to-refresh and load-more, filtered by a
 * status type and search values read from its bundle. Requests go to the presenter through
 * getRentOrderList, and setRentOrderList takes each page back. The isResRequest and
 * mRefreshPending flags keep at most one request running, with one refresh queued behind it.
 * mPageNum holds the next page to ask for: onRefresh resets it to 1, and each non-empty result
 * moves it up by one.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.RentOrderListBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.RentOrderListAdapter;

import app.presenter.RentOrderListPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 * 说明：  租赁订单列表View
 */
@SuppressLint("NonConstantResourceId")
public class RentOrderListView extends BaseIovView<RentOrderListPresenter> implements PullRefreshLayout.OnRefreshListener
{
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_rent_order)
    RecyclerView rvRentOrder;

    private RentOrderListAdapter orderListAdapter;
    /**
     * Set from the start of a request until setRentOrderList runs. While it is set, any further
     * load-more is ignored and a refresh waits for the result.
     */
    private boolean isResRequest;
    /**
     * Set by onRefresh while a request runs; setRentOrderList then drops that result and starts a
     * fresh page-1 load instead.
     */
    private boolean mRefreshPending;
    /**
     * Next page number to request; a non-empty page 1 leaves it at 2, so the following load-more
     * asks for page 2.
     */
    private int mPageNum;
    /**
     * Status type from the bundle, sent with every request; it is read in onComplete before the
     * first request goes out.
     */
    private int type;

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_rent_order_list;
    }

    @Override
    public void onComplete()
    {
        type = getmBundle().getInt("rent_order_type");
        // setSearch already starts a refresh. Unless that request has completed, the onRefresh
        // below runs once it has.
        setSearch(getmBundle().getString("car_plate_no"), getmBundle().getString("rent_order_number"), getmBundle().getString("rent_order_customer")
                , getmBundle().getString("rent_order_product"), getmBundle().getString("rent_order_phone"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        orderListAdapter = new RentOrderListAdapter(getActivity());
        rvRentOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRentOrder.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener((bean, position) -> {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("rent_order_id", bean.getId());
            RouterUtils.navigation("/manager/rent_order_detail", params);
        });
        onRefresh();
    }

    @Override
    public Class<RentOrderListPresenter> onCreatePresenter()
    {
        return RentOrderListPresenter.class;
    }

    @Override
    public void onLoading()
    {
        // Load-more fetches mPageNum as it stands, so it continues after the last page that
        // returned items; it does nothing while another request runs.
        getRentOrderList();
    }

    @Override
    public void onRefresh()
    {
        if (refreshLayout != null)
        {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest)
            {
                mRefreshPending = true;
                return;
            }
            // Load-more is turned back on here because an earlier empty page turns it off.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getRentOrderList();
        }
    }

    public void getRentOrderList()
    {
        if (isResRequest)
        {
            return;
        }
        // The flag is set before the presenter call, so a second trigger during the request is
        // ignored.
        isResRequest = true;
        showLoadingView();
        mPresenter.loadRentOrders(type, mPageNum);
    }

    public void setRentOrderList(List<RentOrderListBean> orderListBeans)
    {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending)
        {
            mRefreshPending = false;
            // This result belongs to the old page or query, so it is discarded and a new request
            // starts from page 1.
            onRefresh();
            return;
        }
        if (orderListBeans == null || orderListBeans.isEmpty())
        {
            // An empty or null page marks the end of the list, so load-more stays off until the
            // next refresh. On page 1 the list is also emptied, so no rows from an earlier query
            // remain.
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1)
            {
                orderListAdapter.clear();
            }
        }
        else
        {
            if (mPageNum == 1)
            {
                orderListAdapter.setData(orderListBeans);
            }
            else
            {
                orderListAdapter.appendList(orderListBeans);
            }
            // Example: page 3 returns items, they are appended, and mPageNum becomes 4.
            mPageNum = mPageNum + 1;
        }
    }

    public void setSearch(String plate, String id, String cname, String pname, String mobile)
    {
        if (mPresenter != null)
        {
            // New query values reach the presenter before the refresh, so the page-1 request uses
            // them; without a presenter only the refresh runs.
            mPresenter.setQueryParams(plate, id, cname, pname, mobile);
        }
        onRefresh();
    }
}
