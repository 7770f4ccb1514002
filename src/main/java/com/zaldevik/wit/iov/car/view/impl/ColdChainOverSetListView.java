/*
 * Shows a paged, pull-to-refresh list of cold chain warning settings. From this list the user can
 * toggle a setting or open the detail screen to create one. onComplete wires the refresh layout
 * and adapter. onResume and pull-down call onRefresh, which resets to page 1, and pull-up calls
 * onLoading. Both reach getSetList, which asks the presenter for page mPageNum. The presenter
 * answers through setSetList, which clears the in-flight flag, replaces or appends the rows and
 * advances the page. isResRequest keeps only one load running, and mRefreshPending replays a
 * refresh that was asked for during a load.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnSetBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.ColdChainOverSetAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.ColdChainOverSetListPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ColdChainOverSetListView extends BaseIovView<ColdChainOverSetListPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshView;

    @BindView(R.id.rv_set_list)
    RecyclerView rvSetList;
    @BindView(R.id.tv_new)
    TextView tvNew;

    private ColdChainOverSetAdapter overSetAdapter;
    /**
     * Next page to request; the value 1 makes setSetList replace the adapter's rows instead of
     * appending.
     */
    private int mPageNum;
    /**
     * True from getSetList until setSetList runs; while set, further load requests return without
     * calling the presenter.
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh arrives during a load, so setSetList drops that result and requests page
     * 1 again.
     */
    private boolean mRefreshPending;

    @Override
    public void onComplete() {
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setRefreshEnable(true);
        mRefreshView.setLoadMoreEnable(true);
        mRefreshView.setTwinkEnable(true);
        initView();

        overSetAdapter = new ColdChainOverSetAdapter(getActivity());
        rvSetList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSetList.setAdapter(overSetAdapter);
        // Tapping a row toggles that setting instead of opening it; the position argument is not
        // used.
        overSetAdapter.setOnItemClickListener((data, position) -> {
            onItemSwitchClick(data);
        });
    }

    // Toggles the enabled state of the clicked warning setting
    private void onItemSwitchClick(ColdChainWarnSetBean data) {
        showLoadingView();
        // Sends the inverse of the row's current enable flag for that setting's id.
        mPresenter.updateEnabled(data.getId(),!data.getEnable());
    }

    private void initView() {
        tvNew.setOnClickListener(v->{
            // Opens the detail route without extras.
            RouterUtils.navigation("/car/cold_chain_over_set_detail");
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_over_set_list;
    }

    @Override
    public Class<ColdChainOverSetListPresenter> onCreatePresenter() {
        return ColdChainOverSetListPresenter.class;
    }

    @Override
    public void onRefresh() {
        if (mRefreshView != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            mRefreshView.setLoadMoreEnable(true);
            getSetList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made on the detail screen show up
        // when the user comes back.
        onRefresh();
    }

    @Override
    public void onLoading() {
        // Pull-up asks for mPageNum, which setSetList already advanced past the last loaded page.
        getSetList();
    }

    private void getSetList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadSetList(mPageNum);
    }

    public void setSetList(List<ColdChainWarnSetBean> list) {
        isResRequest = false;
        // Both indicators are stopped whatever kind of load this was.
        mRefreshView.refreshComplete();
        mRefreshView.loadMoreComplete();
        // A pending refresh wins: this result may belong to an older page, so it is discarded and
        // page 1 is requested.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page ends paging; on page 1 it also clears the list, so a refresh with
        // no settings shows no stale rows.
        if (list == null || list.isEmpty()) {
            mRefreshView.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                overSetAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1) {
            overSetAdapter.setData(list);
        } else {
            overSetAdapter.appendList(list);
        }
        // Example: after page 1 loads, mPageNum becomes 2, so the next pull-up asks for page 2.
        mPageNum = mPageNum + 1;
    }
}
