/*
 * Shows the vehicles of one PDI work order in a paged pull-to-refresh list, opens a vehicle's
 * check details on tap and can complete the order. onComplete reads the order id, number, status
 * and check node from the launch intent and wires the list and the buttons. onRefresh and
 * onLoading both go through getPdiWorkOrderDetail, which asks the presenter for page mPageNum.
 * setPdiWorkOrderVehicleList takes the loaded page back. isResRequest, mRefreshPending and
 * mPageNum are shared by these methods so that only one load runs at a time.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.FaultMarkVehicleAdapter;

import app.insider.presenter.PdiOrderDetailPresenter;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PDIOrderDetailView extends BaseIovView<PdiOrderDetailPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_work_order_number)
    TextView tvWorkOrderNumber;
    @BindView(R2.id.tv_complete)
    TextView tvComplete;

    private FaultMarkVehicleAdapter faultMarkVehicleAdapter;
    /**
     * Next page to request. onRefresh resets it to 1, and each non-empty page advances it by one.
     */
    private int mPageNum;
    /**
     * True from the moment a load is sent until setPdiWorkOrderVehicleList runs. While true,
     * getPdiWorkOrderDetail does nothing.
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh arrives during a load, so a page-1 reload runs as soon as that load's
     * result is handled.
     */
    private boolean mRefreshPending;
    private String poId;
    /**
     * Defaults to "hw", but onComplete overwrites it with the intent extra, which is null if the
     * extra is absent.
     */
    private String checkNode = "hw";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdi_order_detail;
    }

    @Override
    public Class<PdiOrderDetailPresenter> onCreatePresenter() {
        return PdiOrderDetailPresenter.class;
    }

    @Override
    public void onComplete() {
        if (null != getmIntent()) {
            poId = getmIntent().getStringExtra("pdi_po_id");
            String poNo = "工单号：" + getmIntent().getStringExtra("pdi_po_no");
            String poStatus = getmIntent().getStringExtra("pdi_po_status");
            tvWorkOrderNumber.setText(poNo);
            // The complete button shows only when the passed status equals this exact string. A
            // missing or different status hides it.
            tvComplete.setVisibility("处理中".equals(poStatus) ? View.VISIBLE : View.GONE);
            checkNode = getmIntent().getStringExtra("pdi_check_node");
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        faultMarkVehicleAdapter = new FaultMarkVehicleAdapter(getActivity());
        rvList.setAdapter(faultMarkVehicleAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passes this vehicle's detail id plus the order id and check node to the check-details
        // screen.
        faultMarkVehicleAdapter.setOnItemClickListener((item, position) -> {
            Hashtable<String, Object> paramsMap = new Hashtable<>();
            paramsMap.put("pdi_check_id", item.getDETAIL_ID());
            paramsMap.put("pdi_po_id", poId);
            paramsMap.put("pdi_check_node", checkNode);
            RouterUtils.navigation("/insider/insider_pdi_check_details", paramsMap);
        });
        tvComplete.setOnClickListener((View view) -> {
            // The presenter's completeWorkOrder is called only from the dialog's click callback,
            // with a loading view shown first.
            WitDialogUtils.showTipDialog(getActivity(), "请确保所有的车辆均检测完成", (dialog, which) -> {
                dialog.dismiss();
                showLoadingView();
                mPresenter.completeWorkOrder(poId, checkNode);
            });
        });
    }

    private void getPdiWorkOrderDetail() {
        // A load already in flight makes this a no-op. This drops overlapping load-more calls.
        if (isResRequest) return;
        isResRequest = true;
        showLoadingView();
        mPresenter.loadPdiVehicles(poId, mPageNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so returning from the details screen shows current
        // data.
        onRefresh();
    }

    @Override
    public void onLoading() {
        // Load-more requests mPageNum, which already points one past the last loaded page.
        getPdiWorkOrderDetail();
    }

    @Override
    public void onRefresh() {
        // The layout field is null if the views are not bound, so refresh is skipped then.
        if (null == refreshLayout) return;
        // A request is still running: reload page 1 once its result arrives.
        if (isResRequest) {
            mRefreshPending = true;
            return;
        }
        mPageNum = 1;
        // Re-enables load-more, which an earlier empty page may have switched off.
        refreshLayout.setLoadMoreEnable(true);
        getPdiWorkOrderDetail();
    }

    public void setPdiWorkOrderVehicleList(List<PdiCheckVehicleBean> list) {
        // The flag is cleared first so that the replayed onRefresh below is not deferred again.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A pending refresh throws away this result and restarts at page 1.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty or null page ends paging by disabling load-more. On page 1 it also empties the
        // list.
        if (null == list || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                faultMarkVehicleAdapter.clear();
            }
        } else {
            if (mPageNum == 1) {
                faultMarkVehicleAdapter.setData(list);
            } else {
                faultMarkVehicleAdapter.appendList(list);
            }
            // Example: a refresh sets page 1, and 10 items arrive, so setData is called and
            // mPageNum becomes 2. Load-more then asks for page 2. If that comes back empty,
            // load-more is disabled and mPageNum stays at 2.
            mPageNum++;
        }
    }
}
