/*
 * Lists the groups of one fleet, page by page, with pull-to-refresh and load-more. onComplete
 * reads the fleet id from the bundle, sets up the adapter and starts a refresh; getFleetGroupList
 * asks the presenter for page mPageNum, and setFleetGroupList or onError take the result.
 * isResRequest allows one request at a time, and a refresh asked for during a request is held in
 * mRefreshPending until the result arrives.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetGroupItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.FleetGroupAdapter;

import java.util.Hashtable;
import java.util.List;

import app.presenter.FleetGroupPresenter;

@SuppressLint("NonConstantResourceId")
public class FleetGroupView extends BaseIovView<FleetGroupPresenter> implements PullRefreshLayout.OnRefreshListener{

	@BindView(R2.id.prl_pull_refresh_layout)
	PullRefreshLayout refreshLayout;
	@BindView(R2.id.rv_fleet_group_list)
	RecyclerView rvFleetGroupList;

	private FleetGroupAdapter fleetGroupAdapter;

	/**
	 * Page to request next: 1 after a refresh, raised by one after each non-empty page.
	 */
	private int mPageNum;
	private boolean isResRequest;
	private boolean mRefreshPending;

	private String fleetId;

	@Override
	public Class<FleetGroupPresenter> onCreatePresenter() {
		return FleetGroupPresenter.class;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_fleet_group;
	}

	@Override
	public void onLoading() {
		getFleetGroupList();
	}

	public void getFleetGroupList() {
		// Drops the call while a request runs, so load-more and refresh never overlap.
		if (isResRequest) {
			return;
		}
		isResRequest = true;
		showLoadingView();
		mPresenter.loadFleetGroups(mPageNum, fleetId);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onComplete() {
		if (getmBundle() != null) {
			fleetId = getmBundle().getString("fleet_id");
		}
		LogUtils.d("fleetId:" + fleetId, "getmBundle():" + getmBundle());
		fleetGroupAdapter = new FleetGroupAdapter(getActivity());
		rvFleetGroupList.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvFleetGroupList.setAdapter(fleetGroupAdapter);
		// Tapping a group opens the details screen with the whole bean under the key fleet_group.
		fleetGroupAdapter.setOnItemClickListener((bean, position) -> {
			Hashtable<String, Object> map = new Hashtable<>();
			map.put("fleet_group", bean);
			RouterUtils.navigation("/manager/fleet_group_details", map);
		});

		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setRefreshEnable(true);
		refreshLayout.setLoadMoreEnable(true);
		refreshLayout.setTwinkEnable(true);
		onRefresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void setFleetGroupList(List<FleetGroupItemBean> fleetList) {
		isResRequest = false;
		refreshLayout.refreshComplete();
		refreshLayout.loadMoreComplete();
		// A refresh requested mid-request wins: this page is discarded and page 1 is fetched.
		if (mRefreshPending) {
			mRefreshPending = false;
			onRefresh();
			return;
		}
		// An empty or null page ends load-more; on page 1 it also empties the list.
		if (fleetList == null || fleetList.isEmpty()) {
			refreshLayout.setLoadMoreEnable(false);
			if (mPageNum == 1) {
				fleetGroupAdapter.clear();
			}
			return;
		}
		if (mPageNum == 1) {
			fleetGroupAdapter.setData(fleetList);
		} else {
			fleetGroupAdapter.appendList(fleetList);
		}
		// Example: after a refresh, page 1 returns 10 groups, the adapter content is replaced and
		// the next load asks for page 2.
		mPageNum++;
	}


	/**
	 * Leaves mPageNum as is, so the next load retries the same page.
	 */
	public void onError(Throwable e) {
		isResRequest = false;
		refreshLayout.refreshComplete();
		refreshLayout.loadMoreComplete();
		if (mRefreshPending) {
			mRefreshPending = false;
			onRefresh();
			return;
		}
	}

	@Override
	public void onRefresh() {
		if (refreshLayout != null) {
			if (isResRequest) {
				// A request is still running: reload page 1 once its result arrives.
				mRefreshPending = true;
				return;
			}
			mPageNum = 1;
			refreshLayout.setLoadMoreEnable(true);
			getFleetGroupList();
		}
	}
}
