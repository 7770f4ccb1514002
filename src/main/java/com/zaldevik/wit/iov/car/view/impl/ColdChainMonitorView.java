/*
 * Shows cold-chain monitoring for the default vehicle. It displays the current temperature and
 * humidity of two channels, a four-line chart and a detail list of history records, and two
 * door-open timelines. onComplete wires the widgets and calls updateTimeLabel(false), which sets
 * the time window and triggers onRefresh; onRefresh asks the presenter for both the history and
 * the current values. Results arrive through setColdMachineHisList and setColdChainInfo. The
 * shared startTime/endTime window drives the chart's x range, the door segment percentages, the
 * tooltip times and the defaults of the share and export dialogs.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.ColdChainShareDialog;
import com.zaldevik.wit.iov.base.widget.ColdChainShareLinkDialog;
import com.zaldevik.wit.iov.base.widget.DoorContactTooltipPopup;
import com.zaldevik.wit.iov.base.widget.MultiSegmentProgressView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.bean.car.ColdChainInfoBean;
import com.zaldevik.wit.iov.bean.car.ColdChainTempBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainDataShareResponse;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.ColdChainTempAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.ColdChainMonitorPresenter;

import tracker.PageTracker;

import app.trip.TripReportFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.mikephil.charting.components.YAxis;

/**
 * 冷链监控页面
 */

@SuppressLint("NonConstantResourceId")
public class ColdChainMonitorView extends BaseIovView<ColdChainMonitorPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(6228)
    TextView tvTimeLabel;

    @BindView(5506)
    PullRefreshLayout mRefreshView;

    @BindView(4869)
    TextView btnLeft;
    @BindView(4876)
    TextView btnRight;
    @BindView(6196)
    TextView tvSwitch;

    @BindView(5609)
    RecyclerView rvTempList;
    @BindView(6420)
    TrendLineCardView lineCardView;
    @BindView(5243)
    ImageView ivNoData;
    //冷链温度1
    @BindView(6219)
    TextView tvTempOneValue;
    //冷链温度2
    @BindView(6221)
    TextView tvTempTwoValue;
    @BindView(4931)
    ConstraintLayout clDoorContact;

    @BindView(6018)
    TextView tvLastOneHour;
    @BindView(6246)
    TextView tvTodayData;

    @BindView(5923)
    TextView tvDoorContactOne;

    @BindView(5924)
    TextView tvDoorContactTwo;
    //仓门1
    @BindView(5511)
    MultiSegmentProgressView pvDoorContactOne;
    //仓门2
    @BindView(5512)
    MultiSegmentProgressView pvDoorContactTwo;

    /**
     * Created in onComplete, so it exists only after that method runs; setColdMachineHisList
     * relies on it.
     */
    private ColdChainTempAdapter coldChainTempAdapter;

    /**
     * Bounds of the displayed window in epoch milliseconds; the chart, the door bars, the tooltips
     * and both dialogs all read these same two fields.
     */
    private long startTime;
    private long endTime;
    /**
     * Starts as true so that the first updateTimeLabel(false) in onComplete passes the equality
     * guard and actually sets startTime and loads data.
     */
    private boolean isTodayData = true;
    /**
     * False shows the chart and door bars; true shows the detail list instead.
     */
    private boolean isTempList = false;
    /**
     * One popup instance is shared by both door bars and is anchored to whichever bar was tapped.
     */
    private DoorContactTooltipPopup doorTooltipPopup;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_monitor;
    }


    @Override
    public void onRefresh() {
        // Both loads use the current window; the history result also ends the pull-to-refresh
        // animation in setColdMachineHisList.
        showLoadingView();
        mPresenter.loadColdChainTemperatures(startTime, endTime);
        mPresenter.loadColdChainInfo();
    }

    @Override
    public void onLoading() {
    }

    @Override
    public Class<ColdChainMonitorPresenter> onCreatePresenter() {
        return ColdChainMonitorPresenter.class;
    }


    @Override
    public void onComplete() {
        PageTracker.trackPage("冷链监控");
        // endTime is set only here, so later refreshes and range switches all measure back from
        // the moment the page finished setting up.
        this.endTime = DateTimeUtils.getCurDateTimeMillis();
        lineCardView.setUnitText("℃");
        lineCardView.setDrawFilled(false);
        // The right axis carries the two humidity lines, which are percentages, hence the fixed
        // 0–100 range.
        lineCardView.setAxisRight(0, 100);
        //下拉刷新组件
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setRefreshEnable(true);
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setTwinkEnable(true);
        this.coldChainTempAdapter = new ColdChainTempAdapter(getActivity());
        rvTempList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTempList.setAdapter(coldChainTempAdapter);
        // 点击回调由 SingleClickAspect 织入防重复点击
        tvLastOneHour.setOnClickListener(view -> updateTimeLabel(false));
        tvTodayData.setOnClickListener(view -> updateTimeLabel(true));
        // This call computes the initial one-hour window, updates the label and tabs, and performs
        // the first load through onRefresh.
        updateTimeLabel(false);
        tvSwitch.setOnClickListener(view -> {
            // Toggling only swaps visibility; no data is reloaded.
            isTempList = !isTempList;
            setTempListVisibility();
        });

        //分享按钮
        btnLeft.setOnClickListener(v -> showShareDialog());

        //导出按钮
        btnRight.setOnClickListener(v -> showExportDialog());
        setupDoorContactClick();
    }

    /**
     * This method is also called after each non-empty history load, which makes the chart visible
     * again after an empty result had set it to INVISIBLE.
     */
    private void setTempListVisibility() {
        clDoorContact.setVisibility(isTempList ? View.GONE : View.VISIBLE);
        lineCardView.setVisibility(isTempList ? View.GONE : View.VISIBLE);
        rvTempList.setVisibility(isTempList ? View.VISIBLE : View.GONE);
        tvSwitch.setText(isTempList ? "图表" : "明细");
    }

    /**
     * 初始化仓门点击提示框
     */
    private void setupDoorContactClick() {
        doorTooltipPopup = new DoorContactTooltipPopup(getActivity());

        pvDoorContactOne.setOnPositionClickListener((percentage, y) -> {
            // The tap percentage maps linearly onto the window: for a one-hour window (3,600,000
            // ms) starting at 10:00, a tap at 0.5 gives startTime + 1,800,000, shown as "10:30".
            long totalDuration = endTime - startTime;
            // No tooltip is shown when the window is empty or inverted, because the time would be
            // meaningless.
            if (totalDuration <= 0) return;

            long clickedTimestamp = startTime + (long) (totalDuration * percentage);
            String timeStr = DateTimeUtils.getDateTime(clickedTimestamp, "HH:mm");
            // The popup is told whether the tapped point falls inside a drawn door-open segment.
            boolean isInOpenSegment = isPercentInAnySegment(pvDoorContactOne, percentage);

            doorTooltipPopup.show(pvDoorContactOne, timeStr, isInOpenSegment, y);
        });

        pvDoorContactTwo.setOnPositionClickListener((percentage, y) -> {
            long totalDuration = endTime - startTime;
            if (totalDuration <= 0) return;

            long clickedTimestamp = startTime + (long) (totalDuration * percentage);
            String timeStr = DateTimeUtils.getDateTime(clickedTimestamp, "HH:mm");
            boolean isInOpenSegment = isPercentInAnySegment(pvDoorContactTwo, percentage);

            doorTooltipPopup.show(pvDoorContactTwo, timeStr, isInOpenSegment, y);
        });
    }


    /**
     * Linear scan over the view's segments; both ends are inclusive, so a tap exactly on a segment
     * boundary counts as open.
     */
    private boolean isPercentInAnySegment(MultiSegmentProgressView view, float percentage) {
        for (MultiSegmentProgressView.Segment seg : view.getSegments()) {
            if (percentage >= seg.getStartPercent() && percentage <= seg.getEndPercent()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 更新时间条件
     *
     * @param today isTodayData
     */
    private void updateTimeLabel(boolean today) {
        // Re-selecting the already active range returns here without recomputing or reloading.
        if (this.isTodayData == today) {
            return;
        }
        this.isTodayData = today;
        if (today) {
            // Today's range runs from midnight of endTime's day up to endTime.
            startTime = DateTimeUtils.getMillisOnZero(endTime);
        } else {
            // 60 * 60 * 1000 = 3,600,000 ms, one hour before endTime.
            startTime = endTime - 60 * 60 * 1000;
        }
        String timeRange = DateTimeUtils.getDateTime(startTime, "yyyy-MM-dd HH:mm") + " 至 " +
                DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd HH:mm");
        tvTimeLabel.setText(timeRange);
        tvLastOneHour.setSelected(!today);
        tvTodayData.setSelected(today);
        // The chart's x axis is pinned to the window even if the data covers only part of it.
        lineCardView.setXAxisRange(startTime, endTime);
        // Every real range change reloads both the history and the current values.
        onRefresh();
    }

    /**
     * Builds "temperature ℃ / humidity %" for each channel with the semibold font applied by
     * formatValueWithUnit; a null bean leaves the previous text in place.
     */
    public void setColdChainInfo(ColdChainInfoBean cooChainInfo) {
        if (cooChainInfo == null) {
            return;
        }
        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.al_pht_2_75_semi_bold);
        SpannableStringBuilder spannableEerOne = ValueProcessUtil.formatValueWithUnit(cooChainInfo.getOneTemperature(), " ℃", typeface)
                .append(" / ")
                .append(ValueProcessUtil.formatValueWithUnit(cooChainInfo.getOneHumidity(), "  %", typeface));
        SpannableStringBuilder spannableEerTwo = ValueProcessUtil.formatValueWithUnit(cooChainInfo.getTwoTemperature(), " ℃", typeface)
                .append(" / ")
                .append(ValueProcessUtil.formatValueWithUnit(cooChainInfo.getTwoHumidity(), "  %", typeface));
        tvTempOneValue.setText(spannableEerOne);
        tvTempTwoValue.setText(spannableEerTwo);
    }

    public void setColdMachineHisList(List<ColdChainTempBean> coldChainTempBeans) {
        // The refresh indicators are stopped before the empty check, so they end whether or not
        // data came back.
        mRefreshView.refreshComplete();
        mRefreshView.loadMoreComplete();
        // When there is no data, the chart and door bars become INVISIBLE, keeping their space.
        // The adapter is not updated, so the detail list keeps its previous rows.
        if (coldChainTempBeans == null || coldChainTempBeans.isEmpty()) {
            //暂无数据两个提示一起更新显示
            ivNoData.setVisibility(View.VISIBLE);
            lineCardView.setVisibility(View.INVISIBLE);
            tvDoorContactOne.setVisibility(View.INVISIBLE);
            tvDoorContactTwo.setVisibility(View.INVISIBLE);
            pvDoorContactTwo.setVisibility(View.INVISIBLE);
            pvDoorContactOne.setVisibility(View.INVISIBLE);
            return;
        }
        // Row 0 of the detail list is the title row, so a null stands in front of the records.
        List<ColdChainTempBean> adapterData = new ArrayList<>();
        adapterData.add(null);
        adapterData.addAll(coldChainTempBeans);
        // The adapter receives the records shifted by one position because of the leading null.
        coldChainTempAdapter.setData(adapterData);
        ivNoData.setVisibility(View.GONE);
        tvDoorContactOne.setVisibility(View.VISIBLE);
        tvDoorContactTwo.setVisibility(View.VISIBLE);
        pvDoorContactTwo.setVisibility(View.VISIBLE);
        pvDoorContactOne.setVisibility(View.VISIBLE);
        setTempListVisibility();
        //清空仓门进度条
        pvDoorContactOne.clearSegments();
        pvDoorContactTwo.clearSegments();
        long timeRangeMs = endTime - startTime;
        List<LineChartDataBean> lineDataList = new ArrayList<>();
        // Door segments are computed only when the window is positive, which avoids dividing by
        // zero in the percentage math below.
        boolean isTimeRangeValid = timeRangeMs > 0;
        //折线
        LineChartDataBean lineDataOneChart = new LineChartDataBean();
        lineDataOneChart.setLineExplain("温度1路");
        lineDataOneChart.setLineColor(ResourcesUtils.getColor(R.color.app_com_yellow_23a));
        // Both temperature lines use the left axis and both humidity lines use the right (0–100)
        // axis.
        lineDataOneChart.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<Entry> dataOneChartList = new ArrayList<>();

        LineChartDataBean lineDataTwoChart = new LineChartDataBean();
        lineDataTwoChart.setLineExplain("温度2路");
        lineDataTwoChart.setLineColor(ResourcesUtils.getColor(R.color.app_chart_bar_yellow));
        lineDataTwoChart.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<Entry> dataTwoChartList = new ArrayList<>();

        LineChartDataBean lineHumidityOneChart = new LineChartDataBean();
        lineHumidityOneChart.setLineExplain("湿度1路");
        lineHumidityOneChart.setLineColor(ResourcesUtils.getColor(R.color.app_com_blue_5b6));
        lineHumidityOneChart.setAxisDependency(YAxis.AxisDependency.RIGHT);
        List<Entry> humidityOneChartList = new ArrayList<>();

        LineChartDataBean lineHumidityTwoChart = new LineChartDataBean();
        lineHumidityTwoChart.setLineExplain("湿度2路");
        lineHumidityTwoChart.setLineColor(ResourcesUtils.getColor(R.color.app_com_blue_7fb));
        lineHumidityTwoChart.setAxisDependency(YAxis.AxisDependency.RIGHT);
        List<Entry> humidityTwoChartList = new ArrayList<>();

        // Zero means no door-open interval is in progress for that channel; a non-zero value is
        // the timestamp at which the open interval began.
        long currentStartOne = 0;
        long currentStartTwo = 0;
        //收集折线数据与仓门开启区间
        for (int i = 0; i < coldChainTempBeans.size(); i++) {
            ColdChainTempBean bean = coldChainTempBeans.get(i);
            //折线数据
            if (TripReportFormatter.isNumeric(bean.getOneTemperature())) {
                dataOneChartList.add(new Entry(bean.getTime(), Float.parseFloat(bean.getOneTemperature()), DateTimeUtils.getDateTime(bean.getTime(), "HH:mm")));
            }
            if (TripReportFormatter.isNumeric(bean.getTwoTemperature())) {
                dataTwoChartList.add(new Entry(bean.getTime(), Float.parseFloat(bean.getTwoTemperature()), DateTimeUtils.getDateTime(bean.getTime(), "HH:mm")));
            }
            if (TripReportFormatter.isNumeric(bean.getOneHumidity())) {
                humidityOneChartList.add(new Entry(bean.getTime(), Float.parseFloat(bean.getOneHumidity()), DateTimeUtils.getDateTime(bean.getTime(), "HH:mm")));
            }
            if (TripReportFormatter.isNumeric(bean.getTwoHumidity())) {
                humidityTwoChartList.add(new Entry(bean.getTime(), Float.parseFloat(bean.getTwoHumidity()), DateTimeUtils.getDateTime(bean.getTime(), "HH:mm")));
            }
            //仓门数据
            if (isTimeRangeValid) {
                // Interval tracking starts at the first "ON" record and closes at the next record
                // that is not "ON". For a 10:00–11:00 window, ON at 10:15 and off at 10:30 gives
                // the segment 900,000/3,600,000 = 0.25 to 1,800,000/3,600,000 = 0.5.
                if (currentStartOne == 0 && "ON".equals(bean.getOneDoorSwitch())) {
                    currentStartOne = bean.getTime();
                }
                // Evaluated right after the start check, so a record that is "ON" cannot close the
                // interval it just opened; any value other than exactly "ON", including null,
                // counts as closed.
                if (currentStartOne != 0 && !"ON".equals(bean.getOneDoorSwitch())) {
                    pvDoorContactOne.addSegment((float) (currentStartOne - startTime) / timeRangeMs, (float) (bean.getTime() - startTime) / timeRangeMs);
                    currentStartOne = 0;
                }
                if (currentStartTwo == 0 && "ON".equals(bean.getTwoDoorSwitch())) {
                    currentStartTwo = bean.getTime();
                }
                if (currentStartTwo != 0 && !"ON".equals(bean.getTwoDoorSwitch())) {
                    pvDoorContactTwo.addSegment((float) (currentStartTwo - startTime) / timeRangeMs, (float) (bean.getTime() - startTime) / timeRangeMs);
                    currentStartTwo = 0;
                }
            }
        }

        // A door still open after the last record is drawn as open until the end of the window, at
        // percentage 1.
        if (isTimeRangeValid) {
            if (currentStartOne != 0) {
                pvDoorContactOne.addSegment((float) (currentStartOne - startTime) / timeRangeMs, 1);
            }
            if (currentStartTwo != 0) {
                pvDoorContactTwo.addSegment((float) (currentStartTwo - startTime) / timeRangeMs, 1);
            }
        }
        //配置线
        lineDataOneChart.setEntryList(dataOneChartList);
        lineDataTwoChart.setEntryList(dataTwoChartList);
        lineHumidityOneChart.setEntryList(humidityOneChartList);
        lineHumidityTwoChart.setEntryList(humidityTwoChartList);
        lineDataOneChart.setDrawCircles(false);
        lineDataTwoChart.setDrawCircles(false);
        lineHumidityOneChart.setDrawCircles(false);
        lineHumidityTwoChart.setDrawCircles(false);
        lineDataList.add(lineDataOneChart);
        lineDataList.add(lineDataTwoChart);
        lineDataList.add(lineHumidityOneChart);
        lineDataList.add(lineHumidityTwoChart);
        // The four lines are passed in a fixed order: temperature 1, temperature 2, humidity 1,
        // humidity 2.
        lineCardView.setLineData(lineDataList);
    }

    public void onColdChainDataShareSuccess(ColdChainDataShareResponse response) {
        // A missing response or an empty URL is both reported as a failed share.
        if (response == null || TextUtils.isEmpty(response.getUrl())) {
            showToast("分享失败，请重试");
            return;
        }
        // If the page is no longer attached to an activity, no dialog can be built, so the result
        // is dropped silently.
        if (getActivity() == null) {
            return;
        }
        // 显示分享链接弹窗
        ColdChainShareLinkDialog shareLinkDialog = new ColdChainShareLinkDialog(getActivity(), response.getUrl());
        shareLinkDialog.show();
    }

    public void onColdChainExportSuccess(File file) {
        // Both a null file and a file that is not on disk are treated as a failed export.
        if (file == null || !file.exists()) {
            showToast("导出失败");
            return;
        }
        if (getActivity() == null) {
            return;
        }

        try {
            // The authority is the package name plus ".fileprovider"; getUriForFile throws if no
            // provider with that authority can serve the file, and the catch below reports that
            // case.
            Uri fileUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName()
                    + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Without this flag, the app picked in the chooser could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getActivity().startActivity(Intent.createChooser(intent, "打开或分享"));
            // Success is reported once the chooser is launched, not after the user picks an app.
            showToast("导出成功");
        } catch (Exception e) {
            showToast("打开文件失败");
        }
    }

    private void showExportDialog() {
        com.zaldevik.wit.iov.base.widget.ColdChainExportDialog exportDialog =
                new com.zaldevik.wit.iov.base.widget.ColdChainExportDialog(getActivity());
        // The dialog starts from the window currently shown on the page; the user may change the
        // range, and the chosen range is what gets exported.
        exportDialog.setTimeRange(startTime, endTime);
        exportDialog.setOnConfirmListener((reportType, exportStartTime, exportEndTime, vehicleType) -> {
            // The vehicle is checked only on confirm, so the dialog can open without a vehicle and
            // then refuse to export.
            String plate = getReportPlate();
            if (TextUtils.isEmpty(plate)) {
                showToast("请选择车辆");
                return;
            }
            List<String> plates = Collections.singletonList(getReportPlate());
            // This loading view passes false and a label, unlike the share flow, which uses the
            // default loading view.
            showLoadingView(false, "导出中...");
            mPresenter.exportColdChainReport(exportStartTime, exportEndTime, vehicleType, plates, reportType);
        });
        exportDialog.show();
    }

    private void showShareDialog() {
        ColdChainShareDialog shareDialog = new ColdChainShareDialog(getActivity());

        // An empty string is passed through when there is no default vehicle; the confirm handler
        // below blocks the request in that case.
        shareDialog.setPlate(getReportPlate());
        shareDialog.setHistoryTimeRange(startTime, endTime);

        shareDialog.setOnConfirmListener((reportType, enableHumidity, enableDoor, shareStartTime, shareEndTime) -> {
            String plate = getReportPlate();
            if (TextUtils.isEmpty(plate)) {
                showToast("请选择车辆");
                return;
            }
            List<String> plates = Collections.singletonList(getReportPlate());
            showLoadingView();
            // The humidity and door flags come from the dialog and are forwarded unchanged
            // together with the dialog's own time range.
            mPresenter.shareColdChainData(reportType, shareStartTime, shareEndTime, plates, enableHumidity, enableDoor);
        });

        shareDialog.show();
    }

    /**
     * 获取默认车辆的VIN，无则返回空串
     */
    private String getReportPlate() {
        VehicleBean vehicleBean = VehicleUtils.getInstance().getDefaultVehicle();
        if (vehicleBean != null && vehicleBean.getVin() != null) {
            return vehicleBean.getVin();
        }
        return "";
    }
}
