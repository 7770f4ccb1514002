/*
 * Shows the user's maintenance appointments in a pull-to-refresh list and pages through them with
 * the presenter. onComplete sets up the adapter and listeners, then calls onRefresh, which resets
 * to page 1 and asks the presenter for a page through getHistoryList. Each result comes back
 * through setDatas or onNetError, and both first call endRefresh. isResRequest stops requests from
 * overlapping. mRefreshPending stores a refresh asked for during a request, and it runs once that
 * request's result arrives.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.car.MaintenanceBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.AppointmentAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.MineAppointmentPresenter;
import com.zaldevik.wit.iov.car.view.MaintenanceListView;

import java.util.List;

import listener.OnAppointmentCancelListener;

@SuppressLint("NonConstantResourceId")
public class MineAppointmentView extends BaseIovView<MineAppointmentPresenter>
        implements MaintenanceListView, PullRefreshLayout.OnRefreshListener, OnItemClickListener<MaintenanceBean>,
        OnAppointmentCancelListener {

    @BindView(R.id.rv_content_list)
    RecyclerView mRvContentList;
    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;

    AppointmentAdapter mAppointmentAdapter;

    /**
     * Next page to request. It is reset to 1 on refresh and increased after each page is
     * delivered, so after pages 1 and 2 have loaded it holds 3.
     */
    private int mPageNum;

    /**
     * True from sending a page request until setDatas or onNetError calls endRefresh.
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh is called while a request is running. That request's response is then
     * thrown away and page 1 is loaded again.
     */
    private boolean mRefreshPending;

    /**
     * Runs first on every response, success or failure. It clears the request flag so the next
     * request can go out, and it stops both indicators.
     */
    private void endRefresh() {
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
    }

    private void getHistoryList() {
        // Skip while a request is still in flight
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        mPresenter.loadMaintenancePage(mPageNum);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_appointment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of RESULT_OK reloads the list, for example from the detail screen opened
        // in onItemClick.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onCancelApply(String appointmentNum) {
        WitDialogUtils.showTipDialog(getActivity(), "尊敬的车主，维保订单一经取消将不再生效，请确认是否取消？",
                (dialog, which) -> {
                    // The loading view and the cancel request only happen after the user confirms
                    // in the dialog.
                    dialog.dismiss();
                    showLoadingView();
                    mPresenter.cancelAppointment(appointmentNum);
                });
    }

    @Override
    public void onComplete() {
        mAppointmentAdapter = new AppointmentAdapter(getActivity());
        mRvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContentList.setAdapter(mAppointmentAdapter);
        mAppointmentAdapter.setOnAppointmentCancel(this);
        mAppointmentAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);

        // The first page loads as soon as the views are wired.
        onRefresh();
    }

    @Override
    public Class<MineAppointmentPresenter> onCreatePresenter() {
        return MineAppointmentPresenter.class;
    }

    @Override
    public void onLoading() {
        // Load-more uses the current mPageNum, which setDatas has already moved to the next page.
        getHistoryList();
    }

    @Override
    public void onNetError(String errorMsg) {
        endRefresh();
        // A refresh that came in during the failed request is run now that the flag is clear.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {

        // Does nothing if the refresh layout has not been bound yet.
        if (mRefreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Turns load-more back on, since an earlier empty page may have turned it off.
            mRefreshLayout.setLoadMoreEnable(true);
            getHistoryList();
        }
    }

    @SingleClick
    @Override
    public void onItemClick(MaintenanceBean itemData, int position) {
        // Request code 1 sends the detail screen's result back to onActivityResult.
        ARouter.getInstance().build("/car/details_maintenance")
                .withString("maintenance_appointmentnum", itemData.getAppointmentNum())
                .navigation(getActivity(), 1);
    }

    @Override
    public void setDatas(List<MaintenanceBean> list) {
        endRefresh();
        // This response belongs to a request that a refresh replaced. It is dropped before the
        // adapter or page number change.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty or null page means there are no more pages, so load-more is turned off.
        if (list == null || list.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }
        if (mPageNum == 1) {
            mAppointmentAdapter.setData(list);
        } else {
            mAppointmentAdapter.appendList(list);
        }
        // Example: page 1 arrives, setData replaces the list and mPageNum becomes 2. The next
        // load-more then requests page 2, and appendList adds it.
        mPageNum++;
    }

}
