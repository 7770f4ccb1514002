/*
 * Shows a paged list of mall orders for one order status and turns row actions into presenter
 * calls or routed pages. onComplete reads the status from the bundle, sets up pull-refresh and the
 * recycler, then loads page 1. pageNum is the shared state: pull-to-refresh sets it to 1,
 * load-more increments it before the request, and each result callback reads it to replace or
 * append rows. The failure callbacks step it back so the same page is asked for again. A
 * successful cancel or confirm-receipt reloads page 1 so rows show the new status.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.BaseBundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.MallOrderBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.MallOrderAdapter;
import com.zaldevik.wit.iov.message.view.MallOrderView;

import app.message.presenter.MyOrdersListPresenter;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MyOrdersListView extends BaseIovView<MyOrdersListPresenter>
        implements MallOrderView, MallOrderAdapter.OrderActionListener,
        PullRefreshLayout.OnRefreshListener {

    /**
     * Row count passed unchanged as the page size to every queryOrders call.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Value of getIsVirtual that makes onGoPayClick add the delivery address fields.
     */
    private static final int IS_PHYSICAL = 2;

    @BindView(R2.id.rv_orders)
    RecyclerView rvOrders;

    @BindView(R2.id.prl_orders_refresh)
    PullRefreshLayout pullRefreshLayout;

    private MallOrderAdapter orderAdapter;
    /**
     * Status filter sent with every query; stays -1 when there is no bundle or it lacks the key.
     */
    private int orderStatus = -1;
    /**
     * One-based page of the request in flight; showOrders and the failure callbacks rely on it
     * matching that request to tell the first page from later ones.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_orders_list;
    }

    @Override
    public Class<MyOrdersListPresenter> onCreatePresenter() {
        return MyOrdersListPresenter.class;
    }

    /**
     * The status is read before the first query so it is filtered from the start, and the adapter
     * is built before loading because showOrders drops results while the adapter is null.
     */
    @Override
    public void onComplete() {
        BaseBundle bundle = getmBundle();
        if (bundle != null) {
            this.orderStatus = bundle.getInt("order_status", -1);
        }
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
        orderAdapter = new MallOrderAdapter(getActivity());
        orderAdapter.setOnOrderActionListener(this);
        // Item clicks and the detail button both go through navigateToDetail, so both need an
        // order id.
        orderAdapter.setOnItemClickListener((order, position) -> navigateToDetail(order));
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrders.setAdapter(orderAdapter);
    }

    @Override
    public void onLoading() {
        // Incremented before the request, e.g. after page 1 a load-more asks for page 2; if that
        // fails, the callbacks bring it back to 1.
        pageNum++;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        reloadFirstPage();
    }

    /**
     * Load-more is enabled again here because showOrders turns it off after an empty later page.
     */
    public void reloadFirstPage() {
        pageNum = 1;
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setLoadMoreEnable(true);
        }
        loadOrders();
    }

    private void loadOrders() {
        // With no presenter yet, nothing is requested.
        if (mPresenter == null) {
            return;
        }
        mPresenter.queryOrders(orderStatus, pageNum, PAGE_SIZE);
    }

    @Override
    public void showOrders(List<MallOrderBean> orders) {
        // Both the refresh and load-more indicators are closed, whichever gesture started the
        // request.
        completeRefresh();
        if (orderAdapter == null) {
            return;
        }
        // Page 1 replaces the whole list. A later page appends, and an empty or null later page is
        // taken as the end of the list, so load-more is switched off until reloadFirstPage.
        if (pageNum == 1) {
            orderAdapter.setData(orders);
        } else {
            if (orders != null && !orders.isEmpty()) {
                orderAdapter.appendList(orders);
            } else {
                if (pullRefreshLayout != null) {
                    pullRefreshLayout.setLoadMoreEnable(false);
                }
            }
        }
    }

    @Override
    public void onOrdersUnavailable() {
        completeRefresh();
        // An unavailable first page clears the list by passing null.
        if (pageNum == 1 && orderAdapter != null) {
            orderAdapter.setData(null);
        }
        // A failed or empty later page is asked for again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadOrdersFailed() {
        completeRefresh();
        // E.g. page 3 fails, so pageNum drops to 2 and the next load-more asks for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        showCenterToast("网络异常");
    }

    @Override
    public void onGoPayClick(MallOrderBean order, int position) {
        if (order == null) {
            return;
        }
        // Hashtable throws NullPointerException on null values, so string fields pass through
        // emptyIfNull.
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("product_name", emptyIfNull(order.getProductName()));
        param.put("product_price", order.getPayAmount());
        param.put("product_quantity", order.getQuantity());
        param.put("product_spec", emptyIfNull(order.getProductSpecName()));
        // A missing spec id is sent as "1".
        param.put("product_spec_id", order.getProductSpecId() != null ? order.getProductSpecId() : "1");
        param.put("product_image_url", emptyIfNull(order.getProductPicUrl()));
        param.put("order_no", emptyIfNull(order.getOrderNo()));
        param.put("vehicle_list_json", "[]");
        // Address fields are sent only for orders whose getIsVirtual equals IS_PHYSICAL.
        if (order.getIsVirtual() == IS_PHYSICAL) {
            param.put("address_id", emptyIfNull(order.getAddressId()));
            param.put("address_name", emptyIfNull(order.getAddressName()));
            param.put("address_phone", emptyIfNull(order.getAddressPhone()));
            param.put("address_detail", emptyIfNull(order.getAddressDetail()));
        }
        RouterUtils.navigation("/message/order_confirm_page", param);
    }

    @Override
    public void onCancelOrderClick(MallOrderBean order, int position) {
        // Cancelling needs an order number; the outcome arrives in onCancelOrderSuccess or
        // onCancelOrderFailed.
        if (order == null || order.getOrderNo() == null) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.cancelOrder(order.getOrderNo());
        }
    }

    @Override
    public void onApplyAfterSaleClick(MallOrderBean order, int position) {
        if (order == null) {
            return;
        }
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("order_no", emptyIfNull(order.getOrderNo()));
        param.put("product_name", emptyIfNull(order.getProductName()));
        param.put("product_spec_name", emptyIfNull(order.getProductSpecName()));
        param.put("product_pic_url", emptyIfNull(order.getProductPicUrl()));
        param.put("price", order.getPrice());
        param.put("pay_amount", order.getPayAmount());
        param.put("quantity", order.getQuantity());
        param.put("is_virtual", order.getIsVirtual());
        RouterUtils.navigation("/message/after_sale_apply_page", param);
    }

    @Override
    public void onCancelOrderSuccess() {
        showCenterToast("订单已取消");
        // Reloads from page 1 so the cancelled order shows its new state.
        reloadFirstPage();
    }

    @Override
    public void onCancelOrderFailed(String message) {
        showCenterToast(message);
    }

    @Override
    public void onConfirmReceiptSuccess() {
        showCenterToast("确认收货成功");
        reloadFirstPage();
    }

    @Override
    public void onConfirmReceiptFailed(String message) {
        showCenterToast(message);
    }

    @Override
    public void onViewDetailClick(MallOrderBean order, int position) {
        navigateToDetail(order);
    }

    @Override
    public void onBuyAgainClick(MallOrderBean order, int position) {
        // The mall page is opened without any data from the clicked order.
        RouterUtils.navigation("/message/online_mall_page");
    }

    @Override
    public void onConfirmReceiptClick(MallOrderBean order, int position) {
        // The dialog needs an activity. The receipt request is sent only from the positive button,
        // and its outcome arrives in onConfirmReceiptSuccess or onConfirmReceiptFailed.
        if (order == null || order.getOrderNo() == null || getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage("确认已收到该商品？")
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mPresenter != null) {
                        mPresenter.confirmReceipt(order.getOrderNo());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onApplyInvoiceClick(MallOrderBean order, int position) {
        if (order == null) {
            return;
        }
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("order_no", emptyIfNull(order.getOrderNo()));
        param.put("order_amount", order.getPayAmount());
        RouterUtils.navigation("/message/invoice_apply_page", param);
    }

    private void navigateToDetail(MallOrderBean order) {
        // Detail pages need the order id; a missing order number is sent as an empty string.
        if (order == null || order.getId() == null) {
            return;
        }
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("order_id", order.getId());
        param.put("order_no", emptyIfNull(order.getOrderNo()));
        RouterUtils.navigation("/message/order_detail_page", param);
    }

    private void completeRefresh() {
        // Called from result callbacks, so it tolerates an unbound layout.
        if (pullRefreshLayout == null) {
            return;
        }
        pullRefreshLayout.refreshComplete();
        pullRefreshLayout.loadMoreComplete();
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    private void showCenterToast(String text) {
        // Centred toast with zero offsets.
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(text);
    }
}
