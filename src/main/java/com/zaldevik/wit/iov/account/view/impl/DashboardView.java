/*
 * Lists dashboard entries from DashboardPresenter in a pull-to-refresh RecyclerView and opens a
 * reused dialog for a tapped entry. onComplete wires the adapter and the refresh listener, shows a
 * loading view and asks the presenter for data. The presenter then calls setData, which ends both
 * loading states and fills the list.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;
import com.zaldevik.wit.iov.account.adapter.DashboardAdapter;
import com.zaldevik.wit.iov.bean.account.DashboardBean;

import app.view.callback.IDashboardView;

import app.ui.dashboard.DashboardDialog;

import java.util.List;

import account.presenter.DashboardPresenter;

import tracker.PageTracker;

@SuppressLint("NonConstantResourceId")
public class DashboardView extends BaseIovView<DashboardPresenter>
        implements IDashboardView, OnItemClickListener<DashboardBean> {
    @BindView(R2.id.rv_content_dash_board)
    RecyclerView mRvDashBoard;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;

    /**
     * Created in onComplete. setData feeds it, and it reports taps back to onItemClick.
     */
    DashboardAdapter mDashboardAdapter;
    DashboardDialog mDashboardDialog;

    @SingleClick
    @Override
    public void onItemClick(DashboardBean itemData, int position) {
        // The dialog is created on the first tap and reused afterwards. bind supplies the
        // item's content each time.
        if (mDashboardDialog == null) {
            mDashboardDialog = new DashboardDialog(getActivity());
        }
        mDashboardDialog.bind(itemData);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_dashboard;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("指示灯说明");
        // Starts with a linear layout, and setData switches to a three-column grid once data
        // arrives.
        mRvDashBoard.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDashboardAdapter = new DashboardAdapter(getActivity());
        mRvDashBoard.setAdapter(mDashboardAdapter);
        mDashboardAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture re-runs the same presenter request that the first load uses.
                mPresenter.onCompleted();
            }

            @Override
            public void onLoading() {

            }
        });
        mRefreshLayout.setRefreshEnable(true);
        // Only pull-to-refresh is used: load-more is turned off and onLoading does nothing.
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setTwinkEnable(true);

        showLoadingView();
        // The loading view stays until setData calls hideLoadingView.
        mPresenter.onCompleted();
    }

    @Override
    public Class<DashboardPresenter> onCreatePresenter() {
        return DashboardPresenter.class;
    }

    @Override
    public void onDestroy() {
        if (mDashboardDialog != null) {
            // A dialog that was ever created is dismissed before super.onDestroy, so it is closed
            // while its activity is torn down.
            mDashboardDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setData(List<DashboardBean> beans) {
        hideLoadingView();
        // Both the initial loading view and any pull-refresh indicator are cleared here, whether
        // or not data came back.
        mRefreshLayout.refreshComplete();
        if (beans != null) {
            mDashboardAdapter.setData(beans);
            mRvDashBoard.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else {
            mRvDashBoard.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }
}
