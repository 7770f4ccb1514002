/*
 * Main rent order page: a five-tab strip over a ViewPager2 of five order-list fragments, a row of
 * order counters, and a screen icon that opens a filter dialog. Tab clicks and page swipes each
 * move the other, so both stay on the same index. The counters are requested from the presenter on
 * every resume. Values confirmed in the filter dialog are pushed to all five fragments at once.
 * The screen icon click reaches openScreenPage through SingleClickAspect's around advice.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.adapter.BaseViewPagerAdapter;
import com.zaldevik.wit.iov.bean.manager.RentOrderStatisticsBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.fragment.RentOrderListFragment;
import com.zaldevik.wit.iov.manager.widget.RentOrderScreenDialog;

import tracker.PageTracker;

import org.aspectj.runtime.reflect.Factory;

import app.presenter.RentOrderMainPresenter;

import java.util.ArrayList;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;

/**
 * 说明：  租赁订单主页面View
 */
@SuppressLint("NonConstantResourceId")
public class RentOrderMainView extends BaseIovView<RentOrderMainPresenter>
{
    /**
     * Static description of the click lambda as a method-execution join point, built once in the
     * static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart screenClickJoinPoint;
    @BindView(R2.id.tab_layout)
    CommonTabLayout tabTitle;
    @BindView(R2.id.vp_main_content)
    ViewPager2 vpMainPage;
    @BindView(R2.id.iv_screen)
    ImageView ivScreen;

    @BindView(R2.id.tv_rental_vehicles)
    TextView tvPendingOrderCount;
    @BindView(R2.id.tv_total_rent)
    TextView tvToBeSignedCount;
    @BindView(R2.id.tv_rental_yesterday)
    TextView tvInRentOrderCount;
    @BindView(R2.id.tv_revenue_yesterday)
    TextView tvInRentCarCount;
    @BindView(R2.id.tv_rental_month)
    TextView tvPendingSurrenderCount;

    /**
     * Index i holds the list fragment created with value i + 1, at the same index as its tab and
     * ViewPager2 page.
     */
    private final ArrayList<RentOrderListFragment> fragmentList = new ArrayList<>();
    /**
     * Created on the first screen click and reused after that, so the dialog keeps the values last
     * entered.
     */
    private RentOrderScreenDialog screenDialog;

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_rent_order_main;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jointPointFactory;
        jointPointFactory = new Factory("RentOrderMainView.java", RentOrderMainView.class);
        screenClickJoinPoint = jointPointFactory.makeSJP("method-execution",jointPointFactory.makeMethodSig("1002", "lambda$onComplete$0",
                "com.zaldevik.wit.iov.manager.view.RentOrderMainView", "android.view.View", "view", "", "void"),
                63);
    }


    @Override
    public void onComplete()
    {
        PageTracker.trackPage("租赁订单");
        // Five titles, whose order must match the fragments added in initPage.
        tabTitle.setTabData(Arrays.asList("待成单", "待签署", "租赁中", "待退押", "已完成"));

        // the click is routed through SingleClickAspect as a woven around advice
        ivScreen.setOnClickListener(view -> {
            try {
                // A fresh join point for each click, with this view as both caller and target and
                // the clicked view as its argument.
                JoinPoint pointSingle = Factory.makeJP(screenClickJoinPoint,this,this,view);
                SingleClickAspect aspectSingle = SingleClickAspect.aspectOf();
                // The invoker carries this view, the clicked view and the join point; the advice
                // decides whether onScreenIconClickAroundBody runs.
                aspectSingle.aroundJoinPointSingle(new RentOrderMainOnCompleteInvoker(new Object[]{this,view,pointSingle}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Passes the throwable on unwrapped; sneakyThrow never returns, and the throw here
                // only satisfies the compiler.
                throw sneakyThrow(throwable);
            }
        });
        initPage();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so the counters refresh after the user returns from another page.
        mPresenter.loadStatistics();
    }

    @Override
    public Class<RentOrderMainPresenter> onCreatePresenter()
    {
        return RentOrderMainPresenter.class;
    }

    public void setRentOrderStatistics(RentOrderStatisticsBean statisticsBean)
    {
        // A null result leaves the counters showing their previous text.
        if (statisticsBean == null) { return; }
        tvPendingOrderCount.setText(statisticsBean.getStatus1Count());
        tvToBeSignedCount.setText(statisticsBean.getStatus2Count());
        tvInRentOrderCount.setText(statisticsBean.getStatus3Count());
        tvInRentCarCount.setText(statisticsBean.getStatus3CarCount());
        tvPendingSurrenderCount.setText(statisticsBean.getStatus4Count());
    }

    private void initPage()
    {
        fragmentList.add(new RentOrderListFragment(1));
        fragmentList.add(new RentOrderListFragment(2));
        fragmentList.add(new RentOrderListFragment(3));
        fragmentList.add(new RentOrderListFragment(4));
        fragmentList.add(new RentOrderListFragment(5));

        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMainPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //设置ViewPager
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getActivity(), fragmentList);
        vpMainPage.setAdapter(adapter);
        //切换监听器
        vpMainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step when the page is swiped rather than tapped.
                tabTitle.setCurrentTab(position);
            }
        });
    }

    /**
     * Body that the aspect invokes for a screen icon click.
     */
    public static final void onScreenIconClickAroundBody(RentOrderMainView rentOrderMainView , View view, JoinPoint joinPoint)
    {
        rentOrderMainView.openScreenPage();
    }

    private void openScreenPage()
    {
        if (screenDialog == null)
        {
            // The confirm handler applies one filter to every tab, so switching tabs keeps the
            // same search.
            screenDialog = new RentOrderScreenDialog(getActivity(), null, (dialog, which) -> {
                String plate = screenDialog.getPlate();
                String id = screenDialog.getOrderNo();
                String cname = screenDialog.getCustomer();
                String pname = screenDialog.getProduct();
                String mobile = screenDialog.getPhone();
                for (RentOrderListFragment fragment : fragmentList)
                {
                    fragment.setSearch(plate, id, cname, pname, mobile);
                }
                screenDialog.dismiss();
            });
        }
        // Converts the 0-based page index to the fragment's value: the third tab, index 2, passes
        // 3, matching RentOrderListFragment(3).
        screenDialog.setFieldsVisible(vpMainPage.getCurrentItem() + 1);
        screenDialog.show();
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast is erased at run time, so any throwable, checked or not, is thrown as
        // it is.
        throw (T) thrown;
    }
}
