/*
 * Shows an order's repayment plan as a read-only list of phases under a phase-count heading. The
 * data is the LeaseOrderQueryInfoDataResult passed under "order_info" in the arguments bundle, and
 * nothing is requested. Refresh, load-more and auto-loading are all switched off, so the list
 * holds only what was passed in.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldevik.wit.iov.order.presenter.impl.LeaseOrderRepaymentPresenter;
import com.zaldevik.wit.iov.order.view.ILeaseOrderRepaymentView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderRepaymentPhaseBean;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;
import com.zaldevik.wit.iov.order.adapter.LeaseOrderRepaymentListAdapter;

import java.util.Locale;

/**
 * 还款计划
 */
@SuppressLint("NonConstantResourceId")
public class LeaseOrderRepaymentView extends BaseIovView<LeaseOrderRepaymentPresenter> implements ILeaseOrderRepaymentView {

    @BindView(R2.id.tv_order_repayment_count)
    public TextView tvOrderRepaymentCount;
    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout prlRefreshLayout;
    @BindView(R2.id.rv_order_repayment_list)
    public RecyclerView rvOrderRepaymentList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lease_order_repayment;
    }

    @Override
    public void onComplete() {
        // Null when the bundle has no "order_info" entry, which the check below turns into an
        // empty screen.
        LeaseOrderQueryInfoDataResult orderInfo = (LeaseOrderQueryInfoDataResult) getmBundle().getSerializable("order_info");
        BaseIovAdapter<LeaseOrderRepaymentPhaseBean, LeaseOrderRepaymentListAdapter.LeaseOrderRepaymentListViewHolder> adapter = new LeaseOrderRepaymentListAdapter(getActivity());
        // The adapter and layout manager are set before any data check, so the list is ready even
        // when nothing is shown.
        rvOrderRepaymentList.setAdapter(adapter);
        rvOrderRepaymentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        prlRefreshLayout.setAutoLoadingEnable(false);
        prlRefreshLayout.setLoadMoreEnable(false);
        prlRefreshLayout.setRefreshEnable(false);

        // With no plan, the heading keeps its layout text and no rows are added.
        if (null == orderInfo || null == orderInfo.getRepaymentplan()){
            return;
        }
        adapter.setData(orderInfo.getRepaymentplan());
        // The count is the plan's own size, so the heading matches the rows given to the adapter;
        // e.g. 12 phases give "还款期数(12期)" and an empty plan gives "还款期数(0期)".
        tvOrderRepaymentCount.setText(String.format(Locale.CHINA, "还款期数(%d期)", orderInfo.getRepaymentplan().size()));
    }

    @Override
    public Class<LeaseOrderRepaymentPresenter> onCreatePresenter() {
        return LeaseOrderRepaymentPresenter.class;
    }
}
