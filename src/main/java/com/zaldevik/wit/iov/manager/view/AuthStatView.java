/*
 * Shows a searchable, pull-to-refresh list of vehicle authorization statistics and hands all
 * loading to AuthStatPresenter. onComplete sets up the list and listeners, then triggers the first
 * load. Refresh, load-more and the search button each call loadStatList with the current keyword,
 * passing true only for load-more. The presenter answers through setStatList, setNoMore or
 * onLoadError, and the first and last of these stop both spinners.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.AuthStatAdapter;

import app.presenter.AuthStatPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AuthStatView extends BaseIovView<AuthStatPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search_stat)
    EditText etSearch;

    @BindView(R.id.btn_search_stat)
    TextView btnSearch;

    @BindView(R.id.prl_stat_list)
    PullRefreshLayout refreshLayout;

    @BindView(R.id.rv_stat_list)
    RecyclerView rvStatList;

    private AuthStatAdapter adapter;
    /**
     * Last searched keyword, trimmed. It starts empty, so the first load and any refresh before a
     * search send an empty keyword. Only the search button updates it, so text that is typed but
     * not searched is ignored by pull and load-more.
     */
    private String keyword = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_stat;
    }

    @Override
    public void onComplete() {
        adapter = new AuthStatAdapter(getActivity());

        rvStatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStatList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        // Search reloads from scratch (append false), so results for the new keyword replace the
        // list instead of being added to it.
        btnSearch.setOnClickListener(v -> {
            keyword = etSearch.getText().toString().trim();
            mPresenter.loadStatList(false, keyword);
        });

        // The first load runs after the adapter is attached, so setStatList has an adapter to
        // fill.
        onRefresh();
    }

    @Override
    public Class<AuthStatPresenter> onCreatePresenter() {
        return AuthStatPresenter.class;
    }

    @Override
    public void onRefresh() {
        mPresenter.loadStatList(false, keyword);
    }

    @Override
    public void onLoading() {
        mPresenter.loadStatList(true, keyword);
    }

    /**
     * Set the statistics list.
     * @param list the list data
     * @param append true to append, false to replace
     */
    public void setStatList(List<VehicleAuthBean> list, boolean append) {
        // Both spinners are stopped whatever the result, because the call does not say which
        // gesture started the load.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();

        // A null or empty page turns load-more off. On a fresh load it also clears the old rows,
        // so a search with no matches empties the list. An empty appended page leaves the existing
        // rows as they are.
        if (list == null || list.isEmpty()) {
            if (!append) {
                adapter.clear();
            }
            refreshLayout.setLoadMoreEnable(false);
            return;
        }

        if (append) {
            adapter.appendList(list);
        } else {
            adapter.setData(list);
        }
    }

    /**
     * Load-more is the inverse of noMore. Apart from the setup in onComplete, this is the only
     * place here that turns it back on after setStatList has turned it off.
     */
    public void setNoMore(boolean noMore) {
        refreshLayout.setLoadMoreEnable(!noMore);
    }

    public void onLoadError() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        showToast("加载失败，请稍后重试");
    }
}
