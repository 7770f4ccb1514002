/*
 * Lists PDI work orders in a paged pull-to-refresh list filtered by VIN, checker and order number,
 * and opens an order's detail screen on tap. onComplete reads the check node from the intent and
 * wires the list, the item click and the search button. onRefresh, onLoading and the search button
 * all lead to getPdiWorkOrderList, which sends the current filters and mPageNum to the presenter.
 * setPdiWorkOrderList takes the page back, replays a refresh requested meanwhile, and otherwise
 * replaces or appends the adapter data.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.PDIWorkOrderAdapter;

import app.insider.presenter.PdiOrderListPresenter;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PDIOrderListView extends BaseIovView<PdiOrderListPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.et_vin)
    EditText etVin;
    @BindView(R2.id.et_checker)
    EditText etChecker;
    @BindView(R2.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R2.id.btn_search)
    TextView btnSearch;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    private PDIWorkOrderAdapter pdiWorkOrderAdapter;
    private int mPageNum;
    /**
     * True while a load is in flight. It blocks new loads until setPdiWorkOrderList runs.
     */
    private boolean isResRequest;
    private boolean mRefreshPending;
    /**
     * Sent with every search and forwarded to the detail screen. It becomes null if the intent
     * lacks the extra.
     */
    private String checkNode = "hw";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdi_order_list;
    }

    @Override
    public Class<PdiOrderListPresenter> onCreatePresenter() {
        return PdiOrderListPresenter.class;
    }

    @Override
    public void onComplete() {
        if (null != getmIntent()) {
            checkNode = getmIntent().getStringExtra("pdi_check_node");
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        pdiWorkOrderAdapter = new PDIWorkOrderAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(pdiWorkOrderAdapter);
        pdiWorkOrderAdapter.setOnItemClickListener((item, position) -> {
            Hashtable<String, Object> paramsMap = new Hashtable<>();
            // These four keys are the ones PDIOrderDetailView.onComplete reads back from its
            // intent.
            paramsMap.put("pdi_po_id", item.getPO_ID());
            paramsMap.put("pdi_po_no", item.getPO_NO());
            paramsMap.put("pdi_po_status", item.getPO_STATUS());
            paramsMap.put("pdi_check_node", checkNode);
            RouterUtils.navigation("/insider/insider_pdi_order_detail", paramsMap);
        });
        // Search goes through onRefresh, so new filters start at page 1. If a load is running, the
        // search is deferred until it finishes.
        btnSearch.setOnClickListener(v -> this.onRefresh());
    }

    private void getPdiWorkOrderList() {
        if (isResRequest) return;
        isResRequest = true;
        // Filters are read again on every request, so load-more pages use whatever the fields hold
        // at that moment. Blank fields send empty strings.
        String vin = etVin.getText().toString().trim();
        String checker = etChecker.getText().toString().trim();
        String orderNo = etOrderNumber.getText().toString().trim();

        showLoadingView();
        // The fifth argument is always passed as an empty string.
        mPresenter.loadPdiOrders(vin, mPageNum, orderNo, checker, "", checkNode);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onLoading() {
        getPdiWorkOrderList();
    }

    @Override
    public void onRefresh() {
        if (null == refreshLayout) return;
        // A request is still running: reload page 1 once its result arrives.
        if (isResRequest) {
            mRefreshPending = true;
            return;
        }
        mPageNum = 1;
        // Re-enables load-more after an earlier empty page disabled it.
        refreshLayout.setLoadMoreEnable(true);
        getPdiWorkOrderList();
    }

    public void setPdiWorkOrderList(List<PdiCheckOrderBean> list) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh requested during the load discards this page and reloads page 1 with the
        // current filters.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // Empty or null ends paging. On page 1 it also clears previous results, so a search with
        // no matches shows an empty list.
        if (null == list || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                pdiWorkOrderAdapter.clear();
            }
        } else {
            if (mPageNum == 1) {
                pdiWorkOrderAdapter.setData(list);
            } else {
                pdiWorkOrderAdapter.appendList(list);
            }
            // Advances only on data. An empty page leaves mPageNum unchanged.
            mPageNum++;
        }
    }
}
