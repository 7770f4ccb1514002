/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and handles the
 * cancel, delete, pay, call and copy actions raised from each row. The presenter fetches pages
 * through requestOrderList and answers with setOrderList or onNetError. The mIsRequesting flag
 * allows one fetch at a time, and a refresh that arrives during a fetch is kept in mRefreshPending
 * and replayed after the answer. Cancel and delete first need a confirmation dialog, and their
 * success callbacks reload page 1.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.adapter.MyOrderAdapter;
import com.zaldevik.wit.iov.order.presenter.impl.MyOrderPresenter;
import com.zaldevik.wit.iov.order.view.OrderListView;
import com.zaldevik.wit.iov.repo.order.entity.OrderBean;
import com.dortatra.android.kernel.base.pojo.Event;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;
import com.dortatra.android.wui.widget.dialog.WUIDialogBuilder;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的订单界面列表界面
 */
public class MyOrderView extends BaseIovView<MyOrderPresenter> implements OrderListView,
        PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_content_list)
    public RecyclerView mRvContentList;
    @BindView(R.id.prl_pull_refresh_layout)
    public PullRefreshLayout mRefreshLayout;

    public MyOrderAdapter mOrderAdapter;
    /**
     * Page to request next. A value of 1 means the next answer replaces the list, and any higher
     * value means it is appended. It advances after each answered page.
     */
    public int mPageNum = 1;
    /**
     * True from the moment a request is sent until setOrderList or onNetError calls endRefresh.
     * While it is true, getMyOrderList does nothing.
     */
    public boolean mIsRequesting;
    /**
     * Set when a refresh arrives while a request is in flight; the refresh runs once it ends.
     */
    private boolean mRefreshPending;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so onEvent can fire only between those
        // two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public Class<MyOrderPresenter> onCreatePresenter() {
        return MyOrderPresenter.class;
    }

    @Override
    public void onComplete() {
        mOrderAdapter = new MyOrderAdapter(getActivity());
        mRvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContentList.setAdapter(mOrderAdapter);

        // 订单列表点击
        mOrderAdapter.setOnItemClickListener(new ItemClickListener(this));
        // 订单操作点击
        mOrderAdapter.setOrderItemActionClickListener(new OrderActionListener(this));

        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
        mRefreshLayout.setOnRefreshListener(this);

        // Loads the first page as soon as the list and listeners are in place.
        onRefresh();
    }

    @Subscriber
    public void onEvent(Event event) {
        // Only events with what == 1 trigger a reload. All other events are ignored.
        if (event.what == 1) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoading() {
        // Load-more asks for the page in mPageNum, which setOrderList has already moved past the
        // last page shown. If a fetch is running, this call is dropped rather than queued.
        getMyOrderList();
    }

    @Override
    public void onRefresh() {
        // Does nothing before the views are bound.
        if (mRefreshLayout != null) {
            // A refresh during a running fetch is deferred rather than dropped, so a reset to page
            // 1 is not lost. The answer to the running fetch replays it.
            if (mIsRequesting) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Load-more is switched back on because an earlier empty page may have turned it off.
            mRefreshLayout.setLoadMoreEnable(true);
            getMyOrderList();
        }
    }

    @Override
    public void onNetError(String errMsg) {
        // On failure mPageNum is left unchanged, so the next load-more asks for the same page
        // again.
        endRefresh();
        runPendingRefresh();
    }

    @Override
    public void setOrderList(List<OrderBean> statementList) {
        endRefresh();

        // A null or empty page ends paging. Load-more stays off until the next refresh turns it on
        // again.
        if (statementList == null || statementList.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }

        // Example: after a refresh mPageNum is 1, so the answer replaces the list and mPageNum
        // becomes 2. A following load-more asks for page 2, its answer is appended, and mPageNum
        // becomes 3.
        if (mPageNum == 1) {
            mOrderAdapter.setData(statementList);
        } else {
            mOrderAdapter.appendList(statementList);
        }

        mPageNum++;
        // This must run after endRefresh has cleared mIsRequesting. Otherwise the replayed
        // onRefresh would only set the pending flag again.
        runPendingRefresh();
    }

    /**
     * Replays at most one deferred refresh. The flag is cleared first so the new fetch starts with
     * no refresh pending.
     */
    private void runPendingRefresh() {
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void onCancelOrderSuccess() {
        showToast("\u8ba2\u5355\u5df2\u53d6\u6d88\uff01");
        // Reloads from page 1 so that the cancelled order shows its new state.
        onRefresh();
    }

    @Override
    public void onDeleteOrderSuccess() {
        showToast("\u8ba2\u5355\u5df2\u5220\u9664\uff01");
        onRefresh();
    }

    /**
     * 获取订单列表
     */
    private void getMyOrderList() {
        if (mIsRequesting) {
            return;
        }

        // Set before the presenter call, so a second trigger that arrives before the answer is
        // refused.
        mIsRequesting = true;
        mPresenter.requestOrderList(mPageNum);
    }

    final void clickCancelOrder(OrderBean itemData) {
        // The dialog spans the screen width minus the dp_72 dimension and wraps its content in
        // height. The two dialogs below repeat this size, icon and title styling.
        int width = ScreenUtils.getScreenWidth() - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);
        final WUIDialog dialog = new WUIDialogBuilder(getActivity())
                .setDialogSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitle(getActivity().getString(R.string.cancel_order_tip))
                .setTopIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dialog_warning))
                .setNegativeAction("\u53d6\u6d88", new WUIDialogAction.OnClickListener() {
                    @Override
                    public void onClick(WUIDialog wuiDialog, int i) {
                        wuiDialog.dismiss();
                    }
                })
                .setPositiveAction("\u786e\u5b9a", new WUIDialogAction.OnClickListener() {
                    @Override
                    public void onClick(WUIDialog wuiDialog, int i) {
                        wuiDialog.dismiss();
                        // The order is cancelled only after confirmation. The list is then
                        // reloaded from onCancelOrderSuccess.
                        mPresenter.cancelOrder(itemData.getOrderNo());
                    }
                })
                .create();
        dialog.show();
        dialog.getTitleView().setTypeface(Typeface.DEFAULT);
        int color = ResourcesUtils.getColor(R.color.app_text_hint_666);
        dialog.getTitleView().setTextColor(color);
    }

    final void clickContinuePayOrder(OrderBean itemData) {
        int width = ScreenUtils.getScreenWidth() - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);
        final WUIDialog dialog = new WUIDialogBuilder(getActivity())
                .setDialogSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitle(getActivity().getString(R.string.continue_pay_order_tip))
                .setTopIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dialog_warning))
                .setNegativeAction("\u53d6\u6d88", new WUIDialogAction.OnClickListener() {
                    @Override
                    public void onClick(WUIDialog wuiDialog, int i) {
                        wuiDialog.dismiss();
                    }
                })
                .setPositiveAction("\u786e\u5b9a", new WUIDialogAction.OnClickListener() {
                    @Override
                    public void onClick(WUIDialog wuiDialog, int i) {
                        wuiDialog.dismiss();
                        RouterUtils.navigation("/order/order_pay");
                    }
                })
                .create();
        dialog.show();
        dialog.getTitleView().setTypeface(Typeface.DEFAULT);
        int color = ResourcesUtils.getColor(R.color.app_text_hint_666);
        dialog.getTitleView().setTextColor(color);
    }

    final void clickDeleteOrder(OrderBean itemData) {
        int width = ScreenUtils.getScreenWidth() - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);
        final WUIDialog dialog = new WUIDialogBuilder(getActivity())
                .setDialogSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitle(getActivity().getString(R.string.delete_order_tip))
                .setTopIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dialog_warning))
                .setNegativeAction("\u53d6\u6d88", new WUIDialogAction.OnClickListener() {
                    @Override
                    public void onClick(WUIDialog wuiDialog, int i) {
                        wuiDialog.dismiss();
                    }
                })
                .setPositiveAction("\u786e\u5b9a", new WUIDialogAction.OnClickListener() {
                    @Override
                    public void onClick(WUIDialog wuiDialog, int i) {
                        wuiDialog.dismiss();
                        // Deletion happens only after confirmation, and onDeleteOrderSuccess then
                        // reloads the first page.
                        mPresenter.deleteOrder(itemData.getOrderNo());
                    }
                })
                .create();
        dialog.show();
        dialog.getTitleView().setTypeface(Typeface.DEFAULT);
        int color = ResourcesUtils.getColor(R.color.app_text_hint_666);
        dialog.getTitleView().setTextColor(color);
    }

    final void clickCallService(OrderBean itemData) {
        String servicePhone = itemData.getServicePhone();
        // A null or empty service phone falls back to a fixed default number.
        servicePhone = TextUtils.isEmpty(servicePhone) ? "400 123 4567" : servicePhone;
        WitComUtils.callPhone(servicePhone);
    }

    final void openOrderDetailPage(OrderBean itemData) {
        // Opens the detail page and passes the order number under the key order_no.
        RouterUtils.navigation("/order/order_detail", "order_no", itemData.getOrderNo());
    }

    final void clickCopyOrderNo(OrderBean itemData) {
        ClipboardUtils.copyText(itemData.getOrderNo());
        showToast("\u8ba2\u5355\u53f7\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f\uff01");
    }

    /**
     * Clears the request guard and stops both the refresh and the load-more indicators, whichever
     * one was showing. It runs on both success and failure.
     */
    private void endRefresh() {
        mIsRequesting = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
    }

}
