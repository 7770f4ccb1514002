/*
 * Shows a driving-analysis report for one day, month or year, chosen from a tab strip or a date
 * picker, and refreshes it on pull-down. onComplete reads the period type from the fragment
 * bundle, builds the tab titles with parallel lists of timestamps, fills the widgets with
 * placeholder values and requests the report for the first tab. Each tab change, picked date or
 * pull-down formats the chosen time as yyyy-MM-dd into mCurSelDateStr and asks the presenter for
 * that report. refreshDataContent then writes the result into the widgets, or zeros and an empty
 * view when the result is null. experienceData fills the same widgets with fixed sample figures.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.SlidingTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.VehicleDataAdapter;
import com.zaldevik.wit.iov.car.entity.VehicleDataBean;
import com.zaldevik.wit.iov.car.view.IDrivingDataView;

import d.w.a.a.d.h.v0.DrivingDataMorePresenter;
import app.trip.TripReportFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

/** @noinspection all*/
@SuppressLint("NonConstantResourceId")
public class DrivingDataMoreView extends IDrivingDataView<DrivingDataMorePresenter> implements
        PullRefreshLayout.OnRefreshListener {
    @BindView(R2.id.tv_driving_data_slow_down)
    public TextView mTvSlowDown;      //急减速
    @BindView(R2.id.tv_driving_data_rapid_acceleration)
    public TextView mTvRapid;         //急加速
    @BindView(R2.id.tv_driving_data_sharp_turn)
    public TextView mTvSharpTurn;     //急转弯
    @BindView(R2.id.view_vehicle_car_data_info)
    public RecyclerView mRvDataContent;
    /**
     * Created in initDataContent. refreshDataContent and experienceData expect it to exist
     * already.
     */
    public VehicleDataAdapter mVehicleDataAdapter;
    /**
     * Tab titles, newest first. Index i matches index i of whichever millis list mType selects.
     */
    public final List<String> mDaySelect = new ArrayList<>();
    /**
     * Upper bound for the date picker: yesterday in day mode, and the current time in month and
     * year mode.
     */
    public final Calendar endDate = Calendar.getInstance();
    /**
     * Timestamps behind each tab title, one list per mode, in the same newest-first order as
     * mDaySelect.
     */
    public final List<Long> dayMillis = new ArrayList<>();
    public final List<Long> monthMillis = new ArrayList<>();
    public final List<Long> yearMillis = new ArrayList<>();
    /**
     * The date sent with every report request, in mSimpleDateFormat's yyyy-MM-dd form.
     */
    public String mCurSelDateStr;
    public final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);
    @BindView(R2.id.tab_driving_data_time)
    public SlidingTabLayout mSelectTab;
    public DatePickerHelper mDatePickerHelper;
    /**
     * Lower bound for the date picker, left by initDaySelect at the oldest period the tabs cover.
     */
    public Calendar startDate;
    /**
     * Which of the year, month and day columns the date picker shows. Set per mode in
     * initDaySelect.
     */
    public boolean day;
    public boolean month;
    public boolean year;
    @BindView(R2.id.tv_driving_data_time_more)
    public TextView timeMore;
    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout mRefreshLayout;
    // 时间日期
    @BindView(R2.id.tv_driving_data_score_time)
    public TextView mTvScoreTime;
    @BindView(R2.id.chart_round_speed)
    public BarChart mChartRoundSpeed;  // 转速图
    @BindView(R2.id.layout_empty)
    public EmptyViewLayout mEmpty;     // 无数据显示
    @BindView(R2.id.clRoot)
    public ConstraintLayout clRoot;

    /**
     * The last report passed to refreshDataContent, possibly null. The leaderboard click forwards
     * it.
     */
    public DriveAnalysisReport mDriveAnalysisReport;
    /**
     * 1 selects day tabs, 2 month tabs and 3 year tabs. Read from the bundle in onComplete.
     */
    public int mType; // 时间类型

    /**
     * Maps a tab position to its timestamp in the current mode's list. The position must be below
     * that list's size, which is 30, 6 or 3 by mode. Any mType outside 1 to 3 gives 0.
     */
    private long getTabSelectTimeMills(int tabIndex) {
        long timeMills = 0;
        switch (mType) {
            case 1:
                timeMills = dayMillis.get(tabIndex);
                break;

            case 2:
                timeMills = monthMillis.get(tabIndex);
                break;

            case 3:
                timeMills = yearMillis.get(tabIndex);
                break;
        }
        return timeMills;
    }

    private void initDataContent() {
        mRvDataContent.setLayoutManager(new GridLayoutManager(getActivity(), TripReportFormatter.getDecimalDigits()));
        mVehicleDataAdapter = new VehicleDataAdapter(getActivity());
        mRvDataContent.setAdapter(mVehicleDataAdapter);
        // Fills the grid from a null report, the same call refreshDataContent makes when no report
        // arrives, so the start-up state and the empty state match.
        mVehicleDataAdapter.setData(TripReportFormatter.buildAnalysisItems(null));

        // 初始化
        setSpeed("0", "0");
        // Placeholder values, so the speed, fuel and score widgets show zeros or '--' until data
        // loads.
        setSpeedData(0, 0, 0, 0, 0, 0);
        initOilView("--", "--", 0, 0);
        setDrivingScore("0");
    }

    /**
     * Builds the tab titles and timestamps for the current mode, sets the picker's column flags
     * and bounds, and ties tab selection to a report refresh. Each list is filled oldest first and
     * then reversed, so tab 0 is the newest period.
     */
    private void initDaySelect() {
        List<String> month = new ArrayList<>();
        List<String> day = new ArrayList<>();
        List<String> year = new ArrayList<>();
        switch (mType) {
            case 1:
                this.year = true;
                this.month = true;
                this.day = true;
                startDate = Calendar.getInstance();
                startDate.add(Calendar.DAY_OF_MONTH, -30);
                // Day mode starts 30 days back and steps forward. After the reversal, tab 0 is
                // yesterday and tab 29 is 30 days ago. Today gets no tab.
                for (int i = 0; i < 30; i++) {
                    dayMillis.add(startDate.getTimeInMillis());
                    month.add((startDate.get(Calendar.MONTH) + 1) + "月" +
                            (startDate.get(Calendar.DAY_OF_MONTH)) + "日");
                    startDate.add(Calendar.DAY_OF_MONTH, 1);
                }
                Collections.reverse(month);
                Collections.reverse(dayMillis);
                mDaySelect.addAll(month);
                // After the loop startDate sits on today, so going back 30 days makes the picker
                // span 30 days ago through yesterday, the same span as the tabs.
                endDate.add(Calendar.DAY_OF_MONTH, -1);
                startDate.add(Calendar.DAY_OF_MONTH, -30);
                timeMore.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.year = true;
                this.month = true;
                this.day = false;
                startDate = Calendar.getInstance();
                // Month mode makes six entries, from five months back through the current month.
                // After the reversal, tab 0 is the current month.
                startDate.add(Calendar.MONTH, -5);
                for (int i = 0; i < 6; i++) {
                    monthMillis.add(startDate.getTimeInMillis());
                    day.add(startDate.get(Calendar.MONTH) + 1 + "月");
                    startDate.add(Calendar.MONTH, 1);
                }
                Collections.reverse(day);
                Collections.reverse(monthMillis);
                mDaySelect.addAll(day);
                // The loop left startDate one month past now. Going back six months puts the
                // picker's start on the oldest tab's month.
                startDate.add(Calendar.MONTH, -6);
                timeMore.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.year = true;
                this.month = false;
                this.day = false;
                startDate = Calendar.getInstance();
                // Year mode makes three entries: the current year and the two before it.
                startDate.add(Calendar.YEAR, -2);
                for (int i = 0; i < 3; i++) {
                    yearMillis.add(startDate.getTimeInMillis());
                    year.add(startDate.get(Calendar.YEAR) + "年");
                    startDate.add(Calendar.YEAR, 1);
                }
                Collections.reverse(year);
                Collections.reverse(yearMillis);
                mDaySelect.addAll(year);
                // Moves startDate from one year ahead back to two years ago, the oldest tab's
                // year.
                startDate.add(Calendar.YEAR, -3);
                // Year mode hides the picker button, so only the tabs change the period.
                timeMore.setVisibility(View.INVISIBLE);
                break;
        }
        mSelectTab.setTitles(mDaySelect);
        mSelectTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab's stored timestamp, formatted as yyyy-MM-dd, becomes the request date
                // for the refresh that follows.
                mCurSelDateStr = mSimpleDateFormat.format(getTabSelectTimeMills(position));
                onRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Highlights the tab that matches a date picked in the picker. Each pattern matches the titles
     * built in initDaySelect, with no zero padding in day mode, so the text comparison in
     * updateTab can succeed.
     */
    private void setTap(Date date) {
        switch (mType) {
            case 1:
                updateTab(new SimpleDateFormat("M月d日", Locale.CHINA).format(date));
                break;
            case 2:
                updateTab(new SimpleDateFormat("M月", Locale.CHINA).format(date));
                break;
            case 3:
                updateTab(new SimpleDateFormat("yyyy年", Locale.CHINA).format(date));
                break;
        }
    }

    /**
     * Selects the first tab whose title equals the text. If no title matches, the current
     * selection stays as it is.
     */
    private void updateTab(String format) {
        for (int i = 0; i < mDaySelect.size(); i++) {
            if (TextUtils.equals(format, mDaySelect.get(i))) {
                mSelectTab.setCurrentTabNoViewPager(i);
                break;
            }
        }
    }

    @Override
    public Class<DrivingDataMorePresenter> onCreatePresenter() {
        return DrivingDataMorePresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_driving_data_more;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // The mode must be known before initDaySelect builds the lists that tab positions index
        // into. A bundle without the key falls back to day mode.
        mType = getmBundle().getInt("driving_data_type_day", 1);
        initDaySelect();
        // Creates the adapter that refreshDataContent fills later, so it runs before the first
        // request.
        initDataContent();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setTwinkEnable(true);
        // 转速图
        initRoundSpeedChart(mChartRoundSpeed);
        // Starts on tab 0, the newest period, for the first request.
        mCurSelDateStr = mSimpleDateFormat.format(getTabSelectTimeMills(0));
        onRefresh();
    }

    @Override
    public void onLoading() {
    }

    /**
     * Shared by pull-down, tab selection, date picking and start-up. Each of them sets
     * mCurSelDateStr first.
     */
    @Override
    public void onRefresh() {
        // 刷新 行程数据 车辆数据
        mPresenter.requestDriveReport(mType, mCurSelDateStr);
        mRefreshLayout.refreshComplete();
    }

    /**
     * Writes a report into every widget. A null report hides clRoot, shows the empty view, resets
     * scores, counts and speeds to zero, shows fuel as '--' and hides the revs section.
     */
    public void refreshDataContent(DriveAnalysisReport driveAnalysisReport) {
        clRoot.setVisibility(driveAnalysisReport == null ? View.GONE : View.VISIBLE);
        mEmpty.setVisibility(driveAnalysisReport == null ? View.VISIBLE : View.GONE);
        mDriveAnalysisReport = driveAnalysisReport;
        // The score is widened to Double and reformatted through TripReportFormatter.formatNumber.
        setDrivingScore(driveAnalysisReport == null ? "0" :
                TripReportFormatter.formatNumber(Double.valueOf(driveAnalysisReport.getScore())));
        // 时间日期
        mTvScoreTime.setText(driveAnalysisReport == null ? "" :
                driveAnalysisReport.getTripStartTime() + " ~ " + driveAnalysisReport.getTripEndTime());
        // 车辆数据
        mVehicleDataAdapter.setData(TripReportFormatter.buildAnalysisItems(driveAnalysisReport));
        mTvSlowDown.setText(driveAnalysisReport == null ? "0" :
                String.valueOf(driveAnalysisReport.getSharpSlowdownCount()));
        mTvRapid.setText(driveAnalysisReport == null ? "0" :
                String.valueOf(driveAnalysisReport.getRapidlyAccelerateCount()));
        mTvSharpTurn.setText(driveAnalysisReport == null ? "0" :
                String.valueOf(driveAnalysisReport.getSharpTurnCount()));

        // Speeds above 200 show '--'. For example, an average of 250 displays '--' while a maximum
        // of 180 is formatted normally.
        setSpeed(driveAnalysisReport == null ? "0" :
                ((driveAnalysisReport.getAverageSpeed() > 200) ? "--" : TripReportFormatter.formatNumber(Double.valueOf(driveAnalysisReport.getAverageSpeed()))),
                driveAnalysisReport == null ? "0" : ((driveAnalysisReport.getMaxSpeed() > 200) ? "--" : TripReportFormatter.formatNumber(Double.valueOf(driveAnalysisReport.getMaxSpeed()))));
        // The speed-distribution block is hidden when the report has no speed-analysis entries.
        // Otherwise the formatter's first five values fill the slots after a leading 0.
        if (driveAnalysisReport != null) {
            if (driveAnalysisReport.getSpeedAnalysis() == null
                    || driveAnalysisReport.getSpeedAnalysis().size() == 0) {
                setSpeedAnalysisVisibility(false);
            } else {
                setSpeedAnalysisVisibility(true);
                float[] speedAnalysisData = TripReportFormatter.getSpeedAnalysisData(driveAnalysisReport.getSpeedAnalysis());
                setSpeedData(0, speedAnalysisData[0], speedAnalysisData[1],
                        speedAnalysisData[2], speedAnalysisData[3], speedAnalysisData[4]);
            }
        } else {
            setSpeedData(0, 0, 0, 0, 0, 0);
        }
        // 经济速度区间是否为空
        final boolean isTrimVisible =
                driveAnalysisReport != null && driveAnalysisReport.getMinEconomicsSpeedValue() > 0
                        && driveAnalysisReport.getMaxEconomicsSpeedValue() > 0;
        // 油耗
        initOilView(
                (driveAnalysisReport == null) || (driveAnalysisReport.getAverageFuel() <= 0) ? "--" :
                        IDrivingDataView.FORMAT_END.format(driveAnalysisReport.getAverageFuel()),
                (driveAnalysisReport == null) || (driveAnalysisReport.getHistoryAverageFuel() <= 0) ? "--" :
                        IDrivingDataView.FORMAT_END.format(driveAnalysisReport.getHistoryAverageFuel()),
                (driveAnalysisReport == null) ? 0 : ((driveAnalysisReport.getAverageFuel())),
                (driveAnalysisReport == null) ? 0 : ((driveAnalysisReport.getHistoryAverageFuel())));
        // Fuel texts show '--' for values of 0 or less, while the raw numbers still go to
        // initOilView. The revs section needs both economic speed bounds above 0, so bounds of 0
        // and 3000 hide it; otherwise the revs analysis is drawn with those bounds.
        if (!isTrimVisible) {
            setRevsAnalysisVisibility(false);
        } else {
            refreshRevsAnalysisView(
                    driveAnalysisReport.getRevsAnalysis(),
                    driveAnalysisReport.getMinEconomicsSpeedValue(),
                    driveAnalysisReport.getMaxEconomicsSpeedValue()
            );
        }
    }

    /**
     * Opens the date picker limited to startDate through endDate. A picked date becomes the
     * request date, triggers a refresh and moves the tab highlight when a tab shows that period.
     */
    @OnClick(R2.id.tv_driving_data_time_more)
    public void onClickTimeMore() {
        // The picker helper is created on first use and reused after that.
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }
        // Column flags in year, month, day order come from the mode. The last three stay off.
        boolean[] type = new boolean[]{year, month, day, false, false, false};
        mDatePickerHelper.showDate(getActivity(), type, null, startDate, endDate, "", new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                mCurSelDateStr = mSimpleDateFormat.format(date);
                onRefresh();
                setTap(date);
            }
        });
    }

    /**
     * Passes the current report, when there is one, to the leaderboard route.
     */
    @OnClick(R2.id.tv_driving_data_score_leaderboard)
    public void onClickBoard() {
        Hashtable<String, Object> data = new Hashtable<>();
        // Hashtable rejects null values with a NullPointerException, so the key is left out when
        // no report has loaded.
        if (mDriveAnalysisReport != null) {
            data.put("drive_analysis_report", mDriveAnalysisReport);
        }
        RouterUtils.navigation("/car/car_path_driving_board", data);
    }

    /**
     * Fills the widgets with fixed sample figures instead of a fetched report. It does not touch
     * clRoot, mEmpty or mDriveAnalysisReport.
     */
    public void experienceData() {
        setDrivingScore("90");
        List<VehicleDataBean> data = new ArrayList<>();
        data.add(new VehicleDataBean("行驶里程", "130", "km"));
        data.add(new VehicleDataBean("行驶时长", "104", "min"));
        data.add(new VehicleDataBean("油耗", "25", "L"));
        data.add(new VehicleDataBean("平均车速", "49", "km/h"));
        data.add(new VehicleDataBean("最高车速", "140", "km/h"));
        data.add(new VehicleDataBean("百公里油耗", "90", "L"));
        mVehicleDataAdapter.setData(data);
        setSpeed("19", "76");
        setSpeedData(0, 65, 26, 15, 8, 6);
        setData(mChartRoundSpeed, 30);
        mTvScoreTime.setText("2021-03-11 16:30  ~   2021-03-11 18:43");

        // 油耗
        mViewOilContent.setVisibility(View.VISIBLE);
        mViewOilLine.setVisibility(View.VISIBLE);
        mTvStrokeOil.setText(String.valueOf(8.7f));
        mTvPreOil.setText(String.valueOf(6.6f));
        // 显示上升和下降的百分比
        Drawable textDraw = ResourcesUtils.getDrawable(R.drawable.ic_icon_oil_analyze_rise);
        textDraw.setBounds(0, 0, textDraw.getMinimumWidth(), textDraw.getMinimumHeight());
        mTvOilUpText.setCompoundDrawables(textDraw, null, null, null);
        mTvOilUpText.setCompoundDrawablePadding(5);
        // 31.81818 is the rise from 6.6 to 8.7 as a percentage: 2.1 / 6.6 × 100. The pattern keeps
        // one decimal, giving "31.8%".
        String decimal = new DecimalFormat("###,###,##0.0").format(31.81818f);
        String percent = decimal + "%";
        mTvOilUpText.setText(percent);
        // Bar height scales 100dp by 8.7 out of 15.3, the sum of both sample fuel values. At a
        // density of 3 that is 300 × 8.7 / 15.3 ≈ 170 px, and the bar gets 190 px after the 20
        // added below.
        int firstDist = (int) ((DensityUtils.dip2px(getActivity(), 100.0f) * 8.7f) / 15.299999f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mTvStrokeOilHight.getLayoutParams();
        params.height = firstDist + 20;
        mTvStrokeOilHight.setLayoutParams(params);
        // Sample counts for the hard-braking, rapid-acceleration and sharp-turn fields.
        mTvSlowDown.setText(String.valueOf(17));
        mTvRapid.setText(String.valueOf(15));
        mTvSharpTurn.setText(String.valueOf(32));

    }

}
