/*
 * Shows a weekly driving report for one vehicle: a trend of bad-driving events, an energy-use
 * trend, a speed pie chart and a card of combined figures. onComplete builds twelve seven-day
 * windows, sets up the pull-to-refresh header and the week picker, fills labels, then asks the
 * presenter for the list of bad-driving habits. Once that list arrives through
 * setBadDriveHabitBeanList, pull-to-refresh is enabled and every refresh asks the presenter for
 * three data sets for the chosen habit and week. The three completion flags are shared by
 * onRefresh and the three chart setters, and the loading view is only hidden after all three have
 * reported.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.PieChartCardView;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.base.widget.VehicleMainHeader;
import com.zaldevik.wit.iov.bean.car.BadDriveHabitBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.DrivingAnalysisPresenter;
import com.zaldevik.wit.iov.car.view.DriveAnalysisView;
import com.zaldevik.wit.iov.car.widget.DrivingAnalysisCycleSelectDialog;
import com.zaldevik.wit.iov.car.widget.VehicleComprehensiveDataCardView;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DrivingAnalysisView extends BaseIovView<DrivingAnalysisPresenter> implements DriveAnalysisView, PullRefreshLayout.OnRefreshListener {
    /**
     * Number of seven-day windows offered in the week picker.
     */
    private static final int CYCLE_COUNT = 12;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshView;
    @BindView(R2.id.view_car_comprehensive_data_card)
    VehicleComprehensiveDataCardView comprehensiveDataView;
    @BindView(R2.id.view_car_energy_trend_card)
    TrendLineCardView energyTrendView;
    @BindView(R2.id.ll_car_energy_trend)
    LinearLayout energyTrendBg;
    @BindView(R2.id.chart_view_report_speed)
    PieChartCardView pieChartCardView;
    @BindView(R2.id.view_car_driving_analysis_card)
    TrendLineCardView drivingAnalysisView;
    @BindView(R2.id.ll_car_driving_analysis)
    View drivingAnalysisBg;
    @BindView(R2.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R2.id.tv_select_time)
    TextView mTvSelectTime;
    @BindView(R2.id.tv_select_behavior)
    TextView tvSelectBehavior;
    /**
     * Filled by initDay with CYCLE_COUNT lists of seven day timestamps each, newest window first,
     * oldest day first inside each window.
     */
    private final List<List<Long>> selectDateList = new ArrayList<>();
    private List<BadDriveHabitBean> habitList;
    private DrivingAnalysisCycleSelectDialog cycleSelectDialog;
    private SimpleListPopupWindow slSelectBehavior;
    private String vin;
    /**
     * Cleared by onRefresh and each set by one chart setter; comRefreshEnd waits for all three.
     */
    private boolean isDrivingAnalysisEnd, isDrivingOverviewEnd, isSpeedReportEnd;
    /**
     * Picker positions kept between refreshes, so a pull-to-refresh reloads the same habit and
     * week.
     */
    private int badDriveHabitIndex = 0;
    private int dateCycleIndex = 0;

    /**
     * Each of the three chart setters calls this, so only the last of them to arrive hides the
     * loading view and ends the refresh animation.
     */
    private void comRefreshEnd() {
        if (isDrivingAnalysisEnd && isDrivingOverviewEnd && isSpeedReportEnd) {
            hideLoadingView();
            mRefreshView.refreshComplete();
        }
    }

    /**
     * Builds the "MM.dd - MM.dd" label from the first and seventh day of a window, so each inner
     * list must hold seven entries; an empty window list yields an empty label.
     */
    private String getDateStrByIndex(int index) {
        if (selectDateList.isEmpty()) {
            return "";
        }
        String start = DateTimeUtils.getDateByMillis(selectDateList.get(index).get(0), "MM.dd");
        String end = DateTimeUtils.getDateByMillis(selectDateList.get(index).get(6), "MM.dd");
        return start + " - " + end;
    }


    /**
     * Turns one window into seven "yyyy-MM-dd" strings for the presenter; unlike getDateStrByIndex
     * it has no empty check and relies on initDay having run.
     */
    private List<String> getStatDateListByIndex(int index) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < selectDateList.get(index).size(); i++) {
            result.add(DateTimeUtils.getDateByMillis(selectDateList.get(index).get(i), "yyyy-MM-dd"));
        }
        return result;
    }


    /**
     * Uses selectDateList for its labels, so it has to run after initDay.
     */
    private void initCycleSelectDialog() {
        cycleSelectDialog = new DrivingAnalysisCycleSelectDialog(getActivity());
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < selectDateList.size(); i++) {
            dateList.add(getDateStrByIndex(i));
        }
        cycleSelectDialog.setData(dateList);
        cycleSelectDialog.setOnItemClickLister((itemName, position) -> {
            dateCycleIndex = position;
            String showTime;
            // Position 0 is the newest window and gets the same "recent 7 days" prefix that
            // initDay sets; any other position shows only its date range.
            if (position == 0) {
                showTime = "最近7天" + "(" + getDateStrByIndex(position) + ")";
            } else {
                showTime = getDateStrByIndex(position);
            }
            mTvSelectTime.setText(showTime);
            cycleSelectDialog.dismiss();
            // Reloads all three charts for the new week while keeping the chosen habit.
            onRefresh();
        });
    }

    private void initData() {
        // In experience mode a single catch-all habit is set up locally; setBadDriveHabitBeanList
        // then enables refresh and starts the first load at once.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            List<BadDriveHabitBean> list = new ArrayList<>();
            BadDriveHabitBean badDriveHabitBean = new BadDriveHabitBean();
            badDriveHabitBean.setRemark("全部");
            badDriveHabitBean.setDictValue("0");
            list.add(badDriveHabitBean);
            setBadDriveHabitBeanList(list);
            mTvCarNumber.setText("体验模式");
        } else {
            String plateno = getmIntent().getStringExtra("car_plate_no");
            mTvCarNumber.setText(plateno);
        }

        pieChartCardView.setTvTitle("车速分析");
        drivingAnalysisView.setUnitText("单位：次数");
        // Picks the energy unit from the default vehicle's power type: oil or hybrid uses litres,
        // gas uses kilograms, and any other type, or no default vehicle, uses kWh.
        if (VehicleUtils.getInstance().isHasDefaultVehicle()) {
            String powerTypeEnum = VehicleUtils.getInstance().getDefaultVehicle().getPowerTypeEnum();
            if (VehicleUtils.getInstance().isOilCar(powerTypeEnum) || VehicleUtils.getInstance().isHybrid(powerTypeEnum)) {
                energyTrendView.setUnitText("单位：L/100km");
            } else {
                if (VehicleUtils.getInstance().isGasCar(powerTypeEnum)) {
                    energyTrendView.setUnitText("单位：kg/100km");
                } else {
                    energyTrendView.setUnitText("单位：kWh/100km");
                }
            }
        } else {
            energyTrendView.setUnitText("单位：kWh/100km");
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driving_analysis;
    }

    /**
     * Takes the end of today and steps back one day to yesterday. Window i ends 7·i days before
     * yesterday, and its seven days run from six days earlier up to that end, so window 0 is the
     * seven days ending yesterday and window 1 the seven days before those.
     */
    private void initDay() {
        final long todayMillis = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        long dateMillis = DateTimeUtils.getYesterday(todayMillis);
        for (int i = 0; i < CYCLE_COUNT; i++) {
            long nextTimes = dateMillis - (86400000L * i) * 7;
            List<Long> tempList = new ArrayList<>();
            for (int j = 0; j < 7; j++) {
                // j = 0 gives the window's first day (end minus six days) and j = 6 gives the end
                // itself, which getDateStrByIndex reads as the last day.
                tempList.add(nextTimes - (86400000L * (6 - j)));
            }
            selectDateList.add(tempList);
        }
        String showTime = "最近7天" + "(" + getDateStrByIndex(0) + ")";
        mTvSelectTime.setText(showTime);
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("驾驶分析");
        vin = getmIntent().getStringExtra("car_vin");
        // Must come before initCycleSelectDialog and initData, because both the picker labels and
        // the first refresh read selectDateList.
        initDay();
        mRefreshView.setOnRefreshListener(this);
        VehicleMainHeader header = new VehicleMainHeader(getActivity(), mRefreshView);
        //修改刷新高度
        header.setLoadingViewPaddingTop(SizeUtils.dp2px(88));
        mRefreshView.setHeaderView(header);
        // Pull-to-refresh stays off until setBadDriveHabitBeanList receives a non-null list,
        // because onRefresh needs a habit to load.
        mRefreshView.setRefreshEnable(false);
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setTwinkEnable(true);
        mRefreshView.setHeaderFront(true);
        mRefreshView.setHeaderShowGravity(Gravity.LEFT);
        mRefreshView.setMoveWithContent(true);
        // The picker is built before initData, since initData can start a refresh in experience
        // mode.
        initCycleSelectDialog();
        initData();
        mTvSelectTime.setOnClickListener(view -> {
            if (cycleSelectDialog.isShowing()) {
                return;
            }
            cycleSelectDialog.show();
        });
        showLoadingView();
        // The habit list is loaded first; the chart loads start from setBadDriveHabitBeanList, not
        // from here.
        mPresenter.loadBadDriveHabits();
    }

    @Override
    public Class<DrivingAnalysisPresenter> onCreatePresenter() {
        return DrivingAnalysisPresenter.class;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onNetError() {
        // Only ends the pull animation; the three completion flags keep their values.
        mRefreshView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Before any habit list has been set there is nothing to query, so the request is ignored.
        if (habitList == null) {
            return;
        }
        // Flags are cleared before the three requests so that results from an earlier round cannot
        // finish this one early.
        isDrivingAnalysisEnd = false;
        isDrivingOverviewEnd = false;
        isSpeedReportEnd = false;
        showLoadingView();
        List<String> statMills = getStatDateListByIndex(dateCycleIndex);
        // Sends the same seven date strings with each of the three requests, and only the
        // bad-driving request also gets the selected habit.
        mPresenter.loadDrivingAnalysis(habitList.get(badDriveHabitIndex), statMills, vin);
        mPresenter.loadEnergyTrend(statMills, vin);
        mPresenter.loadSpeedAnalysis(statMills, vin);
    }


    @Override
    public void setBadDriveHabitBeanList(List<BadDriveHabitBean> habitList) {
        // The list is stored even when it is null, which keeps onRefresh a no-op. The first
        // entry's remark becomes the initial label, so a non-null list is expected to hold at
        // least one habit.
        this.habitList = habitList;
        if (habitList == null) {
            return;
        }
        mRefreshView.setRefreshEnable(true);
        tvSelectBehavior.setText(this.habitList.get(0).getRemark());
        // A new popup is built on each call, listing every habit's remark in list order so that
        // the click position matches the index into habitList.
        slSelectBehavior = new SimpleListPopupWindow(getActivity());
        List<String> dateList = new ArrayList<>();
        for (BadDriveHabitBean bean : this.habitList) {
            dateList.add(bean.getRemark());
        }
        slSelectBehavior.setData(dateList);
        slSelectBehavior.setOnItemClickListener((itemName, position) -> {
            // The chosen habit's index is stored before the refresh, so the new request and later
            // pull-to-refresh calls use it.
            badDriveHabitIndex = position;
            tvSelectBehavior.setText(itemName);
            slSelectBehavior.dismiss();
            onRefresh();
        });
        tvSelectBehavior.setOnClickListener(view -> {
            slSelectBehavior.showAsDropDown(tvSelectBehavior);
        });
        // 加载数据
        onRefresh();
    }

    @Override
    public void setComprehensiveData(double[] comprehensiveData) {
        // Does not touch the completion flags, so the loading view does not wait for this card.
        if (comprehensiveData == null) {
            comprehensiveDataView.setVisibility(View.GONE);
            return;
        }
        comprehensiveDataView.setVisibility(View.VISIBLE);
        comprehensiveDataView.setComprehensiveData(comprehensiveData);
    }

    @Override
    public void setDrivingAnalysisData(List<LineChartDataBean> dataBeanList) {
        // The flag is set and checked before the null test, so an empty result still counts as
        // finished and the card is hidden.
        isDrivingAnalysisEnd = true;
        comRefreshEnd();
        if (dataBeanList == null) {
            drivingAnalysisBg.setVisibility(View.GONE);
            return;
        }
        drivingAnalysisBg.setVisibility(View.VISIBLE);
        drivingAnalysisView.setLineData(dataBeanList);
    }

    @Override
    public void setEnergyTrendData(List<LineChartDataBean> dataBeanList) {
        // This energy-trend result sets the isDrivingOverviewEnd flag.
        isDrivingOverviewEnd = true;
        comRefreshEnd();
        if (dataBeanList == null) {
            energyTrendBg.setVisibility(View.GONE);
            return;
        }
        energyTrendBg.setVisibility(View.VISIBLE);
        energyTrendView.setLineData(dataBeanList);
    }

    @Override
    public void setSpeedAnalysisData(float[] speedAnalysisData) {
        // As with the other charts, a null result hides the pie card but still counts toward
        // ending the refresh.
        isSpeedReportEnd = true;
        comRefreshEnd();
        if (speedAnalysisData == null) {
            pieChartCardView.setVisibility(View.GONE);
            return;
        }
        pieChartCardView.setVisibility(View.VISIBLE);
        pieChartCardView.setDataArray(speedAnalysisData);
    }
}
