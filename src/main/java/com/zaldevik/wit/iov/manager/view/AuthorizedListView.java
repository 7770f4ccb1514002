/*
 * Lists received authorizations in a pull-to-refresh list, opens a detail route for items with
 * status 1, and lets the user accept or reject an authorization through a shared dialog. onRefresh
 * passes false and onLoading passes true to loadAuthorized, and results return through
 * setAuthorizedList, setNoMore or onLoadError. A tap on an item's receive control opens the
 * dialog, whose accept or reject goes to the presenter. onAcceptSuccess and onRejectSuccess then
 * close the dialog and reload the first page.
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
import com.zaldevik.wit.iov.manager.adapter.AuthorizedListAdapter;
import com.zaldevik.wit.iov.manager.widget.AuthReceiveDialog;

import java.util.Hashtable;
import java.util.List;

import app.presenter.AuthorizedListPresenter;

@SuppressLint("NonConstantResourceId")
public class AuthorizedListView extends BaseIovView<AuthorizedListPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.prl_authorized_list)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_authorized_list)
    RecyclerView rvAuthorizedList;

    private AuthorizedListAdapter adapter;
    /**
     * Created on the first receive tap and reused for every later item; its bean and listener are
     * replaced on each show.
     */
    private AuthReceiveDialog receiveDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.view_authorized_list;
    }

    @Override
    public void onComplete() {
        adapter = new AuthorizedListAdapter(getActivity());
        rvAuthorizedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAuthorizedList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        adapter.setOnReceiveClickListener((bean, position) -> {
            showReceiveDialog(bean);
        });

        adapter.setOnItemClickListener((bean, position) -> {
            // A tap on an item with any status other than 1 does nothing. For status 1 the id goes
            // into a Hashtable, which throws if getId returns null.
            if (bean.getAuthStatus() == 1) {
                Hashtable<String, Object> params = new Hashtable<>();
                params.put("authId", bean.getId());
                RouterUtils.navigation("/manager/authorized_vehicle_detail", params);
            }
        });

        // Runs last so the adapter and listeners are in place before any results arrive.
        onRefresh();
    }

    @Override
    public Class<AuthorizedListPresenter> onCreatePresenter() {
        return AuthorizedListPresenter.class;
    }

    public void onLoadError() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        showToast("加载失败，请稍后重试");
    }

    @Override
    public void onLoading() {
        mPresenter.loadAuthorized(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadAuthorized(false);
    }

    public void setAuthorizedList(List<VehicleAuthBean> list, boolean loadMore) {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();

        // A null or empty page clears the rows only on a refresh; on a load-more the rows already
        // shown stay. In both cases load-more is switched off until setNoMore(false).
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

    /**
     * Show the dialog for receiving authorization.
     */
    public void showReceiveDialog(VehicleAuthBean authBean) {
        // The dialog is built once with the current activity and kept for later calls.
        if (receiveDialog == null) {
            receiveDialog = new AuthReceiveDialog(getActivity());
        }
        receiveDialog.setAuthBean(authBean);
        // A new listener replaces the old one on every show. The authId handed to the presenter is
        // the one the dialog reports, not one read from authBean here.
        receiveDialog.setListener(new AuthReceiveDialog.AuthActionListener() {
            @Override
            public void onAccept(String authId) {
                mPresenter.acceptAuth(authId);
            }

            @Override
            public void onReject(String authId) {
                mPresenter.rejectAuth(authId);
            }
        });
        receiveDialog.show();
    }

    public void onAcceptSuccess() {
        showToast("已接受授权");
        // The dialog is dismissed only if it was created and is still showing. The list then
        // reloads from the first page through loadAuthorized(false).
        if (receiveDialog != null && receiveDialog.isShowing()) receiveDialog.dismiss();
        onRefresh();
    }

    public void onRejectSuccess() {
        showToast("已拒收授权");
        // Same steps as onAcceptSuccess, with a different message.
        if (receiveDialog != null && receiveDialog.isShowing()) receiveDialog.dismiss();
        onRefresh();
    }
}
