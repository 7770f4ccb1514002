/*
 * Shows a pull-to-refresh list of vehicle authorizations and opens a detail route when an item is
 * tapped. onComplete wires the adapter, layout manager and refresh callbacks, then starts the
 * first load. Pull-down calls onRefresh and pull-up calls onLoading, and each asks the presenter
 * for data with a flag that is false for a fresh page and true for the next page. Results come
 * back through setAuthorizationList, setNoMore or onLoadError, which share the adapter and the
 * refresh layout's load-more switch.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.AuthorizationListAdapter;

import java.util.Hashtable;
import java.util.List;

import app.presenter.AuthorizationListPresenter;

@SuppressLint("NonConstantResourceId")
public class AuthorizationListView extends BaseIovView<AuthorizationListPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.prl_auth_list)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_auth_list)
    RecyclerView rvAuthList;

    private AuthorizationListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.view_authorization_list_content;
    }

    @Override
    public void onComplete() {
        // The adapter must exist before the onRefresh call at the end of this method, because the
        // results land in setAuthorizationList, which writes into it.
        adapter = new AuthorizationListAdapter(getActivity());
        rvAuthList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAuthList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        adapter.setOnItemClickListener((bean, position) -> {
            // Hashtable rejects null values, so an item whose getId returns null makes put throw a
            // NullPointerException instead of navigating.
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("authId", bean.getId());
            RouterUtils.navigation("/manager/auth_vehicle_detail", params);
        });

        onRefresh();
    }

    @Override
    public Class<AuthorizationListPresenter> onCreatePresenter() {
        return AuthorizationListPresenter.class;
    }

    public void onLoadError() {
        // Both indicators are stopped because the view does not track whether a refresh or a
        // load-more was in flight.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        showToast("加载失败，请稍后重试");
    }

    @Override
    public void onLoading() {
        mPresenter.loadAuthorizations(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadAuthorizations(false);
    }

    public void setAuthorizationList(List<VehicleAuthBean> list, boolean loadMore) {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();

        // An empty or null page clears the rows only on a refresh; a load-more keeps the rows
        // already shown. Either way load-more is switched off, and in this class only
        // setNoMore(false) turns it back on.
        if (list == null || list.isEmpty()) {
            if (!loadMore) {
                adapter.clear();
            }
            refreshLayout.setLoadMoreEnable(false);
            return;
        }

        if (loadMore) {
            adapter.appendList(list);
        } else {
            adapter.setData(list);
        }
    }

    public void setNoMore(boolean noMore) {
        refreshLayout.setLoadMoreEnable(!noMore);
    }
}
