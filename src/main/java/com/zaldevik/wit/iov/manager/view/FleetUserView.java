/*
 * Lists the users of a fleet, or of one group in it, with pull-to-refresh. onComplete reads fleet
 * and group ids from the bundle, sets up the adapter and refreshes; getFleetUserList picks the
 * presenter call, and setFleetUserList or onError take the result. Unlike the other list screens
 * it has no pending-refresh flag, and onLoading sends nothing.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetUserItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.FleetUserAdapter;

import java.util.List;

import app.presenter.FleetUserPresenter;

@SuppressLint("NonConstantResourceId")
public class FleetUserView extends BaseIovView<FleetUserPresenter> implements PullRefreshLayout.OnRefreshListener{

	@BindView(R2.id.prl_pull_refresh_layout)
	PullRefreshLayout refreshLayout;
	@BindView(R2.id.rv_fleet_user_list)
	RecyclerView rvFleetUserList;

	private FleetUserAdapter fleetUserAdapter;

	private int mPageNum;
	private boolean isResRequest;

	private String fleetId;
	private String groupId;

	@Override
	public Class<FleetUserPresenter> onCreatePresenter() {
		return FleetUserPresenter.class;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_fleet_user;
	}

	@Override
	public void onLoading() {
	}

	public void getFleetUserList() {
		// While a request runs, further calls are dropped, not queued.
		if (isResRequest) {
			return;
		}
		isResRequest = true;
		showLoadingView();
		// A null or empty group id loads every user of the fleet; otherwise only that group's
		// users. Neither call carries a page number.
		if (TextUtils.isEmpty(groupId)) {
			mPresenter.loadFleetUsersByFleet(fleetId);
		} else {
			mPresenter.loadFleetUsers(fleetId, groupId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onComplete() {
		if (getmBundle() != null) {
			fleetId = getmBundle().getString("fleet_id");
			groupId = getmBundle().getString("fleet_group_id");
		}
		fleetUserAdapter = new FleetUserAdapter(getActivity());
		rvFleetUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvFleetUserList.setAdapter(fleetUserAdapter);
		// A tap opens the dialer with tel: plus the item's getUserName value.
		fleetUserAdapter.setOnItemClickListener((bean, position) -> {
			Intent startIntent = new Intent(Intent.ACTION_DIAL);
			startIntent.setData(Uri.parse("tel:" + bean.getUserName()));
			getActivity().startActivity(startIntent);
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

	public void setFleetUserList(List<FleetUserItemBean> fleetList) {
		isResRequest = false;
		refreshLayout.refreshComplete();
		refreshLayout.loadMoreComplete();
		// An empty or null result turns load-more off and, on page 1, empties the list.
		if (fleetList == null || fleetList.isEmpty()) {
			refreshLayout.setLoadMoreEnable(false);
			if (mPageNum == 1) {
				fleetUserAdapter.clear();
			}
			return;
		}
		// mPageNum only picks replace versus append here, e.g. page 1 replaces, then it becomes 2.
		if (mPageNum == 1) {
			fleetUserAdapter.setData(fleetList);
		} else {
			fleetUserAdapter.appendList(fleetList);
		}
		mPageNum++;
	}


	public void onError(Throwable e) {
		isResRequest = false;
		refreshLayout.refreshComplete();
		refreshLayout.loadMoreComplete();
	}

	@Override
	public void onRefresh() {
		if (refreshLayout != null) {
			// Resets to page 1 even if a request is running; that request's result will then
			// replace the list.
			mPageNum = 1;
			refreshLayout.setLoadMoreEnable(true);
			getFleetUserList();
		}
	}
}
