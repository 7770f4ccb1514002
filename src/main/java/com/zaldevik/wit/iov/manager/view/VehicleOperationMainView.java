/*
 * Builds a single-vehicle operation report screen: the vehicle VIN and power type come from the
 * launching intent, and the user picks a day or month mode and a date within it. Two shared fields
 * drive the whole page: dateType and currentTime. switchDateType, the date tabs and the date
 * picker change them; initDateTabArray rebuilds the tab labels from currentTime; onRefresh turns
 * both into the query arguments for the presenter's operation-stats and speed-analysis loads.
 * Public setters then fill each section: data grid, bad-behaviour grid, speed pie chart, max
 * speed, overview text and energy comparison. The energy comparison is drawn as bars in day mode
 * and as a line chart in month mode. The share button asks the presenter for a link, and
 * onVehicleShareSuccess shows it in a dialog.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.base.widget.ColdChainShareLinkDialog;
import com.zaldevik.wit.iov.base.widget.PieChartCardView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.base.widget.VehicleShareDialog;
import com.zaldevik.wit.iov.bean.manager.EnergyCompareResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleBadBehaviorBean;
import com.zaldevik.wit.iov.bean.manager.VehicleOperationResponse;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.VehicleBadBehaviorAdapter;
import com.zaldevik.wit.iov.manager.adapter.VehicleDataAdapter;

import tracker.PageTracker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.presenter.VehicleOperationPresenter;

/**
 * @description 单车运营报告
 */
@SuppressLint("NonConstantResourceId")
public class VehicleOperationMainView extends BaseIovView
        <VehicleOperationPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife injects these views by their R2 ids; the methods below use them without null
     * checks, except updateEnergyCompareModeVisibility.
     */
    @BindView(R2.id.refreshLayout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rcv_operate_data)
    RecyclerView rvOperateData;
    @BindView(R2.id.rv_bad_behavior)
    RecyclerView rvBadBehavior;
    @BindView(R2.id.tvDataDayType)
    TextView tvDataDayType;
    @BindView(R2.id.tvDataMonthType)
    TextView tvDataMonthType;
    @BindView(R2.id.dataDayBg)
    View dataDayBg;
    @BindView(R2.id.dataMouthBg)
    View dataMouthBg;
    @BindView(R2.id.tabLayout_date)
    CommonTabLayout tabLayoutDate;
    @BindView(R2.id.tvOverviewTitle)
    TextView tvOverviewTitle;
    @BindView(R2.id.tvScoreCompareValue)
    TextView tvScoreCompareValue;
    @BindView(R2.id.tvBadBehaviorValue)
    TextView tvBadBehaviorValue;
    @BindView(R2.id.tvScoreCompareKValue)
    TextView tvScoreCompareKValue;
    @BindView(R2.id.tvBadBehaviorKValue)
    TextView tvBadBehaviorKValue;
    @BindView(R2.id.tvOverviewValue)
    TextView tvOverviewValue;
    @BindView(R2.id.pieChartCardView)
    PieChartCardView pieChartCardView;
    @BindView(R2.id.tv_max_speed)
    TextView tvMaxSpeed;
    @BindView(R2.id.tv_avg_speed)
    TextView tvAvgSpeed;
    @BindView(R2.id.ll_energy_compare)
    LinearLayout llEnergyCompare;
    @BindView(R2.id.tvEnergyCompareTitle)
    TextView tvEnergyCompareTitle;
    @BindView(R2.id.tvEnergyCompareUnit)
    TextView tvEnergyCompareUnit;
    @BindView(R2.id.tvVehiclePer100km)
    TextView tvVehiclePer100km;
    @BindView(R2.id.tvFleetPer100km)
    TextView tvFleetPer100km;
    @BindView(R2.id.energyCompareChart)
    TrendLineCardView energyCompareChart;
    /**
     * Bar views whose layout width in pixels is rewritten by updateEnergyCompareBars; this one is
     * the vehicle's bar.
     */
    @BindView(R2.id.rcv_vehicle_energy)
    View rcvVehicleEnergy;
    /**
     * The fleet-average bar, sized against the same track width as the vehicle bar.
     */
    @BindView(R2.id.rcv_avg_energy)
    View rcvAvgEnergy;
    @BindView(R2.id.tv_driving_duration)
    TextView tvDrivingDuration;
    @BindView(R2.id.tv_parking_duration)
    TextView tvParkingDuration;
    @BindView(R2.id.tv_ac_duration)
    TextView tvAcDuration;

    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.btn_share)
    TextView btnShare;
    /**
     * 运营数据适配器
     */
    private VehicleDataAdapter vehicleDataAdapter;
    /**
     * 不良行为适配器
     */
    private VehicleBadBehaviorAdapter vehicleBadBehaviorAdapter;

    /**
     * Read from the "car_vin" extra; passed to every presenter load and to sharing, and an empty
     * value blocks the share dialog.
     */
    private String vehicleVin;
    /**
     * Read from the "power_type" extra with default 0; 1 and 4 select fuel units, 2 gas units, and
     * any other value, including the default 0, electric units.
     */
    private int vehiclePowerType;
    /**
     * 日期类型：0-按天，1-按月
     */
    private int dateType = -1;
    /**
     * 时间横坐标的选项数组（当前日期日期往前推两天）
     */
    private final long[] dayTabArray = new long[3];
    /**
     * 时间横坐标的选项数组（选项数组当前月往前推四个月）
     */
    private final long[] mouthTabArray = new long[5];
    /**
     * 此页面的指定开始日期
     */
    private final Calendar startDate = Calendar.getInstance();
    /**
     * 此页面的指定结束日期
     */
    private final Calendar endDate = Calendar.getInstance();
    /**
     * 日期选择组件
     */
    private DatePickerHelper datePickerHelper;
    /**
     * 当前日期
     */
    private long currentTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_operation_main;
    }

    /**
     * The order of steps matters: the extras are read before initView, currentTime is set before
     * switchDateType builds tabs from it, and listeners are attached before the first
     * switchDateType call triggers a refresh.
     */
    @Override
    public void onComplete() {
        //页面打点
        PageTracker.trackPage("单车运营报告");
        // Must precede initView, because initEnergyCompareUnit reads vehiclePowerType; moved
        // later, the page would show the default kWh labels until energy data arrives.
        vehiclePowerType = getmIntent().getIntExtra("power_type", 0);
        vehicleVin = getmIntent().getStringExtra("car_vin");
        //设置图标的时间范围
        startDate.setTimeInMillis(0);
        //此处应该显示的是前一天的运营数据
        endDate.setTimeInMillis(DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis()));
        //布局初始化
        initView();
        //当前日期时间，此页面默认为前一天
        currentTime = DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis());
        //设置刷新监听
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; load-more stays off since the page is a fixed report, not
        // a paged list.
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);
        // The tab position indexes the array of the current mode, e.g. month tab 2 gives the time
        // two months before the tab anchor. Picking a tab changes currentTime but does not rebuild
        // the tabs, so they stay anchored to the earlier date.
        tabLayoutDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //当前选择的日期时间
                if (dateType == 0) {
                    currentTime = dayTabArray[position];
                } else {
                    currentTime = mouthTabArray[position];
                }
                // Each tab change reloads both the stats and the speed analysis for the newly
                // chosen date.
                onRefresh();
            }

            // Left empty so that tapping the already selected tab does not send the same requests
            // again.
            @Override
            public void onTabReselect(int position) {
                //重复选择同一日期不做处理
            }
        });
        //按月查询
        tvDataMonthType.setOnClickListener(v ->
                switchDateType(1));
        //按天查询
        tvDataDayType.setOnClickListener(v ->
                switchDateType(0));
        //切换日期类型
        switchDateType(0);
        //初始化评分占比的饼图
        initChartSpeed();
    }


    /**
     * Only clears the pie chart title; the data is set later by setSpeedAnalysisData.
     */
    private void initChartSpeed() {
        //设置饼图标题为空
        pieChartCardView.setTvTitle(null);
    }

    /**
     * Derives the query from dateType and currentTime. Day mode sends one "yyyy-MM-dd" string as
     * date, start and end, with limit 2. Month mode sends a "yyyy-MM" date, with start and end set
     * to that month's first and last days, and limit 4.
     */
    @Override
    public void onRefresh() {
        // Shows the loading view, which endRefresh hides again.
        showLoadingView();
        String startDate;
        String endDate;
        // Defaults to the day-mode value; only the month branch overrides it.
        int limit = 2;
        String date = null;
        if (0 == dateType) {
            //按天维度查询
            date = DateTimeUtils.getDateByMillis(currentTime, "yyyy-MM-dd");
            startDate = date;
            endDate = date;
        } else {
            //按月维度查询
            date = DateTimeUtils.getDateByMillis(currentTime, "yyyy-MM");
            // The month's first and last day are turned into day strings, so the speed analysis
            // covers the whole month, not just one day.
            long firstDayM = DateTimeUtils.getFirstDayOfMouth(currentTime);
            long lastDayM = DateTimeUtils.getLastDayOfMouth(currentTime);
            LogUtils.d("BaseIovKernel: lastDayM:" + DateTimeUtils.getDateByMillis(lastDayM));
            startDate = DateTimeUtils.getDateByMillis(firstDayM, "yyyy-MM-dd");
            endDate = DateTimeUtils.getDateByMillis(lastDayM, "yyyy-MM-dd");
            limit = 4;
        }
        // 加载运营数据
        mPresenter.loadOperationStats(vehicleVin, date, limit);
        // 按起止日期加载速度分析数据
        mPresenter.loadSpeedAnalysis(startDate, endDate, vehicleVin);
    }

    @Override
    public void onLoading() {
    }

    /**
     * 切换日期类型
     */
    private void switchDateType(int dateType) {
        // The field starts at -1, so the first call from onComplete always passes this guard;
        // later taps on the already active mode do nothing.
        if (this.dateType == dateType) {
            //重复点击切换时间
            return;
        }
        this.dateType = dateType;
        // The selected state and the background of each mode button follow dateType, so exactly
        // one of the two looks active.
        tvDataMonthType.setSelected(1 == dateType);
        tvDataDayType.setSelected(dateType == 0);
        dataMouthBg.setVisibility(1 == dateType ? View.VISIBLE : View.GONE);
        dataDayBg.setVisibility(dateType == 0 ? View.VISIBLE : View.GONE);
        // The comparison and overview texts are shown only in month mode; in day mode they are
        // GONE whatever data arrives.
        tvScoreCompareValue.setVisibility(1 == dateType ? View.VISIBLE : View.GONE);
        tvScoreCompareKValue.setVisibility(1 == dateType ? View.VISIBLE : View.GONE);
        tvOverviewTitle.setVisibility(1 == dateType ? View.VISIBLE : View.GONE);
        tvOverviewValue.setVisibility(1 == dateType ? View.VISIBLE : View.GONE);
        // Sets the energy section for the new mode right away; setEnergyCompareData adjusts it
        // again when the data arrives.
        updateEnergyCompareModeVisibility();
        // The tabs are rebuilt around the current currentTime, which may be a tab picked in the
        // other mode, and then the data is reloaded.
        initDateTabArray();
        //发起数据请求
        onRefresh();
    }

    /**
     * 设置标签选项的数据（日期格式）
     */
    private void initDateTabArray() {
        // In month mode, slot 0 is currentTime and slot i lies i months earlier, labelled "MM月".
        // In day mode, the three slots are currentTime and the two days before it, labelled
        // "MM月dd日". The arrays and the tab labels share the same order, which the tab listener
        // relies on.
        List<String> stringList = null;
        // Any nonzero dateType takes the month branch, not only 1.
        if (0 != dateType) {
            for (int i = 0; i < mouthTabArray.length; i++) {
                //当前月日期
                if (i == 0) {
                    mouthTabArray[0] = currentTime;
                } else {
                    //往前推的几个月日期
                    mouthTabArray[i] = DateTimeUtils.getIntervalMonthTime(currentTime, -i);
                }
            }
            //从月份的日期戳集合中生成Tab集合（格式化日期为某月）
            stringList = Arrays.stream(mouthTabArray)
                    .mapToObj(time -> DateTimeUtils.getDateTime(time, "MM月"))
                    .collect(Collectors.toList());
        } else {
            //当前日期时间戳作为选择项
            dayTabArray[0] = currentTime;
            //往前推的第一天日期
            dayTabArray[1] = DateTimeUtils.getIntervalDayTime(currentTime, -1);
            //往前推的第二天日期
            dayTabArray[2] = DateTimeUtils.getIntervalDayTime(currentTime, -2);
            //从天份的日期戳集合中生成Tab集合（格式化日期为某天)
            stringList = Arrays.stream(dayTabArray)
                    .mapToObj(time -> DateTimeUtils.getDateTime(time, "MM月dd日"))
                    .collect(Collectors.toList());
        }
        // Replaces the tab labels and moves the selection back to the anchor tab at index 0,
        // matching currentTime.
        tabLayoutDate.setTabData(stringList);
        tabLayoutDate.setCurrentTab(0);
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Two-column grid for the operation figures and a three-column grid for the bad-behaviour
        // items; both adapters are filled by the public setters.
        vehicleDataAdapter = new VehicleDataAdapter(getActivity());
        rvOperateData.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvOperateData.setAdapter(vehicleDataAdapter);
        vehicleBadBehaviorAdapter = new VehicleBadBehaviorAdapter(getActivity());
        rvBadBehavior.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvBadBehavior.setAdapter(vehicleBadBehaviorAdapter);
        //选择日期
        tvMore.setOnClickListener(v -> {
            // Opens a picker that matches the current mode; the picked date becomes the new tab
            // anchor.
            selectDate();
        });
        //分享
        btnShare.setOnClickListener(v -> {
            // Sharing needs the VIN; showShareDialog checks for it before building the dialog.
            showShareDialog();
        });
        // 初始化能耗对比单位显示
        initEnergyCompareUnit();
    }

    /**
     * 初始化能耗对比单位显示
     */
    private void initEnergyCompareUnit() {
        // Uses the same power-type-to-unit mapping as setEnergyCompareData, so the labels are
        // correct before any energy data has loaded.
        String unit;
        String title;
        switch (vehiclePowerType) {
            // Types 1 and 4 both fall through to the fuel unit.
            case 1:
            case 4:
                unit = "L/100km";
                title = "百公里油耗对比";
                break;
            case 2:
                unit = "kg/100km";
                title = "百公里气耗对比";
                break;
            // Also covers the default 0 used when the intent has no power type.
            default:
                unit = "kWh/100km";
                title = "百公里电耗对比";
                break;
        }
        tvEnergyCompareTitle.setText(title);
        tvEnergyCompareUnit.setText(unit);
    }

    /**
     * 设置运营数据
     */
    public void setOperateData(VehicleOperationResponse response) {
        // A null response clears the grid; the average speed shows a single dash and the three
        // durations show a double dash.
        if (response == null) {
            vehicleDataAdapter.clear();
            tvAvgSpeed.setText("-");
            tvDrivingDuration.setText("--");
            tvParkingDuration.setText("--");
            tvAcDuration.setText("--");
            return;
        }
        // dateType and the power type are passed so the presenter can build the grid items for the
        // current mode and energy kind.
        vehicleDataAdapter.setData(mPresenter.buildDataList(dateType, vehiclePowerType, response));
        tvAvgSpeed.setText(ValueProcessUtil.formatDataValue(response.getAvgSpeed()));
        // 行驶/停车/空调时长显示（小时+分钟格式）
        tvDrivingDuration.setText(formatDuration(response.getDuration()));
        tvParkingDuration.setText(formatDuration(response.getParkingDuration()));
        tvAcDuration.setText(formatDuration(response.getAcDuration()));
    }

    /**
     * 格式化时长显示（小时+分钟格式，如 1h35m、11h01m）
     */
    private String formatDuration(Double hours) {
        // Splits decimal hours into whole hours and rounded minutes. For example, 1.5833 gives h=1
        // and round(0.5833*60)=35, so "1h35m". A value of 2.995 rounds to 60 minutes and rolls
        // over to "3h00m". Null gives "--".
        if (hours == null) {
            return "--";
        }
        // 将小时数转换为小时和分钟
        int h = (int) Math.floor(hours);
        int m = (int) Math.round((hours - h) * 60);
        if (m == 60) {
            h++;
            m = 0;
        }
        // %02d pads the minutes to two digits, e.g. 11.0167 hours gives "11h01m".
        return h + "h" + String.format(Locale.getDefault(), "%02d", m) + "m";
    }

    /**
     * 设置不良行为数据
     */
    public void setBadBehaviorList(List<VehicleBadBehaviorBean> badBehaviorList, VehicleOperationResponse response) {
        // If either argument is null, all four behaviour figures reset to "-" and the grid is
        // emptied.
        if (badBehaviorList == null || response == null) {
            vehicleBadBehaviorAdapter.clear();
            tvBadBehaviorValue.setText("-");
            tvScoreCompareValue.setText("-");
            tvBadBehaviorKValue.setText("-");
            tvScoreCompareKValue.setText("-");
            return;
        }
        vehicleBadBehaviorAdapter.setData(badBehaviorList);
        // 驾驶行为次数增减
        double badTimesGrowth = response.getBadTimesGrowth() != null ? response.getBadTimesGrowth() : 0d;
        if (badTimesGrowth >= 0) {
            // 上升-正数
            tvScoreCompareValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_f3f));
            tvScoreCompareValue.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.drawable.ic_icon_rise), null, null, null);
        } else {
            // 下降-负数
            tvScoreCompareValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_green_59d));
            tvScoreCompareValue.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.drawable.ic_icon_decline), null, null, null);
        }
        // 驾驶行为次数
        tvBadBehaviorValue.setText(ValueProcessUtil.formatString(response.getBadTimes()));
        // The growth is treated as a fraction: 0.125 becomes abs(12.5), formatted and followed by
        // "%". The sign appears only through the colour and icon, not in the text.
        String badTimesGrowthStr = ValueProcessUtil.formatDataValue(Math.abs(badTimesGrowth * 100)) + "%";
        tvScoreCompareValue.setText(badTimesGrowthStr);
        // K值增减
        double badTimes1000KmGrowth = response.getBadTimes1000KmGrowth() != null ? response.getBadTimes1000KmGrowth() : 0d;
        if (badTimes1000KmGrowth >= 0) {
            // 上升-正数
            tvScoreCompareKValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_f3f));
            tvScoreCompareKValue.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.drawable.ic_icon_rise), null, null, null);
        } else {
            // 下降-负数
            tvScoreCompareKValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_green_59d));
            tvScoreCompareKValue.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtils.getDrawable(R.drawable.ic_icon_decline), null, null, null);
        }
        // K值
        tvBadBehaviorKValue.setText(ValueProcessUtil.formatString(response.getBadTimes1000Km()));
        String badTimes1000KmGrowthStr = ValueProcessUtil.formatDataValue(Math.abs(badTimes1000KmGrowth * 100)) + "%";
        tvScoreCompareKValue.setText(badTimes1000KmGrowthStr);
    }

    /**
     * Sets only the max-speed text; the value is formatted by ValueProcessUtil.
     */
    public void setMaxSpeed(Double maxSpeed) {
        tvMaxSpeed.setText(ValueProcessUtil.formatDataValue(maxSpeed));

    }

    /**
     * Sets the month-mode overview text; in day mode switchDateType keeps this view GONE.
     */
    public void setOverviewString(SpannableStringBuilder spannableStringBuilder) {
        tvOverviewValue.setText(spannableStringBuilder);
    }

    /**
     * Hides the pie chart when the array is null or its sum is <= 0 (e.g. {0, 0, 0}). INVISIBLE
     * keeps its space in the layout; otherwise the raw array is passed unchanged.
     */
    public void setSpeedAnalysisData(float[] speedAnalysisData) {
        if (speedAnalysisData == null) {
            pieChartCardView.setVisibility(View.INVISIBLE);
            return;
        }
        float sum = 0;
        for (float v : speedAnalysisData) {
            sum += v;
        }
        if (sum <= 0) {
            pieChartCardView.setVisibility(View.INVISIBLE);
            return;
        }
        pieChartCardView.setVisibility(View.VISIBLE);
        pieChartCardView.setDataArray(speedAnalysisData);
    }

    /**
     * 设置能耗对比数据
     */
    public void setEnergyCompareData(EnergyCompareResponse energyCompareResponse) {
        // The mode decides the form of the comparison: the bar panel in day mode, the line chart
        // in month mode.
        boolean isDayMode = 0 == dateType;
        // With no data, day mode still shows the bar panel with both bars set to zero width, while
        // month mode hides both the panel and the chart.
        if (energyCompareResponse == null) {
            tvVehiclePer100km.setText("本车: --");
            tvFleetPer100km.setText("车队平均: --");
            if (isDayMode) {
                llEnergyCompare.setVisibility(View.VISIBLE);
                energyCompareChart.setVisibility(View.GONE);
                updateEnergyCompareBars(null, null);
            } else {
                llEnergyCompare.setVisibility(View.GONE);
                energyCompareChart.setVisibility(View.GONE);
            }
            return;
        }
        // The energy type from the response wins over the intent's power type, so the title and
        // unit can change from those set by initEnergyCompareUnit.
        int energyType;
        if (energyCompareResponse.getEnergyType() != null) {
            energyType = energyCompareResponse.getEnergyType();
        } else {
            energyType = vehiclePowerType;
        }
        String unit;
        String title;
        switch (energyType) {
            case 1:
            case 4:
                unit = "L/100km";
                title = "百公里油耗对比";
                break;
            case 2:
                unit = "kg/100km";
                title = "百公里气耗对比";
                break;
            default:
                unit = "kWh/100km";
                title = "百公里电耗对比";
                break;
        }
        tvEnergyCompareTitle.setText(title);
        tvEnergyCompareUnit.setText(unit);
        // Each average is printed with the unit, e.g. "本车: <value> L/100km"; a null value shows
        // "--" instead.
        if (energyCompareResponse.getVehicleAvgPer100km() != null) {
            tvVehiclePer100km.setText("本车: " + ValueProcessUtil.formatDataValue(energyCompareResponse.getVehicleAvgPer100km()) + " " + unit);
        } else {
            tvVehiclePer100km.setText("本车: --");
        }
        if (energyCompareResponse.getFleetAvgPer100km() != null) {
            tvFleetPer100km.setText("车队平均: " + ValueProcessUtil.formatDataValue(energyCompareResponse.getFleetAvgPer100km()) + " " + unit);
        } else {
            tvFleetPer100km.setText("车队平均: --");
        }
        // Day mode sizes the bars from the two averages, and nulls count as zero.
        if (isDayMode) {
            llEnergyCompare.setVisibility(View.VISIBLE);
            energyCompareChart.setVisibility(View.GONE);
            updateEnergyCompareBars(energyCompareResponse.getVehicleAvgPer100km(),
                    energyCompareResponse.getFleetAvgPer100km());
        } else {
            llEnergyCompare.setVisibility(View.GONE);
            // Month mode shows the chart only when the presenter builds a non-empty series; a null
            // or empty list hides it.
            List<LineChartDataBean> lineChartData = mPresenter.buildLineChartData(energyCompareResponse);
            if (lineChartData != null && !lineChartData.isEmpty()) {
                energyCompareChart.setVisibility(View.VISIBLE);
                energyCompareChart.setLineData(lineChartData);
            } else {
                energyCompareChart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The picker helper is created on first use and then reused. The allowed range runs from epoch
     * 0 to yesterday. Month mode uses the year-month picker and day mode the full-date picker.
     * Both set currentTime, rebuild the tabs anchored on the picked date and reload the data.
     */
    private void selectDate() {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        // New Calendars are built on every call, so the upper bound follows the current time
        // whenever the picker opens.
        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(0);
        final Calendar endCalendar = Calendar.getInstance();
        //最晚可选日期为前一天
        endCalendar.setTimeInMillis(DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis()));
        if (1 == dateType) {
            datePickerHelper.showyMDatePickerView(getActivity(), "", currentTime, startCalendar, endCalendar, new DatePickerHelper.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    currentTime = date.getTime();
                    initDateTabArray();
                    onRefresh();
                }
            });
        } else {
            datePickerHelper.showSpecificDatePickerView(getActivity(), "", currentTime, startCalendar, endCalendar, new DatePickerHelper.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    currentTime = date.getTime();
                    initDateTabArray();
                    onRefresh();
                }
            });
        }
    }

    /**
     * 按本车与车队平均值的比例更新能耗对比条宽度
     */
    private void updateEnergyCompareBars(Double vehicleAvgPer100km, Double fleetAvgPer100km) {
        // Null averages become 0. The larger value fills the track and the smaller one scales by
        // ratio. For example, a 600 px track with vehicle 8 and fleet 10 gives fleet 600 and
        // vehicle round(600*8/10)=480; equal values both get 600.
        double vehicleValue = vehicleAvgPer100km != null ? vehicleAvgPer100km : 0d;
        double fleetValue = fleetAvgPer100km != null ? fleetAvgPer100km : 0d;
        // Posted so that the width is read after layout; before the first layout pass, getWidth
        // returns 0.
        llEnergyCompare.post(() -> {
            int trackWidth = llEnergyCompare.getWidth();
            // If the track still has no width, the update is dropped and the bars keep their
            // previous widths.
            if (trackWidth <= 0) {
                return;
            }
            double maxValue = Math.max(vehicleValue, fleetValue);
            int vehicleWidth;
            int fleetWidth;
            // When both values are zero, the max is 0, so both bars get width 0 and the division
            // by zero is avoided.
            if (maxValue <= 0) {
                vehicleWidth = 0;
                fleetWidth = 0;
            } else {
                vehicleWidth = vehicleValue >= fleetValue ? trackWidth : (int) Math.round(trackWidth * vehicleValue / maxValue);
                fleetWidth = fleetValue >= vehicleValue ? trackWidth : (int) Math.round(trackWidth * fleetValue / maxValue);
            }
            setEnergyBarWidth(rcvVehicleEnergy, vehicleWidth);
            setEnergyBarWidth(rcvAvgEnergy, fleetWidth);
        });
    }

    /**
     * Writes the width in pixels into the view's own layout params and sets them back, so the view
     * is laid out again.
     */
    private void setEnergyBarWidth(View v, int width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = width;
        v.setLayoutParams(params);
    }

    /**
     * Only switches which energy view is visible for the mode; the null checks keep it working if
     * the views are not bound.
     */
    private void updateEnergyCompareModeVisibility() {
        boolean isDayMode = 0 == dateType;
        if (llEnergyCompare != null) {
            llEnergyCompare.setVisibility(isDayMode ? View.VISIBLE : View.GONE);
        }
        if (energyCompareChart != null) {
            energyCompareChart.setVisibility(isDayMode ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Ends both the loading view shown by onRefresh and the pull-to-refresh animation.
     */
    public void endRefresh() {
        hideLoadingView();
        refreshLayout.refreshComplete();
    }

    /**
     * Returns the presenter class that backs mPresenter in this view.
     */
    @Override
    public Class<VehicleOperationPresenter> onCreatePresenter() {
        return VehicleOperationPresenter.class;
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {
        // Requires a VIN. The plate comes from the "car_plate_no" extra and falls back to the VIN
        // when empty. Confirming shows loading and asks the presenter for a link of the chosen
        // type.
        if (TextUtils.isEmpty(vehicleVin)) {
            showToast("车辆信息缺失");
            return;
        }
        String plate = getmIntent() != null ? getmIntent().getStringExtra("car_plate_no") : "";
        if (TextUtils.isEmpty(plate)) {
            plate = vehicleVin;
        }
        VehicleShareDialog dialog = new VehicleShareDialog(getActivity());
        dialog.setPlate(plate);
        dialog.setOnConfirmListener(type -> {
            showLoadingView();
            mPresenter.loadShareUrl(vehicleVin, type);
        });
        dialog.show();
    }

    /**
     * 分享链接获取成功
     */
    public void onVehicleShareSuccess(String shareUrl) {
        // An empty link shows a retry toast; with no activity the dialog is skipped, since it
        // needs one as its context.
        if (TextUtils.isEmpty(shareUrl)) {
            showToast("分享失败，请重试");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        new ColdChainShareLinkDialog(getActivity(), shareUrl).show();
    }
}
