/*
 * Shows a paged, pull-to-refresh list of vehicle fault notifications together with their total
 * count. onComplete wires up the refresh layout and the adapter, then starts the first load.
 * Pull-down goes through onRefresh to the presenter's reload, and pull-up goes through onLoading
 * to loadFaultList(true). The presenter answers through setFaultList, which either replaces or
 * appends rows, and through setNoMore, which stops paging. Tapping a row opens the confirm page
 * for a result, and a RESULT_OK return reloads the list.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultPushBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.VehicleFaultPushAdapter;

import app.insider.presenter.VehicleFaultPushPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 * 故障推送
 */
@SuppressLint("NonConstantResourceId")
public class VehicleFaultPushView extends BaseIovView<VehicleFaultPushPresenter> implements PullRefreshLayout.OnRefreshListener {
    /**
     * Request code that ties the confirm page's result back to onActivityResult; it must match the
     * value passed to RouterUtils.navigation.
     */
    private final static int REQUEST_FAULT_CONFIRM = 0x2101;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_total_count)
    TextView tvTotalCount;

    private VehicleFaultPushAdapter faultPushAdapter;
    /**
     * True while a load-more request is pending; onLoading sets it and setFaultList clears it, so
     * repeated pull-up events send one request at a time.
     */
    private boolean isResRequest;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_fault_push;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the confirm page triggers a reload; a cancel, or any other request
        // code, leaves the current rows on screen.
        if (requestCode == REQUEST_FAULT_CONFIRM && resultCode == Activity.RESULT_OK) {
            showLoadingView();
            onRefresh();
        }
    }

    @Override
    public void onComplete() {
        //设置下拉上拉
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        //初始化
        faultPushAdapter = new VehicleFaultPushAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(faultPushAdapter);
        // A null item is ignored; otherwise the tapped bean is stored under the key fault_notify
        // and the confirm page is started for a result.
        faultPushAdapter.setOnItemClickListener((item, position) -> {
            if (item == null) return;
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("fault_notify", item);
            RouterUtils.navigation("/insider/insider_fault_confirm", hashtable, getActivity(), REQUEST_FAULT_CONFIRM);
        });
        // The first load runs after the adapter is created, because setFaultList writes into
        // faultPushAdapter.
        showLoadingView();
        onRefresh();
    }

    @Override
    public Class<VehicleFaultPushPresenter> onCreatePresenter() {
        return VehicleFaultPushPresenter.class;
    }

    @Override
    public void onLoading() {
        if (isResRequest) return;
        isResRequest = true;
        // Passing true marks this as a load-more page, so setFaultList appends the answer instead
        // of replacing the rows.
        mPresenter.loadFaultList(true);
    }

    @Override
    public void onRefresh() {
        // Skips the reload while the views are unbound; otherwise re-enables pull-up, which an
        // earlier empty page or last page may have turned off.
        if (refreshLayout != null) {
            refreshLayout.setLoadMoreEnable(true);
            mPresenter.reloadFaultList();
        }
    }

    public void setFaultList(List<VehicleFaultPushBean> list, boolean isLoadMore, long totalCount) {
        // Clears the pending flag and stops both refresh animations, whichever request this
        // answers.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        tvTotalCount.setText(String.valueOf(totalCount));
        // Example: an empty page on load-more keeps the shown rows and disables pull-up, while an
        // empty first page clears the list and also disables pull-up.
        if (list == null || list.isEmpty()) {
                if (!isLoadMore) faultPushAdapter.clear();
                refreshLayout.setLoadMoreEnable(false);
        } else {
            if (isLoadMore) {
                faultPushAdapter.appendList(list);
            } else {
                faultPushAdapter.setData(list);
            }
        }
    }

    /**
     * isLastPage true disables pull-up and false enables it again; the call does nothing before
     * the layout is bound.
     */
    public void setNoMore(boolean isLastPage) {
        if (refreshLayout != null) refreshLayout.setLoadMoreEnable(!isLastPage);
    }
}
