/*
 * Hosts three training-task pages, for statuses 1, 2 and 3, in a ViewPager. A tab bar stays in
 * step with the pager in both directions. initPage creates the fragments and tab labels, sends tab
 * selections to the pager, and registers this class so that page swipes update the tab. The
 * training-details callbacks are empty here.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.fragment.TrainingFragment;
import com.zaldevik.wit.iov.message.view.TrainingDetailsListCallback;

import app.message.presenter.TrainingPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class TrainingView extends BaseIovView<TrainingPresenter> implements
    TrainingDetailsListCallback, ViewPager.OnPageChangeListener {

  private static final String TAG = "TrainingView";

  @BindView(R2.id.tab_layout)
  CommonTabLayout tabLayout;
  @BindView(R2.id.vp_training_content)
  ViewPager vpTrainingContent;

  /**
   * Pages in tab order. The pager adapter reads its count and items from this list.
   */
  private final ArrayList<Fragment> fragmentList = new ArrayList<>();

  @Override
  public int getLayoutResId() {
    return R.layout.activity_training_main;
  }

  @Override
  public void onComplete() {
    initPage();
  }
  @Override
  public Class<TrainingPresenter> onCreatePresenter() {
    return TrainingPresenter.class;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Keeps the tab bar in step after a swipe, the reverse of the tab listener in initPage.
    tabLayout.setCurrentTab(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onGetTrainingDetailsSuccess(List<TrainingTaskListResponse.TrainingTaskItem> list) {

  }

  @Override
  public void onGetTrainingDetailsFailed(String errMsg) {

  }

  private void initPage() {
    // Statuses 1 to 3 are in the same order as the labels below, so tab position n shows status
    // n+1.
    fragmentList.add(TrainingFragment.getInstance(1));
    fragmentList.add(TrainingFragment.getInstance(2));
    fragmentList.add(TrainingFragment.getInstance(3));
    final String[] taskStatusData = {"进行中", "已完成", "已逾期"};
    tabLayout.setTabData(Arrays.asList(taskStatusData));
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // A tab tap moves the pager, which then calls onPageSelected and sets the same tab again.
        vpTrainingContent.setCurrentItem(position);
        Log.d(TAG, "onTabSelect: " + position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    final FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getActivity()
        .getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
    vpTrainingContent.setAdapter(pagerAdapter);
    vpTrainingContent.addOnPageChangeListener(this);
    // Starts on the first page, status 1.
    vpTrainingContent.setCurrentItem(0);
  }
}
