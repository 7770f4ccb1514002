/*
 * Lets the user pick one item from a paged, searchable list and hands it back to the calling
 * activity. onComplete wires the widgets and starts the first load through onRefresh.
 * getSelectList asks the presenter for the page in mPageNum: vehicles when selectType is 100,
 * people when it is 101. setSelectList receives each page. The isResRequest and mRefreshPending
 * flags, shared by these methods, keep one request in flight and replay a refresh that arrives
 * during it. Confirm returns the type and the chosen bean as the activity result.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.WorkOrderSelectBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.WorkOrderSelectAdapter;

import app.insider.presenter.WorkOrderSelectPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class WorkOrderSelectView extends BaseIovView<WorkOrderSelectPresenter>
        implements PullRefreshLayout.OnRefreshListener {
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_work_order)
    RecyclerView rvWorkOrder;
    @BindView(R2.id.iv_clear_text)
    ImageView ivClearSearch;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Holds the next page to request. onRefresh sets it to 1 before the first request, and
     * setSelectList raises it after each non-empty page.
     */
    private int mPageNum;
    /**
     * 100 lists vehicles and 101 lists people; the launching intent may override the default.
     */
    private int selectType =101;
    private WorkOrderSelectBean selectedBean;
    /**
     * Adapter position of selectedBean, used to redraw its row when another item is chosen.
     */
    private int selectedPosition;
    private WorkOrderSelectAdapter listAdapter;

    private boolean isResRequest;
    /**
     * Set by onRefresh during a running request and consumed by setSelectList.
     */
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_work_order_select;
    }

    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            // If the extra is missing, 101 is kept, so the people list is the default.
            selectType = getmIntent().getIntExtra("work_order_select_type", 101);
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear icon shows only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClearSearch.setVisibility(View.GONE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        if (selectType == 100) {
            etSearch.setHint("请输入您要搜索的车辆信息");
        } else {
            etSearch.setHint("请输入您要搜索的姓名");
        }

        //清空搜索内容
        ivClearSearch.setOnClickListener(view -> etSearch.setText(""));

        listAdapter = new WorkOrderSelectAdapter(getActivity());
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWorkOrder.setAdapter(listAdapter);

        tvSearch.setOnClickListener(view -> onRefresh());

        //选择cell
        listAdapter.setOnItemClickListener((bean, position) -> {
            // Only one item is selected at a time: the previous bean is unmarked and its row
            // redrawn before the new one is marked. For example, picking row 2 then row 5 redraws
            // row 2 cleared and row 5 checked. Picking the same row again leaves it selected.
            if (selectedBean != null) {
                selectedBean.setSelected(false);
                listAdapter.notifyItemChanged(selectedPosition);
            }
            selectedBean = bean;
            selectedBean.setSelected(true);
            selectedPosition = position;
            listAdapter.notifyItemChanged(position);
        });

        //确定
        btnConfirm.setOnClickListener(v -> {
            // With nothing chosen, the screen stays open. Otherwise the type and bean go back as
            // RESULT_OK and the screen closes.
            if (selectedBean == null) {
                showToast("请先选择");
            } else {
                Intent intent = new Intent();
                intent.putExtra("work_order_select_type", selectType);
                intent.putExtra("work_order_select_bean", selectedBean);
                getActivity().setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Initial load of page 1, using whatever search text is present.
        onRefresh();
    }

    @Override
    public Class<WorkOrderSelectPresenter> onCreatePresenter() {
        return WorkOrderSelectPresenter.class;
    }

    @Override
    public void onLoading() {
        // Load-more asks for the page held in mPageNum, which was already advanced past the last
        // page shown.
        getSelectList();
    }

    private void getSelectList() {
        // Only one request runs at a time. The flag is cleared only in setSelectList, so search
        // taps and refreshes made while a request is pending wait for it; load-mores are dropped.
        if (isResRequest) {
            return;
        }
        isResRequest = true;

        // The search text is trimmed, so whitespace-only input searches as blank.
        var search = etSearch.getText().toString().trim();
        var orgCode = AccountInfoUtils.getAccountInfo().getOrgCode();
        if (selectType == 100) {
            this.showLoadingView();
            mPresenter.loadSelectVehicles(orgCode, search, mPageNum);
        }
        if (selectType == 101) {
            this.showLoadingView();
            mPresenter.loadSelectPeople(orgCode, search, mPageNum);
        }
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);

            // The selection reference is dropped, so confirm needs a new pick from the reloaded
            // list.
            selectedBean = null;
            getSelectList();
        }
    }

    public void setSelectList(List<WorkOrderSelectBean> beans) {
        isResRequest = false;

        // Both spinners are stopped, whether the call came from a refresh or a load-more.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh queued during the request wins: this result is discarded and page 1 is fetched
        // again.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page ends paging. On page 1 it also empties the list; on later pages the
        // rows already shown stay.
        if (beans == null || beans.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                listAdapter.clear();
            }
            return;
        }

        // Page 1 replaces the list and later pages append. For example, a refresh returning 20
        // rows sets them and moves mPageNum from 1 to 2, so the next load-more requests page 2.
        if (mPageNum == 1) {
            listAdapter.setData(beans);
        } else {
            listAdapter.appendList(beans);
        }
        ++mPageNum;
    }

}
