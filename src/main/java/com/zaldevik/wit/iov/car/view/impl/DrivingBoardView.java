/*
 * Shows a driving ranking screen made of four parts: a user header from account info, tabbed
 * BoardListFragment pages in a ViewPager, counts of sharp slowdowns, rapid accelerations and sharp
 * turns, and a three-column grid of vehicle data. onComplete fills these parts in order and then
 * asks the presenter to load vehicle data, which arrives through setDatas. The rankings and counts
 * come from a DriveAnalysisReport read out of the launching intent. The tab strip and the pager
 * keep each other in step: each forwards its selection to the other.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.imageview.CircleImageView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.VehicleDataAdapter;
import com.zaldevik.wit.iov.car.entity.VehicleDataBean;
import com.zaldevik.wit.iov.car.fragment.BoardListFragment;

import app.wit.iov.module.car.presenter.impl.DrivingBoardPresenter;
import app.wit.iov.module.car.view.IDrivingBoardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DrivingBoardView extends BaseIovView<DrivingBoardPresenter> implements IDrivingBoardView{


    @BindView(R2.id.tab_board)
    public CommonTabLayout mTabBoard;
    @BindView(R2.id.page_board)
    public ViewPager mPageBoard;
    @BindView(R2.id.rv_data_content)
    public RecyclerView mRvDataContent;
    @BindView(R2.id.tv_slow_down)
    public TextView mTvSlowDown;
    @BindView(R2.id.tv_rapid)
    public TextView mTvRapid;
    @BindView(R2.id.tv_sharp_turn)
    public TextView mTvSharpTurn;
    @BindView(R2.id.civ_head_img)
    public CircleImageView mCivHeadImg;
    @BindView(R2.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R2.id.tv_user_des)
    public TextView mTvUserDes;

    /**
     * Created in initDataContent. setDatas writes into it, which is why loadVehicleData is called
     * last in onComplete.
     */
    public VehicleDataAdapter mVehicleDataAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driving_board;
    }

    @Override
    public void onComplete() {
        initUserInfo();
        initBoard();
        initDataContent();
        mPresenter.loadVehicleData();
    }

    private void initBoard() {
        // May be null when there is no intent. It is then passed as null to every fragment.
        DriveAnalysisReport report = getTransmitData();

        List<Fragment> mFragments = new ArrayList<>();
        // Oil cars and experience mode get three tabs, the third ranking fuel consumption; other
        // vehicles get two. The keys "1", "2" and "3" follow tab positions 0, 1 and 2 in order.
        if (VehicleUtils.getInstance().thisCarIsOilCar() || VehicleUtils.getInstance().isExperienceMode()){
            // 燃油车或体验模式
            String[] mTabTitle = {"评分排名", "里程排名","油耗排名"};
            mTabBoard.setTabData(Arrays.asList(mTabTitle));
            mFragments.add(BoardListFragment.newInstance("1", report));
            mFragments.add(BoardListFragment.newInstance("2", report));
            mFragments.add(BoardListFragment.newInstance("3", report));
        } else {
            // 纯电
            String[] mTabTitle = {"评分排名", "里程排名"};
            mTabBoard.setTabData(Arrays.asList(mTabTitle));
            mFragments.add(BoardListFragment.newInstance("1", report));
            mFragments.add(BoardListFragment.newInstance("2", report));
        }


        // Selecting a tab moves the pager to the same position.
        mTabBoard.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPageBoard.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Uses the activity's fragment manager. Its page count comes from mFragments, so it is two
        // or three.
        PagerAdapter pagerAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mPageBoard.setAdapter(pagerAdapter);
        // Swiping to a page selects the matching tab, keeping the strip in step with the pager.
        mPageBoard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabBoard.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabBoard.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPageBoard.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 底部视图
     */
    private void initDataContent() {
        // A grid with three columns per row.
        mRvDataContent.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mVehicleDataAdapter = new VehicleDataAdapter(getActivity());
        mRvDataContent.setAdapter(mVehicleDataAdapter);

        DriveAnalysisReport transmitData = getTransmitData();

        // Without a report, each of the three counts shows "0".
        mTvSlowDown.setText(transmitData == null ? "0" : String.valueOf(transmitData.getSharpSlowdownCount()));
        mTvRapid.setText(transmitData == null ? "0" : String.valueOf(transmitData.getRapidlyAccelerateCount()));
        mTvSharpTurn.setText(transmitData == null ? "0" : String.valueOf(transmitData.getSharpTurnCount()));
    }

    /**
     * 用户信息
     */
    private void initUserInfo() {
        // With no account info the header is left unfilled. An empty nickname or signature is
        // shown as empty text.
        AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
        if (accountInfo != null) {
            IovImageUtils.bindImageView(getActivity(), mCivHeadImg, accountInfo.getHeadUrl(),
                    R.drawable.ic_icon_com_default_head_img, R.drawable.ic_icon_com_default_head_img);
            mTvUserName.setText(TextUtils.isEmpty(accountInfo.getNickname()) ? "" : accountInfo.getNickname());
            mTvUserDes.setText(!TextUtils.isEmpty(accountInfo.getSignature()) ? accountInfo.getSignature() : "");
        }
    }

    @Override
    public DriveAnalysisReport getTransmitData() {
        // Reads the serialized extra "drive_analysis_report". A null intent gives null. An extra
        // of another type makes the cast throw ClassCastException.
        if (getmIntent() != null) {
            return (DriveAnalysisReport) getmIntent().getSerializableExtra("drive_analysis_report");
        } else  {
            return null;
        }
    }

    @Override
    public Class<DrivingBoardPresenter> onCreatePresenter() {
        return DrivingBoardPresenter.class;
    }


    @Override
    public void experienceData() {
        mTvSlowDown.setText(String.valueOf(17));
        mTvRapid.setText(String.valueOf(15));
        mTvSharpTurn.setText(String.valueOf(32));

        mTvUserName.setText("体验车主");
        mTvUserDes.setText("这个人很懒，什么也没留下");
    }

    @Override
    public void setDatas(List<VehicleDataBean> datas) {
        // Replaces the grid's content with datas.
        mVehicleDataAdapter.setData(datas);
    }
}
