/*
 * Shows one fault mark's details: onComplete copies the order number, VIN and check time from the
 * launching intent into three text views, then builds a two-tab pager. initPage creates one
 * FaultProcessListFragment per tab, both given the same detailId, so detailId must be read from
 * the intent before initPage runs. Tabs and pager stay in step both ways: a tab click sets the
 * pager item, and a page swipe sets the current tab through onPageSelected.
 */
package com.zaldevik.wit.iov.insider.view;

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
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.fragment.FaultProcessListFragment;

import app.insider.presenter.FaultMarkDetailPresenter;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class FaultMarkDetailView extends BaseIovView<FaultMarkDetailPresenter> implements ViewPager.OnPageChangeListener {
    /**
     * Tab labels, matched to pages by position only: tab i shows fragmentList entry i, so both
     * lists must keep the same order and length.
     */
    private final String[] typeArray = {"待处理", "已处理"
    };

    /**
     * Filled only by initPage, so that method must run once per view; each entry becomes one pager
     * page.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays null when there is no intent, and both fragments then receive null.
     */
    private String detailId;

    @BindView(R.id.tab_layout)
    CommonTabLayout tabTitle;
    @BindView(R.id.vp_main_content)
    ViewPager vpMainContent;

    @BindView(R.id.tv_order_number_value)
    TextView tvOrderNumber;

    @BindView(R.id.tv_vin_value)
    TextView tvVin;

    @BindView(R.id.tv_check_time_value)
    TextView tvCheckTime;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_fault_mark_detail;
    }

    @Override
    public Class<FaultMarkDetailPresenter> onCreatePresenter() {
        return FaultMarkDetailPresenter.class;
    }

    @Override
    public void onComplete() {
        // Without an intent the text views keep their layout text, but the tabs and pager are
        // still built below.
        if (getmIntent() != null) {
            detailId = getmIntent().getStringExtra("pdi_detail_id");
            String orderNumber = getmIntent().getStringExtra("pdi_po_no");
            String vin = getmIntent().getStringExtra("car_vin");
            String checkTime = getmIntent().getStringExtra("pdi_check_date");

            tvOrderNumber.setText(orderNumber);
            tvVin.setText(vin);
            tvCheckTime.setText(checkTime);
        }
        // Tab data is set before initPage attaches the select listener and the adapter.
        tabTitle.setTabData(Arrays.asList(typeArray));
        initPage();
    }

    private void initPage() {
        // Position 0 gets the fragment built with 1 and sits under the first label; position 1
        // gets the one built with 2.
        fragmentList.add(new FaultProcessListFragment(1, detailId));
        fragmentList.add(new FaultProcessListFragment(2, detailId));
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMainContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // With this behavior only the page on screen is moved to the resumed state, and the other
        // page stops at started.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Always 2 after initPage, matching the two tab labels.
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };
        vpMainContent.setAdapter(fragmentPagerAdapter);
        // Registering this view is what lets a swipe reach onPageSelected and move the tab
        // highlight.
        vpMainContent.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe to page 1 highlights the second tab; together with onTabSelect this keeps tab
        // and page in step.
        tabTitle.setCurrentTab(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
