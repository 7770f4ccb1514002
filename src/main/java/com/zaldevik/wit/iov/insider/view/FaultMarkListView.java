/*
 * Shows a paged, filterable list of fault marks. The search button and pull-to-refresh both go
 * through onRefresh, which resets to page 1, while load-more asks for the current mPageNum.
 * getFaultMarkList reads the three filter fields and hands them with the page number to the
 * presenter; setFaultMarkList takes a page of results. isResRequest keeps requests from
 * overlapping, and mRefreshPending holds back a refresh asked for mid-request until that request's
 * result arrives.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.insider.FaultMarkListItemBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.FaultMarkListAdapter;

import app.insider.presenter.FaultMarkListPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class FaultMarkListView extends BaseIovView<FaultMarkListPresenter> implements PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_vin)
    EditText etVin;

    @BindView(R.id.et_checker)
    EditText etChecker;

    @BindView(R.id.et_order_number)
    EditText etOrderNumber;

    @BindView(R.id.btn_search)
    TextView btnSearch;

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private FaultMarkListAdapter faultMarkListAdapter;
    /**
     * Next page to request: set to 1 by onRefresh and advanced only after a non-empty page.
     */
    private int mPageNum;
    /**
     * True from the start of a request until setFaultMarkList runs.
     */
    private boolean isResRequest;
    /**
     * Set when a refresh is asked for while a request is running.
     */
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fault_mark_list;
    }

    @Override
    public Class<FaultMarkListPresenter> onCreatePresenter() {
        return FaultMarkListPresenter.class;
    }

    @Override
    public void onComplete() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        faultMarkListAdapter = new FaultMarkListAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(faultMarkListAdapter);
        // SingleClickAspect is woven around this click handler to filter repeated clicks.
        btnSearch.setOnClickListener(view -> onRefresh());
        onRefresh();

    }

    @Override
    public void onRefresh() {
        // refreshLayout is null before binding and after unbind; then a refresh is ignored.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // The page is reset before the request so page 1 is asked for and its result replaces
            // the list.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getFaultMarkList();
        }
    }

    @Override
    public void onLoading() {
        // Asks for the current mPageNum without resetting it; if a request is running the call
        // does nothing.
        getFaultMarkList();
    }

    public void setFaultMarkList(List<FaultMarkListItemBean> list) {

        // Cleared before the pending check so the onRefresh below can start its request.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // The arriving page is dropped: a search made while page 3 loads discards page 3 and loads
        // page 1 with the new filters.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty or null page ends load-more; on page 1 it also clears the list so results of an
        // earlier search do not remain.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                faultMarkListAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1) {
            faultMarkListAdapter.setData(list);
        } else {
            faultMarkListAdapter.appendList(list);
        }
        // After page 1 with items, the next onLoading asks for page 2.
        mPageNum++;
    }

    private void getFaultMarkList() {
        // This guard also covers onLoading, which has no check of its own.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        // Filters are read and trimmed at request time, so load-more uses whatever the fields hold
        // then.
        String vin = etVin.getText().toString().trim();
        String checkUser = etChecker.getText().toString().trim();
        String orderNumber = etOrderNumber.getText().toString().trim();
        showLoadingView();
        mPresenter.loadFaultMarkList(vin, checkUser, orderNumber, mPageNum);
    }
}
