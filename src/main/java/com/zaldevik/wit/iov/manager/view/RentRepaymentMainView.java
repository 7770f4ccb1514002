/*
 * Hosts the rent repayment screen: four tabs, each backed by a RentRepaymentListFragment, a pager
 * kept in step with the tab bar, three summary figures and a filter dialog. onComplete records the
 * page view, labels the tabs and builds the pages. The presenter reloads the statistics on every
 * resume, and setRentRepaymentStatistics writes them to the screen. Filters picked in the dialog
 * go to all four fragments at once, so every tab shows the same filtered set.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.adapter.BaseViewPagerAdapter;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentStatisticsBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.fragment.RentRepaymentListFragment;
import com.zaldevik.wit.iov.manager.widget.RentOrderScreenDialog;

import app.presenter.RentRepaymentMainPresenter;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class RentRepaymentMainView extends BaseIovView<RentRepaymentMainPresenter> {

    @BindView(R2.id.tab_layout)
    CommonTabLayout tabTitle;

    @BindView(R2.id.vp_main_content)
    ViewPager2 vpMainPage;

    @BindView(R2.id.iv_screen)
    ImageView ivScreen;

    @BindView(R2.id.tv_first_count)
    TextView tvFirstCount;

    @BindView(R2.id.tv_second_count)
    TextView tvSecondCount;

    @BindView(R2.id.tv_third_count)
    TextView tvThirdCount;

    /**
     * A fragment's index here is its pager position and its tab index; initPage adds the fragments
     * once, and they are reused for filtering.
     */
    private final ArrayList<RentRepaymentListFragment> fragmentList = new ArrayList<>();

    private RentOrderScreenDialog screenDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rent_repayment_main;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("还款统计");

        // Tab labels in order: overdue, due for repayment, not repaid, repaid; their positions
        // must match the fragments added in initPage.
        tabTitle.setTabData(Arrays.asList("已逾期", "待还款", "未还款", "已还款"));

        ivScreen.setOnClickListener(view -> openScreenPage());

        initPage();
    }

    private void initPage() {
        // The constructor argument does not follow the position: positions 0 to 3 get 0, 2, 3 and
        // 1.
        fragmentList.add(new RentRepaymentListFragment(0));
        fragmentList.add(new RentRepaymentListFragment(2));
        fragmentList.add(new RentRepaymentListFragment(3));
        fragmentList.add(new RentRepaymentListFragment(1));
        // Tapping a tab moves the pager, and the page callback below moves the tab on a swipe, so
        // the two stay in step both ways.
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMainPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getActivity(), fragmentList);
        vpMainPage.setAdapter(adapter);
        vpMainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabTitle.setCurrentTab(position);
            }
        });
    }

    @Override
    public Class<RentRepaymentMainPresenter> onCreatePresenter() {
        return RentRepaymentMainPresenter.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the summary figures are fetched again each
        // time the screen returns to the foreground.
        mPresenter.loadRentRepaymentStatistics();
    }

    public void setRentRepaymentStatistics(RentRepaymentStatisticsBean bean) {
        // A null result leaves the previous figures on screen.
        if (bean == null) {
            return;
        }
        tvFirstCount.setText(bean.getRepaymentCount());
        // The amount gets a yuan sign in front before it is formatted with the 万 unit.
        tvSecondCount.setText(ValueProcessUtil.formatValueWithUnit("￥" + bean.getRepaymentAmount(), "万"));
        tvThirdCount.setText(bean.getOverdueCount());
    }

    private void openScreenPage() {
        // The dialog is built on first use, and the same instance is shown every time after that.
        if (screenDialog == null) {
            screenDialog = new RentOrderScreenDialog(getActivity(), null, (dialog, which) -> {
                String plate = screenDialog.getPlate();
                String orderNo = screenDialog.getOrderNo();
                String customer = screenDialog.getCustomer();
                String product = screenDialog.getProduct();
                String phone   = screenDialog.getPhone();
                // Every fragment gets the same five values, so switching tabs keeps the active
                // filter.
                for (RentRepaymentListFragment fragment : fragmentList) {
                    fragment.setSearch(plate, orderNo, customer, product,phone);
                }
                screenDialog.dismiss();
            });
        }
        screenDialog.show();
    }
}
