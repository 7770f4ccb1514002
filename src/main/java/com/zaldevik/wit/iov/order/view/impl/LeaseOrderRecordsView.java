/*
 * Shows an order's operation records as a read-only list under a total-count line. All data comes
 * from the LeaseOrderQueryInfoDataResult stored under "order_info" in the arguments bundle, and no
 * request is made. Pull-to-refresh, load-more and auto-loading are all turned off, so the list
 * shows only what was passed in.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldevik.wit.iov.order.presenter.impl.LeaseOrderRecordsPresenter;
import com.zaldevik.wit.iov.order.view.ILeaseOrderRecordsView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderOperationRecordInfoBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;
import com.zaldevik.wit.iov.order.adapter.LeaseOrderRecordListAdapter;

import java.util.Locale;

/**
 * 查看操作记录
 */
@SuppressLint("NonConstantResourceId")
public class LeaseOrderRecordsView extends BaseIovView<LeaseOrderRecordsPresenter> implements ILeaseOrderRecordsView {

    @BindView(R2.id.tv_order_record_count)
    public TextView tvRecordCount;
    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout prlRefreshLayout;
    @BindView(R2.id.rv_order_record_list)
    public RecyclerView rvOrderRecordList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lease_order_operation_records;
    }

    @Override
    public void onComplete() {
        // Null when the bundle has no "order_info" entry; the early return below then leaves the
        // screen empty.
        LeaseOrderQueryInfoDataResult orderInfo = (LeaseOrderQueryInfoDataResult) getmBundle().getSerializable("order_info");
        BaseIovAdapter<LeaseOrderOperationRecordInfoBean, LeaseOrderRecordListAdapter.LeaseOrderViewHolder> adapter = new LeaseOrderRecordListAdapter(getActivity());
        // The layout manager and adapter are attached before any data check, so the list is set up
        // even when the method returns early.
        rvOrderRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderRecordList.setAdapter(adapter);
        prlRefreshLayout.setAutoLoadingEnable(false);
        prlRefreshLayout.setRefreshEnable(false);
        prlRefreshLayout.setLoadMoreEnable(false);

        // Without the record block there is no count to show, so the count line keeps its layout
        // text.
        if (null == orderInfo || null == orderInfo.getOperationrecord()){
            return;
        }

        // The count is the bean's own operation count, not the list size; e.g. a count of 4 gives
        // "共计4条操作记录". Locale.CHINA keeps ASCII digits on any device locale.
        tvRecordCount.setText(String.format(Locale.CHINA, "共计%d条操作记录", orderInfo.getOperationrecord().getOperationcount()));
        // A count can be shown without a list; the rows then stay empty.
        if (null == orderInfo.getOperationrecord().getOperationrecordlist()){
            return;
        }
        adapter.setData(orderInfo.getOperationrecord().getOperationrecordlist());
    }

    @Override
    public Class<LeaseOrderRecordsPresenter> onCreatePresenter() {
        return LeaseOrderRecordsPresenter.class;
    }
}
