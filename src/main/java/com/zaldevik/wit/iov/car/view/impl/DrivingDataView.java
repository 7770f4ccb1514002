/*
 * Shows driving data as four pages in a pager, switched by a radio group of tabs. onComplete first
 * builds the pages through initPage and then maps each checked tab id to a page index. When the
 * opening intent carries a trip id, the first page gets it and the tabs are hidden, so nothing in
 * this class moves the pager off page 0. No presenter class is supplied for this view.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.ui.widget.NonSwipeViewPager;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.fragment.DrivingDataLastFragment;
import com.zaldevik.wit.iov.car.fragment.DrivingDataMoreFragment;

import java.util.Arrays;
import java.util.List;

/**
 * @description:行车数据面板
 */
@SuppressLint("NonConstantResourceId")
public class DrivingDataView extends BaseIovView {

    @BindView(R2.id.rb_driving_data_group)
    public RadioGroup mGroupDataTab;
    @BindView(R2.id.view_content_driving_car)
    public NonSwipeViewPager mViewPager;

    @Override
    public Class onCreatePresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driving_data_main;
    }

    @Override
    public void onComplete() {
        //初始化
        initPage();
        // Tab ids map to page indexes in the same order as the fragment list in initPage: last 0,
        // day 1, week 2, moon 3. An id outside these four falls back to page 0.
        mGroupDataTab.setOnCheckedChangeListener((group, checkedId) -> {
            // 页面转换事件
            int position = 0;
            if (checkedId == R.id.rb_driving_data_last) {
                position = 0;
            } else if (checkedId == R.id.rb_driving_data_day) {
                position = 1;
            } else if (checkedId == R.id.rb_driving_data_week) {
                position = 2;
            } else if (checkedId == R.id.rb_driving_data_moon) {
                position = 3;
            }
            mViewPager.setCurrentItem(position, true);
        });
    }

    /**
     * 初始化页面
     */
    private void initPage() {
        // 行车详情
        String singleTrip = null;
        if (getmIntent() != null) {
            // This key must match the one DrivingHistoryView puts when opening a trip: the trip's
            // id. A missing or different key leaves singleTrip null, and the tabs stay visible.
            singleTrip = getmIntent().getStringExtra("drive_single_trip");
        }
        //如果是行程详情，隐藏选项卡
        if (singleTrip != null) {
            mGroupDataTab.setVisibility(View.GONE);
        }

        // Fragments are built once here, and the adapter hands back these same instances. Only the
        // first receives the trip id, which is null when the tabs are shown, and the other three
        // get the codes 1 to 3 that match their tab positions.
        List<Fragment> mFragmentList = Arrays.asList(
                DrivingDataLastFragment.getInstance(singleTrip),
                DrivingDataMoreFragment.getInstance(1),
                DrivingDataMoreFragment.getInstance(2),
                DrivingDataMoreFragment.getInstance(3)
                );
        // With this behavior only the page on screen is resumed, and the others are held at
        // started.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0, true);
    }
}
