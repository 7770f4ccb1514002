/*
 * Lists fleets with search, pull-to-refresh and load-more. getFleetList sends the page number and
 * the current search box text to the presenter, and setFleetList or onError take the result.
 * Paging follows one rule: a refresh resets to page 1, each non-empty page moves to the next, and
 * an empty page turns load-more off. Item taps branch on the bean's operate value.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.FleetInformationAdapter;

import tracker.PageTracker;

import java.util.Hashtable;
import java.util.List;

import app.presenter.FleetListPresenter;

@SuppressLint("NonConstantResourceId")
public class FleetListView extends BaseIovView<FleetListPresenter> implements PullRefreshLayout.OnRefreshListener{

	@BindView(R2.id.prl_pull_refresh_layout)
	PullRefreshLayout refreshLayout;
	@BindView(R2.id.rv_fleet_list)
	RecyclerView rvFleetList;
	@BindView(R2.id.et_search)
	EditText etSearch;

	private FleetInformationAdapter fleetInformationAdapter;

	/**
	 * Next page to request; reset to 1 by onRefresh and raised only by a non-empty result.
	 */
	private int mPageNum;
	private boolean isResRequest;
	/**
	 * Set when a refresh arrives during a request; the result handlers clear it and refresh.
	 */
	private boolean mRefreshPending;

	@Override
	public Class<FleetListPresenter> onCreatePresenter() {
		return FleetListPresenter.class;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_fleet_list;
	}

	@Override
	public void onLoading() {
		getFleetList();
	}

	public void getFleetList() {
		if (isResRequest) {
			return;
		}
		isResRequest = true;
		showLoadingView();
		// The search text is read at send time, so later pages keep the same filter only while the
		// box is left unchanged.
		mPresenter.loadFleetList(mPageNum, etSearch.getText().toString());
	}

	@Override
	public void onComplete() {
		PageTracker.trackPage("车队信息");
		fleetInformationAdapter = new FleetInformationAdapter(getActivity());
		rvFleetList.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvFleetList.setAdapter(fleetInformationAdapter);
		fleetInformationAdapter.setOnItemClickListener((bean, position) -> {
			// Operate 0 opens the fleet details screen, 1 dials the leader; any other value does
			// nothing.
			switch (bean.getOperate()) {
				case 0: {
					Hashtable<String, Object> map = new Hashtable<>();
					map.put("fleet_id", bean.getId());
					map.put("fleetName", bean.getName());
					// Leader name and phone are put only when non-empty, so either may be absent
					// from the map.
					if (!TextUtils.isEmpty(bean.getLeaderName())) {
						map.put("fleetCaptain", bean.getLeaderName());
					}
					if (!TextUtils.isEmpty(bean.getLeaderPhone())) {
						map.put("fleetCaptainPhone", bean.getLeaderPhone());
					}
					// Counts go as strings, e.g. a group count of 3 becomes "3".
					map.put("fleetGroup", String.valueOf(bean.getGroupCount()));
					map.put("fleetCar", String.valueOf(bean.getVehicleCount()));
					map.put("fleetDriver", String.valueOf(bean.getDriverCount()));
					map.put("fleetUser", String.valueOf(bean.getUserCount()));
					RouterUtils.navigation("/manager/fleet_details", map);
					break;
				}
				case 1: {
					// Only null is checked here, so an empty phone still opens the dialer with a
					// bare tel: URI.
					if (bean.getLeaderPhone() != null) {
						Intent startIntent = new Intent(Intent.ACTION_DIAL);
						startIntent.setData(Uri.parse("tel:" + bean.getLeaderPhone()));
						getActivity().startActivity(startIntent);
					}
					break;
				}
			}
		});

		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setRefreshEnable(true);
		refreshLayout.setLoadMoreEnable(true);
		refreshLayout.setTwinkEnable(true);
		onRefresh();
	}

	public void setFleetList(List<FleetItemBean> fleetList) {
		isResRequest = false;
		refreshLayout.refreshComplete();
		refreshLayout.loadMoreComplete();
		// A pending refresh discards this page and starts over at page 1.
		if (mRefreshPending) {
			mRefreshPending = false;
			onRefresh();
			return;
		}
		if (fleetList == null || fleetList.isEmpty()) {
			refreshLayout.setLoadMoreEnable(false);
			if (mPageNum == 1) {
				fleetInformationAdapter.clear();
			}
			return;
		}
		// Page 1 replaces the list, later pages append.
		if (mPageNum == 1) {
			fleetInformationAdapter.setData(fleetList);
		} else {
			fleetInformationAdapter.appendList(fleetList);
		}
		mPageNum++;
	}

	public void onError(Throwable e) {
		isResRequest = false;
		refreshLayout.refreshComplete();
		refreshLayout.loadMoreComplete();
		if (mRefreshPending) {
			mRefreshPending = false;
			onRefresh();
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
			getFleetList();
		}
	}

	@OnClick({R2.id.tv_search})
	public void onClickSearch() {
		// Searching is a refresh: page 1 with the new text; during a request it waits as a pending
		// refresh.
		onRefresh();
	}
}
