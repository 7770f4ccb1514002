/*
 * Shows a paged, searchable list of rejects for the signed-in account's organisation. Requests
 * always go through getRejectProcessList, which keeps only one request in flight with
 * isResRequest. onRefresh restarts at page 1, or defers itself through mRefreshPending while a
 * request is running. onLoading asks for the page that mPageNum already points to.
 * setRejectProcessList handles each result: it clears the flag, ends both pull animations, replays
 * a deferred refresh, and otherwise replaces or appends rows and moves to the next page. Tapping
 * an item opens a screen or submits a decision, depending on its operate code.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.RejectProcessItemBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.RejectProcessListAdapter;

import app.insider.presenter.RejectProcessListPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 * 拒绝处理列表视图
 *
 */
@SuppressLint("NonConstantResourceId")
public class RejectProcessListView extends BaseIovView<RejectProcessListPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_delivery_confirmation)
    RecyclerView rvDeliveryConfirm;
    @BindView(R2.id.iv_clear_text)
    ImageView ivClearSearch;

    /**
     * Next page to request. Example: a refresh sets it to 1, a non-empty page 1 raises it to 2,
     * and the next load-more then asks for page 2.
     */
    private int mPageNum;
    /**
     * True from the moment a request is sent until setRejectProcessList runs; any request made
     * while it is true is dropped.
     */
    private boolean isResRequest;
    /**
     * Records a refresh that was asked for while a request was still in flight.
     */
    private boolean mRefreshPending;
    private RejectProcessListAdapter listAdapter;

    private void getRejectProcessList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        // The search key is the trimmed text, so a blank field sends an empty string.
        String key = etSearch.getText().toString().trim();
        String orgId = AccountInfoUtils.getAccountInfo().getOrgId();
        showLoadingView();
        mPresenter.loadRejectList(orgId, key, mPageNum);
    }

    private void onClearSearchClick(View view) {
        etSearch.setText("");
    }

    private void onSearchClick(View view) {
        onRefresh();
    }

    /**
     * Operate code 1 opens details, 2 submits a decision, and 3 opens negotiation; any other code
     * does nothing.
     */
    private void onItemClick(RejectProcessItemBean item, int position) {
        if (item.getOperate() == 1) {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("reject_id", item.getRejectId());
            RouterUtils.navigation("/insider/insider_reject_details", params);
        }
        if (item.getOperate() == 2) {
            showLoadingView();
            // The decision carries the current account uid.
            mPresenter.submitRejectDecision(item.getRejectId(), AccountInfoUtils.getAccountUid());
        }
        if (item.getOperate() == 3) {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("reject_id", item.getRejectId());
            RouterUtils.navigation("/insider/insider_reject_negotiate", params);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reject_process_list;
    }

    @Override
    public void onComplete() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear icon is visible only while the field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClearSearch.setVisibility(View.GONE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        ivClearSearch.setOnClickListener(view -> onClearSearchClick(view));
        listAdapter = new RejectProcessListAdapter(getActivity());
        rvDeliveryConfirm.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDeliveryConfirm.setAdapter(listAdapter);
        tvSearch.setOnClickListener(view -> onSearchClick(view));
        listAdapter.setOnItemClickListener((item, position) -> onItemClick(item, position));
        // The first load goes through onRefresh, so it starts from page 1.
        onRefresh();
    }

    @Override
    public Class<RejectProcessListPresenter> onCreatePresenter() {
        return RejectProcessListPresenter.class;
    }

    @Override
    public void onLoading() {
        // Load-more uses the current mPageNum, which already points past the last page received.
        getRejectProcessList();
    }

    @Override
    public void onRefresh() {
        // refreshLayout is null before binding and after unbind, so a refresh then does nothing.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Load-more is enabled again because an earlier empty page may have turned it off.
            refreshLayout.setLoadMoreEnable(true);
            getRejectProcessList();
        }
    }

    /**
     * 设置拒绝处理列表
     * @param processList 拒绝处理列表
     */
    public void setRejectProcessList(List<RejectProcessItemBean> processList) {
        // The flag is cleared first so that the replayed refresh below is not dropped.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A deferred refresh discards this result. Example: if a search is started while page 3 is
        // loading, the page 3 rows are dropped and page 1 is requested with the new key.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty or null page ends paging; on page 1 it also clears rows left over from an
        // earlier search.
        if (processList == null || processList.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                listAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1) {
            listAdapter.setData(processList);
        } else {
            listAdapter.appendList(processList);
        }
        // The page number advances only after a non-empty page, so an empty result does not skip a
        // page.
        mPageNum ++;
    }
}
