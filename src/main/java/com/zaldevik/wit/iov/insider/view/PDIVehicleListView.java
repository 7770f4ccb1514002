/*
 * Paged list of the vehicles in a PDI order. Pages are loaded through the presenter. mPageNum,
 * isResRequest and mRefreshPending coordinate pull-to-refresh, load-more and onResume so that only
 * one list request is in flight. setPdiVehicleList takes each page and either replaces the list,
 * appends to it, or ends paging. Tapping an item either confirms and removes the vehicle or opens
 * its check details. The complete button is shown only for one fixed order status.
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
import com.zaldevik.wit.iov.insider.adapter.PDIVehicleListAdapter;

import app.insider.presenter.PdiVehicleListPresenter;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PDIVehicleListView extends BaseIovView<PdiVehicleListPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.tv_work_order_number)
    TextView tvWorkOrder;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_complete)
    TextView tvComplete;
    private PDIVehicleListAdapter listAdapter;
    /**
     * True while a list request is outstanding. Only setPdiVehicleList clears it, so until a
     * response arrives, load-more is dropped and a refresh waits.
     */
    private boolean isResRequest = false;
    /**
     * Set when a refresh arrives while a request is running; setPdiVehicleList clears it and
     * restarts from page 1.
     */
    private boolean mRefreshPending;
    /**
     * Next page to request: onRefresh resets it to 1 and each non-empty page moves it on by one.
     */
    private int mPageNum;
    private String poId;
    private String checkNode = "hw";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdi_order_detail;
    }

    @Override
    public Class<PdiVehicleListPresenter> onCreatePresenter() {
        return PdiVehicleListPresenter.class;
    }

    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            poId = getmIntent().getStringExtra("pdi_po_id");
            String workOrder = "工单号：" + getmIntent().getStringExtra("pdi_po_no");
            String pdiOeStatus = getmIntent().getStringExtra("pdi_po_status");
            tvWorkOrder.setText(workOrder);
            // The complete button is visible only when the "pdi_po_status" extra equals this fixed
            // status string; a missing extra hides it.
            tvComplete.setVisibility("处理中".equals(pdiOeStatus) ? View.VISIBLE : View.GONE);
            checkNode = getmIntent().getStringExtra("pdi_check_node");
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        listAdapter = new PDIVehicleListAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((bean, position) -> {
            // An operate value of -1 marks a removable row; it asks for confirmation before
            // removeVehicle. Any other value opens the details page for that row's DETAIL_ID.
            if (bean.getOperate() == -1) {
                WitDialogUtils.showTipDialog(getActivity(), "确定移除该车辆吗？", (dialog, which) -> {
                    dialog.dismiss();
                    showLoadingView();
                    mPresenter.removeVehicle(bean.getDETAIL_ID(), checkNode);
                });
            } else {
                Hashtable<String, Object> params = new Hashtable<>();
                params.put("pdi_check_id", bean.getDETAIL_ID());
                params.put("pdi_po_id", poId);
                params.put("pdi_check_node", checkNode);
                RouterUtils.navigation("/insider/insider_pdi_check_details", params);
            }
        });
        // SingleClickAspect guards this listener against repeated clicks
        tvComplete.setOnClickListener(v -> {
            // Completing the order always goes through a confirmation dialog before completeOrder
            // is sent.
            WitDialogUtils.showTipDialog(getActivity(), "请确保所有的车辆均检测完成", (dialog, which) -> {
                dialog.dismiss();
                showLoadingView();
                mPresenter.completeOrder(poId, checkNode);
            });
        });
    }

    @Override
    public void onLoading() {
        // Load-more asks for mPageNum, which already points one past the last page that loaded.
        getPdiVehicleList();
    }

    @Override
    public void onRefresh() {
        // refreshLayout is null when the views are not bound, and then the refresh is skipped.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Turns load-more back on after an earlier empty page turned it off.
            refreshLayout.setLoadMoreEnable(true);
            getPdiVehicleList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is reloaded every time the screen resumes, including its first showing,
        // so changes made on the details page appear on return.
        onRefresh();
    }

    public void getPdiVehicleList() {
        // A duplicate call while a request is running is dropped without touching the loading
        // view.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadVehicleList(mPageNum, poId, checkNode);
    }

    public void setPdiVehicleList(List<PdiCheckVehicleBean> list) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A pending refresh discards this page. If page 2 is in flight and the user pulls, page 2
        // arrives, is ignored, and page 1 is requested again.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty or null page ends paging. On page 1 it also empties the list; e.g. an empty
        // page 3 keeps pages 1 and 2 on screen.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                listAdapter.clear();
            }
        } else {
            if (mPageNum == 1) {
                listAdapter.setData(list);
            } else {
                listAdapter.appendList(list);
            }
            // Moves on only after data arrives; e.g. a non-empty page 1 sets mPageNum to 2 for the
            // next load-more.
            mPageNum++;
        }

    }

}
