/*
 * Shows one fleet's name, captain and four tabbed pages (groups, cars, drivers, users), all read
 * from the launching Intent. onComplete reads the extras, fills the header and the tab titles,
 * then calls initPage. initPage builds the page fragments and the pager adapter, and links the tab
 * bar and the ViewPager both ways: a tap on a tab moves the pager, and a page change moves the
 * tab. fleetId must be set before initPage runs, because every fragment is constructed with it.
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
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.fragment.FleetCarFragment;
import com.zaldevik.wit.iov.manager.fragment.FleetDriverFragment;
import com.zaldevik.wit.iov.manager.fragment.FleetGroupFragment;
import com.zaldevik.wit.iov.manager.fragment.FleetUserFragment;

import app.presenter.FleetDetailsPresenter;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class FleetDetailsView extends BaseIovView<FleetDetailsPresenter> implements ViewPager.OnPageChangeListener {

    @BindView(6189)
    TextView fleetNameValue;
    @BindView(6181)
    TextView fleetCaptainValue;

    /**
     * Read from the "fleet_id" extra in onComplete and handed to each page fragment; it stays null
     * if the extra is absent.
     */
    private String fleetId;

    @BindView(5831)
    CommonTabLayout tabTitle;

    @BindView(6767)
    ViewPager vpDiscoverPage;
    /**
     * Fragment order here must match the order of the tab titles set in onComplete, since the tab
     * bar and the pager share the same position index.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Called from onComplete; each call appends four fragments, so the page count equals the four
     * tab titles only on the first call.
     */
    private void initPage(){
        fragmentList.add(new FleetGroupFragment(fleetId));
        fragmentList.add(new FleetCarFragment(fleetId, ""));
        // The car, driver and user fragments get an empty second argument; the group fragment
        // takes only the fleet id.
        fragmentList.add(new FleetDriverFragment(fleetId, ""));
        fragmentList.add(new FleetUserFragment(fleetId, ""));

        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected below, which selects the same tab again
                // and keeps the two in step.
                vpDiscoverPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 分页数据加载适配
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getActivity()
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
        vpDiscoverPage.setAdapter(mFragmentPagerAdapter);
        vpDiscoverPage.addOnPageChangeListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fleet_details;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onComplete() {
        fleetId = getmIntent().getStringExtra("fleet_id");
        // Each title joins a label with a count taken from the Intent. For example, a "fleetCar"
        // extra of "12" gives 车辆(12), and a missing extra puts the text null inside the
        // parentheses.
        String[] tabValueArray = {
                "车组" + "(" + getmIntent().getStringExtra("fleetGroup") + ")",
                "车辆" + "(" + getmIntent().getStringExtra("fleetCar") + ")",
                "司机" + "(" + getmIntent().getStringExtra("fleetDriver") + ")",
                "用户" + "(" + getmIntent().getStringExtra("fleetUser") + ")"
        };
        tabTitle.setTabData(Arrays.asList(tabValueArray));

        fleetNameValue.setText(getmIntent() == null ? "" : getmIntent().getStringExtra("fleetName"));
        // A missing captain name or phone extra is shown as "-", so a name without a phone number
        // reads name(-).
        String captainName = getmIntent().hasExtra("fleetCaptain") ? getmIntent().getStringExtra("fleetCaptain") : "-";
        String captainTel = getmIntent().hasExtra("fleetCaptainPhone") ? getmIntent().getStringExtra("fleetCaptainPhone") : "-";
        fleetCaptainValue.setText(captainName + "(" + captainTel +")");

        initPage();
    }

    @Override
    public Class<FleetDetailsPresenter> onCreatePresenter() {
        return FleetDetailsPresenter.class;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils.d("setCurrentTab onPageScrolled position:" + position);
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.d("setCurrentTab onPageSelected position:" + position);
        // Keeps the tab bar in step when the user swipes pages instead of tapping a tab.
        tabTitle.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
