/*
 * Drives a data-summary page: it requests a vehicle summary for one day or one month, fills the
 * attendance, fuel and new-energy fields from the result, and hosts four analysis fragments chosen
 * by a radio group. The period state (periodType, dateFormat, today, tsc, offset, statDate) is set
 * by changeDateType and setArgument. getPeriodVehicleSum reads it for the presenter request, and
 * showFragmentByFlag packs it into each fragment's arguments, so it must be updated before either
 * is called. onComplete must run first: it creates fragmentManager and the fragment instances,
 * wires listeners, asks for the fleet list and triggers the first refresh. Results arrive through
 * setFleetList and setDateSum, and a login success while paused is deferred to onResume.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.maps.MapsInitializer;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.manager.widget.CircularProgressBar;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetItemBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.PeriodVehicleSumBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.fragment.BehaviorAnalysisFragment;
import com.zaldevik.wit.iov.manager.fragment.OperationalAnalysisFragment;
import com.zaldevik.wit.iov.manager.fragment.TrendAnalysisFragment;
import com.zaldevik.wit.iov.manager.fragment.WorkingAnalysisFragment;

import tracker.PageTracker;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.presenter.DataSummaryPresenter;

/**
 * 数据总览Page层
 */
@SuppressLint("NonConstantResourceId")
public class DataSummaryNewView
        extends BaseIovView<DataSummaryPresenter>
        implements PullRefreshLayout.OnRefreshListener, LoginStatusListener {
    @BindView(R2.id.fg_container)
    FrameLayout fgContainer;
    @BindView(R2.id.rb_operational_analysis)
    RadioButton rbOperationalAnalysis;
    @BindView(R2.id.rb_working_condition_analysis)
    RadioButton rbWorkingConditionAnalysis;
    @BindView(R2.id.rb_driving_behavior)
    RadioButton rbDrivingBehavior;
    @BindView(R2.id.rb_trend_analysis)
    RadioButton rbTrendAnalysis;
    @BindView(R2.id.rg_flag)
    RadioGroup rgFlag;
    @BindView(R2.id.cpb_attendance_rate)
    CircularProgressBar pbAttendanceRate;
    @BindView(R2.id.tv_attendance_rate_value)
    TextView tvAttendanceRateValue;
    @BindView(R2.id.tv_num_power)
    TextView tvNumPower;
    @BindView(R2.id.tv_scale_power)
    TextView tvScalePower;
    @BindView(R2.id.tv_num_new)
    TextView tvNumNew;
    @BindView(R2.id.tv_scale_new)
    TextView tvScaleNew;
    @BindView(R2.id.refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.tab_title_day)
    CommonTabLayout tabTitleDay;
    @BindView(R2.id.tab_title_month)
    CommonTabLayout tabTitleMonth;
    @BindView(R2.id.tv_select_fleet)
    TextView tvSelectFleet;
    @BindView(R2.id.tv_day)
    TextView tvDay;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.more_day)
    TextView moreDay;
    @BindView(R2.id.more_month)
    TextView moreMonth;
    @BindView(R2.id.tv_day_indicator)
    TextView tvb;
    @BindView(R2.id.tv_month_indicator)
    TextView tvc;

    /**
     * Fleet dropdown, built in initSpinner once the fleet list arrives; the click listener on
     * tvSelectFleet that opens it is set there too.
     */
    private SimpleListPopupWindow slSelectFleet;

    /**
     * Taken from the hosting activity in onComplete; the four fragment fields below are replaced
     * with fresh instances whenever showFragmentByFlag runs with type 3.
     */
    private FragmentManager fragmentManager;
    private OperationalAnalysisFragment operationalAnalysisFragment;
    private WorkingAnalysisFragment workingAnalysisFragment;
    private BehaviorAnalysisFragment behaviorAnalysisFragment;
    private TrendAnalysisFragment trendAnalysisFragment;

    // 车队列表
    private final List<String> fleetList = new ArrayList<>();
    // 车队id列表
    private final List<String> fleetIdList = new ArrayList<>();
    // 车队id
    private String fleetId = "";
    /**
     * Always empty; sent as-is to the presenter and into every fragment bundle.
     */
    private final String groupId = "";

    private static final int flagDay = 0;// 按天
    private static final int flagMonth = 1;// 按月
    private static final int fuelType = 999;// 按全部
    private static final int brand = 999; // 品牌
    private int periodType; // 2:日，4:月
    /**
     * Selected period formatted with dateFormat: a full day string in day mode, a year-month
     * string in month mode.
     */
    private String statDate;
    /**
     * Also acts as the mode key in setArgument's switch.
     */
    private String dateFormat;
    /**
     * Position of the checked analysis radio button, 0 to 3, matching showFragmentByFlag's flag;
     * set only by the radio listener and reused on tab and fleet changes so the same fragment is
     * rebuilt.
     */
    private int index = 0;

    private DatePickerHelper datePickerHelper;
    /**
     * Epoch milliseconds preselected in the date pickers; reset to yesterday on refresh and on the
     * day/month labels, and set to the picked date after a pick.
     */
    private long selectTime;

    /**
     * Offset sent to the presenter and fragments: tsc folded to zero or below, minus the tab
     * position; e.g. tsc -1 with tab 0 gives -1, tsc 5 with tab 1 gives -6.
     */
    private int offset;
    // 所选日期与当前日期相隔的天数或月数
    private long tsc;

    DateTimeFormatter dateTimeFormatter;
    /**
     * Anchor for tab labels and statDate, not always the real current date: the day picker sets it
     * to the picked day plus one, the month picker to the picked date.
     */
    LocalDate today = LocalDate.now();

    private boolean isNeedRefresh = false;
    /**
     * When true, onRefresh returns at once; setDateSum sets it back to false.
     */
    private boolean isResRequest;

    @Override
    public void onLoading() {

    }

    @Override
    public void onComplete() {
        // Records the page view and sets the map SDK's privacy-show and privacy-agree flags for
        // this activity.
        PageTracker.trackPage("数据");
        MapsInitializer.updatePrivacyShow(this.getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(this.getActivity(), true);
        tsc = -1;
        fragmentManager = getActivity().getSupportFragmentManager();
        // Instances exist up front so the first showFragmentByFlag has fragments to hide, remove
        // and add.
        operationalAnalysisFragment = new OperationalAnalysisFragment();
        workingAnalysisFragment = new WorkingAnalysisFragment();
        behaviorAnalysisFragment = new BehaviorAnalysisFragment();
        trendAnalysisFragment = new TrendAnalysisFragment();

        // Maps each radio button to a fragment index; type 1 re-adds the existing instance of that
        // fragment with fresh arguments, then all buttons are restyled.
        rgFlag.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_operational_analysis) {
                index = 0;
                showFragmentByFlag(0, 1);
            } else if (checkedId == R.id.rb_working_condition_analysis) {
                index = 1;
                showFragmentByFlag(1, 1);
            } else if (checkedId == R.id.rb_driving_behavior) {
                index = 2;
                showFragmentByFlag(2, 1);
            } else if (checkedId == R.id.rb_trend_analysis) {
                index = 3;
                showFragmentByFlag(3, 1);
            }
            setRadioButtonStyles();
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);

        // initPage wires the day, month and tab listeners first; onRefresh then requests the first
        // summary with fleetId still empty, the same id the 全部车队 entry uses.
        initPage();
        getFleetList();
        onRefresh();
        // Registered last, so login callbacks arrive only after the page is set up.
        LoginManager.getInstance().addLoginStatusListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.data_summary_new;
    }

    /**
     * Switches between day and month mode: sets dateFormat, periodType, which tab strip and picker
     * button show, label styles and tab labels counted back from today, selects the first tab and
     * requests the summary.
     */
    public void changeDateType(int period) {
        RadioButton radioButton = (RadioButton) rgFlag.getChildAt(0);
        // Checking the first button fires the radio listener only if another button was checked;
        // it then rebuilds fragment 0 with the old period values, and the callers' following
        // showFragmentByFlag(0, 3) rebuilds it with the new ones.
        rgFlag.check(radioButton.getId());
        switch (period) {
            case flagDay: {
                dateFormat = "yyyy-MM-dd";
                periodType = 2;
                tabTitleMonth.setVisibility(View.GONE);
                tabTitleDay.setVisibility(View.VISIBLE);
                moreMonth.setVisibility(View.GONE);
                moreDay.setVisibility(View.VISIBLE);
                // Trend analysis is offered only in month mode.
                rbTrendAnalysis.setVisibility(View.GONE);

                Typeface currentTypefaceDay = tvDay.getTypeface();
                Typeface boldTypefaceDay = Typeface.create(currentTypefaceDay, Typeface.BOLD);
                Typeface normalTypefaceMonth = Typeface.create(tvMonth.getTypeface(), Typeface.NORMAL);
                tvDay.setTypeface(boldTypefaceDay);
                tvDay.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));

                tvMonth.setTypeface(normalTypefaceMonth);
                tvMonth.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_ccc));

                // Indicator text goes under the active label and is cleared from the other.
                tvb.setText("︶");
                tvc.setText("");

                DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("MM月dd日");
                // Tab 0 is today minus one: with today reset to the real date the tabs read
                // yesterday, two and three days ago; after a day pick today is the picked day plus
                // one, so tab 0 is the picked day.
                List<String> dates = Arrays.asList(today.minusDays(1L).format(dateFormatter),
                        today.minusDays(2L).format(dateFormatter),
                        today.minusDays(3L).format(dateFormatter));
                tabTitleDay.setTabData(dates);
                tabTitleDay.setCurrentTab(0);
                dateTimeFormatter = DateTimeFormatter.ofPattern(dateFormat);
                statDate = today.minusDays(1L).format(dateTimeFormatter);
                // Folds tsc to zero or below: tsc -1 from refresh gives -1, tsc 5 from a pick five
                // days back gives -5.
                offset = (int) ((int) tsc > 0 ? -tsc : tsc);

                getPeriodVehicleSum();
                break;
            }
            case flagMonth: {
                dateFormat = "yyyy-MM";
                periodType = 4;
                tabTitleDay.setVisibility(View.GONE);
                tabTitleMonth.setVisibility(View.VISIBLE);
                moreDay.setVisibility(View.GONE);
                moreMonth.setVisibility(View.VISIBLE);
                rbTrendAnalysis.setVisibility(View.VISIBLE);

                Typeface currentTypefaceMonth = tvMonth.getTypeface();
                Typeface boldTypefaceMonth = Typeface.create(currentTypefaceMonth, Typeface.BOLD);
                Typeface normalTypefaceDay = Typeface.create(tvDay.getTypeface(), Typeface.NORMAL);
                tvMonth.setTypeface(boldTypefaceMonth);
                tvMonth.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));

                tvDay.setTypeface(normalTypefaceDay);
                tvDay.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_ccc));

                tvb.setText("");
                tvc.setText("︶");

                DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("MM月");
                // Four tabs starting at today's own month, unlike day mode, which starts one day
                // back.
                List<String> months = Arrays.asList(today.minusMonths(0L).format(dateFormatter),
                        today.minusMonths(1L).format(dateFormatter),
                        today.minusMonths(2L).format(dateFormatter),
                        today.minusMonths(3L).format(dateFormatter));
                tabTitleMonth.setTabData(months);
                tabTitleMonth.setCurrentTab(0);

                dateTimeFormatter = DateTimeFormatter.ofPattern(dateFormat);
                statDate = today.minusMonths(0L).format(dateTimeFormatter);
                // After the month label tsc is 0, so offset is 0; a pick three months back gives
                // tsc 3 and offset -3.
                offset = (int) ((int) tsc > 0 ? -tsc : tsc);

                getPeriodVehicleSum();
                break;
            }
        }
    }

    @Override
    public Class<DataSummaryPresenter> onCreatePresenter() {
        return DataSummaryPresenter.class;
    }

    @Override
    public void onRefresh() {
        // Skips while the guard is set; otherwise resets to day mode on yesterday, the same steps
        // as tapping the day label.
        if (isResRequest) {
            return;
        }
        // 默认按天，昨日
        selectTime = DateTimeUtils.getIntervalDayTime(-1);
        // tsc -1 makes changeDateType produce offset -1, the day before today.
        tsc = -1;
        today = LocalDate.now();
        changeDateType(flagDay);
        showFragmentByFlag(0, 3);
    }

    @Override
    public void onLogOut() {

    }

    /**
     * Refreshes immediately when resumed; otherwise marks the refresh for onResume to run.
     */
    @Override
    public void onLoginSuccess() {
        if (isResumed()) {
            onRefresh();
        } else {
            isNeedRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            isNeedRefresh = false;
            onRefresh();
        }
    }

    /**
     * 请求所选周期的车辆统计汇总
     */
    public void getPeriodVehicleSum() {
        // The loading view is shown before the request; fleetId, periodType, offset and statDate
        // come from current state, with the fixed brand and fuelType values.
        showLoadingView();
        mPresenter.loadDateSummary(fleetId, groupId, periodType, brand, fuelType, offset, statDate);
    }

    public void initPage() {
        // Day label: back to yesterday in day mode with fresh fragments.
        tvDay.setOnClickListener(view -> {
            selectTime = DateTimeUtils.getIntervalDayTime(-1);
            tsc = -1;
            today = LocalDate.now();
            changeDateType(flagDay);
            showFragmentByFlag(0, 3);
        });

        // Month label: tsc 0 makes offset start at 0 for the current month.
        tvMonth.setOnClickListener(view -> {
            selectTime = DateTimeUtils.getIntervalDayTime(-1);
            // today is reset here, so the month tabs count back from the current month.
            tsc = 0;
            today = LocalDate.now();
            changeDateType(flagMonth);
            showFragmentByFlag(0, 3);
        });

        // Both tab strips route a selection to setArgument; reselecting a tab does nothing.
        tabTitleDay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setArgument(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tabTitleMonth.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setArgument(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The picker buttons open the day picker ("yMd") or the year-month picker ("yM").
        moreDay.setOnClickListener(view -> {
            selectDate("yMd");
        });

        moreMonth.setOnClickListener(view -> {
            selectDate("yM");
        });
    }

    private void selectDate(String start) {
        openDataPicker(start);
    }


    /**
     * Recomputes offset and statDate for a tab position in the current mode, requests the summary
     * and rebuilds the currently chosen fragment.
     */
    public void setArgument(int position) {
        switch (dateFormat) {
            case "yyyy-MM":
                // Month: position counts months back from today; tsc 0 with position 2 gives
                // offset -2 and statDate two months before today's month.
                offset = ((int) tsc > 0 ? -(int) tsc : (int) tsc) - position;
                statDate = today.minusMonths(position).format(dateTimeFormatter);
                getPeriodVehicleSum();
                break;
            case "yyyy-MM-dd":
                offset = ((int) tsc > 0 ? -(int) tsc : (int) tsc) - position;
                // Day: tab 0 is already one day back, so the date is position + 1 days back; tsc
                // -1 with position 1 gives offset -2 and the day two days before today.
                statDate = today.minusDays(position + 1).format(dateTimeFormatter);
                getPeriodVehicleSum();
                break;
        }
        // Uses index so the fragment the user has open is the one rebuilt.
        showFragmentByFlag(index, 3);
    }

    /**
     * Shows fragment flag (0 operational, 1 working condition, 2 driving behavior, 3 trend) with
     * the period state as arguments; type 3 replaces all four instances, type 2 only the chosen
     * one, any other type re-adds the existing instance.
     */
    public void showFragmentByFlag(int flag, int type) {
        // Every value is stored as a string, e.g. periodType "2" or "4" and offset "-1".
        Bundle bundle = new Bundle();
        bundle.putString("fleetId", fleetId);
        bundle.putString("groupId", groupId);
        bundle.putString("periodType", String.valueOf(periodType));
        bundle.putString("offset", String.valueOf(offset));
        bundle.putString("statDate", statDate);

        // All four are hidden first so only the chosen one ends up visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (operationalAnalysisFragment != null) {
            transaction.hide(operationalAnalysisFragment);
        }
        if (workingAnalysisFragment != null) {
            transaction.hide(workingAnalysisFragment);
        }
        if (behaviorAnalysisFragment != null) {
            transaction.hide(behaviorAnalysisFragment);
        }
        if (trendAnalysisFragment != null) {
            transaction.hide(trendAnalysisFragment);
        }
        // The old instances are removed in this transaction and all fields point at new,
        // unattached fragments.
        if (type == 3) {
            if (operationalAnalysisFragment != null) {
                transaction.remove(operationalAnalysisFragment);
            }
            operationalAnalysisFragment = new OperationalAnalysisFragment();

            transaction.remove(workingAnalysisFragment);
            workingAnalysisFragment = new WorkingAnalysisFragment();

            transaction.remove(behaviorAnalysisFragment);
            behaviorAnalysisFragment = new BehaviorAnalysisFragment();

            transaction.remove(trendAnalysisFragment);
            trendAnalysisFragment = new TrendAnalysisFragment();
        }

        // The chosen fragment is removed and added again to R.id.fragment_container in the same
        // transaction, carrying the new bundle.
        switch (flag) {
            case 0: {
                if (operationalAnalysisFragment != null) {
                    transaction.remove(operationalAnalysisFragment);
                    if (type == 2) {
                        operationalAnalysisFragment = new OperationalAnalysisFragment();
                    }
                    operationalAnalysisFragment.setArguments(bundle);
                    transaction.add(R.id.fragment_container, operationalAnalysisFragment);
                    transaction.show(operationalAnalysisFragment);
                }
                break;
            }
            case 1: {
                if (workingAnalysisFragment != null) {
                    transaction.remove(workingAnalysisFragment);
                    if (type == 2) {
                        workingAnalysisFragment = new WorkingAnalysisFragment();
                    }
                    workingAnalysisFragment.setArguments(bundle);
                    transaction.add(R.id.fragment_container, workingAnalysisFragment);
                    transaction.show(workingAnalysisFragment);
                }
                break;
            }
            case 2: {
                if (behaviorAnalysisFragment != null) {
                    transaction.remove(behaviorAnalysisFragment);
                    if (type == 2) {
                        behaviorAnalysisFragment = new BehaviorAnalysisFragment();
                    }
                    behaviorAnalysisFragment.setArguments(bundle);
                    transaction.add(R.id.fragment_container, behaviorAnalysisFragment);
                    transaction.show(behaviorAnalysisFragment);
                }
                break;
            }
            case 3: {
                if (trendAnalysisFragment != null) {
                    transaction.remove(trendAnalysisFragment);
                    if (type == 2) {
                        trendAnalysisFragment = new TrendAnalysisFragment();
                    }
                    trendAnalysisFragment.setArguments(bundle);
                    transaction.add(R.id.fragment_container, trendAnalysisFragment);
                    transaction.show(trendAnalysisFragment);
                }
                break;
            }
        }
        // commit schedules the transaction; it runs later, not within this call.
        transaction.commit();
    }

    public void getFleetList() {
        mPresenter.loadFleetList(1, "");
    }

    /**
     * Builds parallel name and id lists with 全部车队 and an empty id at position 0, so one popup
     * position indexes both; the lists are appended to, not cleared, so a second call adds a
     * second set.
     */
    public void setFleetList(List<FleetItemBean> fleetItemBeanList) {
        fleetList.add("全部车队");
        fleetIdList.add("");
        for (int i = 0; i < fleetItemBeanList.size(); i++) {
            fleetList.add(fleetItemBeanList.get(i).getName());
            fleetIdList.add(fleetItemBeanList.get(i).getId());
        }
        initSpinner();
    }

    /**
     * Shows the first entry's name and creates the popup over fleetList.
     */
    public void initSpinner() {
        tvSelectFleet.setText(fleetList.get(0));
        slSelectFleet = new SimpleListPopupWindow(getActivity());
        slSelectFleet.setData(fleetList);
        // Picking an entry sets fleetId, re-requests the summary and rebuilds the current fragment
        // with type 3.
        slSelectFleet.setOnItemClickListener((value, position) -> {
            tvSelectFleet.setText(fleetList.get(position));
            fleetId = fleetIdList.get(position);
            getPeriodVehicleSum();
            showFragmentByFlag(index, 3);
            slSelectFleet.dismiss();
        });
        tvSelectFleet.setOnClickListener(view -> {
            slSelectFleet.showAsDropDown(tvSelectFleet);
        });
    }

    @SuppressLint("SetTextI18n")
    public void setDateSum(PeriodVehicleSumBean dateVehiclesNum) {
        // Clears the refresh guard and ends the pull-to-refresh animation before filling the
        // fields.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        tvAttendanceRateValue.setText(ValueProcessUtil.formatRate(dateVehiclesNum.getTotalWorkRate()));
        tvNumPower.setText(String.valueOf(dateVehiclesNum.getOilNum()));
        tvNumNew.setText(String.valueOf(dateVehiclesNum.getNevNum()));
        // Each ratio has four cases: null shows a zero rate in the normal color, positive appends
        // ↑ in the compare-green color, negative appends ↓ in red, and exactly zero shows plainly.
        if (dateVehiclesNum.getOilRatio() == null) {
            tvScalePower.setText(ValueProcessUtil.formatRate(0.0d));
            tvScalePower.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        } else if (dateVehiclesNum.getOilRatio() > 0.0) {
            tvScalePower.setText(ValueProcessUtil.formatRate(dateVehiclesNum.getOilRatio()) + "↑");
            tvScalePower.setTextColor(ResourcesUtils.getColor(R.color.track_compare_green_color));
        } else if (dateVehiclesNum.getOilRatio() < 0.0) {
            tvScalePower.setText(ValueProcessUtil.formatRate(dateVehiclesNum.getOilRatio()) + "↓");
            tvScalePower.setTextColor(Color.RED);
        } else {
            tvScalePower.setText(ValueProcessUtil.formatRate(dateVehiclesNum.getOilRatio()));
            tvScalePower.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
        if (dateVehiclesNum.getNevRatio() == null) {
            tvScaleNew.setText(ValueProcessUtil.formatRate(0.0d));
            tvScaleNew.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        } else if (dateVehiclesNum.getNevRatio() > 0.0) {
            tvScaleNew.setText(ValueProcessUtil.formatRate(dateVehiclesNum.getNevRatio()) + "↑");
            tvScaleNew.setTextColor(ResourcesUtils.getColor(R.color.track_compare_green_color));
        } else if (dateVehiclesNum.getNevRatio() < 0.0) {
            tvScaleNew.setText(ValueProcessUtil.formatRate(dateVehiclesNum.getNevRatio()) + "↓");
            tvScaleNew.setTextColor(Color.RED);
        } else {
            tvScaleNew.setText(ValueProcessUtil.formatRate(dateVehiclesNum.getNevRatio()));
            tvScaleNew.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
        // The ring takes an int, so intValue drops any fraction of the rate.
        pbAttendanceRate.setProgress(dateVehiclesNum.getTotalWorkRate().intValue());
    }

    /**
     * Checked button gets bold text in the dark color, the rest normal text in the light color;
     * runs after every radio change.
     */
    public void setRadioButtonStyles() {
        RadioButton[] radioButtons = {rbOperationalAnalysis, rbWorkingConditionAnalysis, rbDrivingBehavior, rbTrendAnalysis};
        for (RadioButton radioButton : radioButtons) {
            if (radioButton.isChecked()) {
                radioButton.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
                radioButton.setTypeface(null, Typeface.BOLD);
            } else {
                radioButton.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_ccc));
                radioButton.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Opens a day or year-month picker bounded from epoch 0 to yesterday with selectTime
     * preselected; a valid pick sets selectTime, today and tsc, then switches mode and rebuilds
     * all fragments.
     */
    public void openDataPicker(String start) {
        // Created on first use and reused for later picks.
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(0);

        Calendar endDate = Calendar.getInstance();
        long yesterday = DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis());
        endDate.setTimeInMillis(yesterday);

        if (Objects.equals(start, "yMd")) {
            // The limit is taken when the picker opens, and every pick from it is compared with
            // this value.
            long intervalDayTime = DateTimeUtils.getIntervalDayTime(-1);
            datePickerHelper.showSpecificDatePickerView(getActivity(), "", selectTime, startDate, endDate, new DatePickerHelper.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    // A pick after yesterday shows a toast and leaves the period state unchanged.
                    if (date.getTime() > intervalDayTime) {
                        StateToast.show(getActivity(), "选择时间不能超过昨天");
                        return;
                    }
                    selectTime = date.getTime();
                    Instant timestamps = Instant.ofEpochMilli(date.getTime());
                    // today becomes the picked day plus one, so changeDateType's first tab, today
                    // minus one, is the picked day itself.
                    ZonedDateTime time = timestamps.atZone(ZoneId.systemDefault()).plusDays(1L);
                    today = time.toLocalDate();
                    // tsc is the day gap from the picked date to the real current date: picked
                    // five days ago gives tsc 5 and offset -5.
                    long datetime = System.currentTimeMillis();
                    LocalDate timestampsDay = timestamps.atZone(ZoneId.systemDefault()).toLocalDate();
                    LocalDate todayDay = Instant.ofEpochMilli(datetime).atZone(ZoneId.systemDefault()).toLocalDate();
                    tsc = ChronoUnit.DAYS.between(timestampsDay, todayDay);
                    changeDateType(flagDay);
                    showFragmentByFlag(0, 3);
                }
            });
        } else if (Objects.equals(start, "yM")) {
            LogUtils.d("openDataPicker selectTime: " + selectTime);
            datePickerHelper.showyMDatePickerView(getActivity(), "", selectTime, startDate, endDate, new DatePickerHelper.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    // selectTime takes the pick before the range check, so it changes even when
                    // the pick is rejected.
                    selectTime = date.getTime();
                    long timestamp = selectTime;
                    LocalDate localDate = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate();
                    // Dates up to and including the first day of next month pass; anything later
                    // shows a toast and stops.
                    if (localDate.isAfter(LocalDate.now().withDayOfMonth(1).plusMonths(1L))) {
                        StateToast.show(getActivity(), "选择时间不能超过这个月");
                        return;
                    }

                    Instant timestamps = Instant.ofEpochMilli(date.getTime());
                    // today becomes the picked date, so month tab 0 is the picked month.
                    ZonedDateTime time = timestamps.atZone(ZoneId.systemDefault()).plusDays(0L);
                    today = time.toLocalDate();
                    long datetime = System.currentTimeMillis();
                    LocalDate timestampsDay = timestamps.atZone(ZoneId.systemDefault()).toLocalDate();
                    LocalDate todayDay = Instant.ofEpochMilli(datetime).atZone(ZoneId.systemDefault()).toLocalDate();
                    // ChronoUnit.MONTHS counts whole months only, so both dates are moved to the
                    // first of their month to get the calendar gap.
                    tsc = ChronoUnit.MONTHS.between(timestampsDay.withDayOfMonth(1), todayDay.withDayOfMonth(1));
                    // With tsc 3, changeDateType gives offset -3 and tabs for the picked month and
                    // the three before it.
                    changeDateType(flagMonth);
                    showFragmentByFlag(0, 3);
                }
            });
        }
    }
}
