/*
 * Shows one fleet group: onComplete reads the group bean from the intent, writes its name and
 * leader text, labels three tabs with vehicle, driver and user counts, and then builds a
 * three-page pager. Each page is a fragment given the fleet id and group id stored just before, so
 * initPage must follow that assignment. A tab tap moves the pager and a page change moves the tab
 * highlight, keeping the two in step.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetGroupItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.fragment.FleetCarFragment;
import com.zaldevik.wit.iov.manager.fragment.FleetDriverFragment;
import com.zaldevik.wit.iov.manager.fragment.FleetUserFragment;

import java.util.ArrayList;
import java.util.Arrays;

import app.presenter.FleetGroupDetailsPresenter;

@SuppressLint("NonConstantResourceId")
public class FleetGroupDetailsView extends BaseIovView<FleetGroupDetailsPresenter> implements ViewPager.OnPageChangeListener {

	@BindView(R2.id.tab_layout)
	CommonTabLayout tabTitle;
	@BindView(R2.id.vp_main_content)
	ViewPager vpDiscoverPage;
	@BindView(R2.id.tv_fleet_name_value)
	TextView fleetNameValue;
	@BindView(R2.id.tv_fleet_captain_value)
	TextView fleetCaptainValue;

	/**
	 * Pager pages in tab order; the adapter reads this list, so index i here must match tab i.
	 */
	private final ArrayList<Fragment> fragmentList = new ArrayList<>();

	private String fleetId;
	private String groupId;

	private void initPage() {
		fragmentList.add(new FleetCarFragment(fleetId, groupId));
		fragmentList.add(new FleetDriverFragment(fleetId, groupId));
		fragmentList.add(new FleetUserFragment(fleetId, groupId));
		tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				vpDiscoverPage.setCurrentItem(position);
			}
			@Override
			public void onTabReselect(int position) {}
		});
		// With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the others
		// stay started.
		FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager(),
			FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@Override
			public int getCount() {
				return fragmentList.size();
			}

			@NonNull
			@Override
			public Fragment getItem(int position) {
				return fragmentList.get(position);
			}
		};
		vpDiscoverPage.setAdapter(fragmentPagerAdapter);
		vpDiscoverPage.addOnPageChangeListener(this);
	}

	@Override
	public Class<FleetGroupDetailsPresenter> onCreatePresenter() {
		return FleetGroupDetailsPresenter.class;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_fleet_group_details;
	}

	@Override
	public void onComplete() {
		FleetGroupItemBean data = (FleetGroupItemBean) getmIntent().getSerializableExtra("fleet_group");
		// Without the extra the screen keeps its layout defaults and no pages are built.
		if (data == null) {
			return;
		}
		fleetId = data.getFleetId();
		groupId = data.getId();
		// Counts are appended in brackets, so a group with 5 vehicles gets the first tab label
		// 车辆(5).
		String[] tabNames = new String[] {
			"车辆(" + data.getVehicleCount() + ")",
			"司机(" + data.getDriverCount() + ")",
			"用户(" + data.getUserCount() + ")"
		};
		tabTitle.setTabData(Arrays.asList(tabNames));
		fleetNameValue.setText(data.getName());
		// Leader name, then phone in brackets; a null value is concatenated as the text null.
		String fleetCaptainValueText = data.getLeaderName() + "(" + data.getLeaderPhone() + ")";
		fleetCaptainValue.setText(fleetCaptainValueText);
		initPage();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the tab strip in step when the user swipes instead of tapping.
		tabTitle.setCurrentTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
