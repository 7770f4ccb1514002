/*
 * Shows a cold-chain history report for one vehicle: intent extras supply the vehicle, its
 * organization and an initial time range, and the presenter is asked for readings over the range
 * chosen in the time picker. When a response arrives, setColdChainTempReport fills the detail
 * list, plots four temperature/humidity lines on a seconds-based X axis, and draws door-contact ON
 * intervals as fractions of that same time span. The share and export dialogs pass the current
 * plate and range to the presenter, and public callbacks receive the share link or exported file.
 * startTime/endTime mirror the picker, chartStartTime/chartEndTime are written by the report
 * callback and read by the door-bar click listeners, and isResRequest with mRefreshPending keeps
 * at most one report request in flight. onComplete must create the picker before
 * applyIntentParams, which writes into it without a null check.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.widget.ColdChainExportDialog;
import com.zaldevik.wit.iov.base.widget.ColdChainShareDialog;
import com.zaldevik.wit.iov.base.widget.DoorContactTooltipPopup;
import com.zaldevik.wit.iov.base.widget.MultiSegmentProgressView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.bean.manager.ColdChainDataShareResponse;
import com.zaldevik.wit.iov.bean.manager.ColdChainTempProbeBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainTempReportBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainTempReportResponse;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetCarItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.ColdChainTempReportAdapter;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

import app.presenter.ColdChainReportPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 冷链历史报表页面
 * <p>
 * - 温度/湿度图表
 * - 门磁开关（MultiSegmentProgressView）
 * - 时间选择（TrackTimePopupWindow）
 * - 明细列表切换
 * - 分享/导出按钮
 */
@SuppressLint("NonConstantResourceId")
public class ColdChainTempReportView extends BaseIovView<ColdChainReportPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.pullRefreshLayout)
    protected PullRefreshLayout prlPullRefreshLayout;

    @BindView(R2.id.vwVehicleSimpleInfo)
    VehicleSimpleInfoView vwVehicleSimpleInfo;

    @BindView(R2.id.tvGroupName)
    TextView tvGroup;

    @BindView(R2.id.tvTime)
    TextView tvTime;

    @BindView(R2.id.btnLeft)
    TextView btnLeft;

    @BindView(R2.id.btnRight)
    TextView btnRight;

    @BindView(R2.id.clDoorContact)
    ConstraintLayout clDoorContact;

    @BindView(R2.id.viewTempCard)
    TrendLineCardView viewTempCard;

    @BindView(R2.id.ivNoData)
    ImageView ivNoData;

    @BindView(R2.id.rvTemp)
    RecyclerView rvTempList;

    @BindView(R2.id.tvSwitch)
    TextView tvSwitch;

    @BindView(R2.id.tvHistoryTitle)
    TextView tvHistoryTitle;

    // 门磁1
    @BindView(R2.id.tvDoor1)
    TextView tvDoorContactOneLabel;

    @BindView(R2.id.pvDoor1)
    MultiSegmentProgressView pvDoorContactOne;

    // 门磁2
    @BindView(R2.id.tvDoor2)
    TextView tvDoorContactTwoLabel;

    @BindView(R2.id.pvDoor2)
    MultiSegmentProgressView pvDoorContactTwo;

    // 时间选择弹窗的定位锚点
    @BindView(R2.id.vwLineTop)
    View vwLineTop;

    // 时间选择弹窗显示时的遮罩层
    @BindView(R2.id.vwListMask)
    View vwListMask;

    /**
     * 时间范围选择弹窗
     */
    private TrackTimePopupWindow trackTimePickerPopup;

    /**
     * 查询时间范围（毫秒时间戳）
     */
    private long startTime;
    /**
     * Paired with startTime; onRefresh and setColdChainTempReport both overwrite it from the
     * picker, so it is 0 while no picker exists.
     */
    private long endTime;

    /**
     * 图表X轴实际时间范围（用于门磁时间计算）
     */
    private long chartStartTime;
    /**
     * Stays 0 until a non-empty report arrives, so the door-bar click listeners do nothing before
     * then.
     */
    private long chartEndTime;

    /**
     * 重复请求标志位
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh is called while a request is still running; the next report callback
     * clears it, discards that response and sends a new request for the latest range.
     */
    private boolean mRefreshPending;

    /**
     * 当前列表视图开关：false=图表, true=明细
     */
    private boolean isTempList = false;

    /**
     * 车牌号（用于接口请求）
     */
    private String reportPlate = "";

    /**
     * 冷链报告列表 Adapter
     */
    private ColdChainTempReportAdapter coldChainTempReportAdapter;

    /**
     * 门磁悬浮提示弹窗
     */
    private DoorContactTooltipPopup doorTooltipPopup;

    @Override
    public Class<ColdChainReportPresenter> onCreatePresenter() {
        return ColdChainReportPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_temp_report;
    }

    @Override
    public void onLoading() {
    }

    /**
     * Order matters here: the picker must exist before applyIntentParams writes the initial range
     * into it, and the adapter must exist before any report callback calls setData on it.
     */
    @Override
    public void onComplete() {
        prlPullRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; pulling calls onRefresh, which re-reads the picker
        // range.
        prlPullRefreshLayout.setRefreshEnable(true);
        prlPullRefreshLayout.setLoadMoreEnable(false);

        // 初始化时间选择器
        initTrackTimePickerPopup();

        // Must come after initTrackTimePickerPopup, because it calls setStartTime/setEndTime on
        // the popup directly.
        applyIntentParams();

        // 时间选择点击
        tvTime.setOnClickListener(view -> showTimePickerPopup());

        // 分享
        btnLeft.setOnClickListener(view -> showShareDialog());

        // 导出
        btnRight.setOnClickListener(view -> showExportDialog());

        // 初始化图表
        initLineCardView();

        // 初始化明细列表
        initTempListAdapter();

        // 图表/明细 切换
        tvSwitch.setOnClickListener(view -> {
            // Only this flag changes here; setTempListVisibility then derives all view visibility
            // and the button label from it.
            isTempList = !isTempList;
            setTempListVisibility();
        });

        // 门磁点击监听
        setupDoorContactClick();

        // 请求数据
        onRefresh();
    }

    // =========================================================================
    // 时间选择弹窗
    // =========================================================================

    /**
     * 初始化时间选择弹窗
     */
    private void initTrackTimePickerPopup() {
        trackTimePickerPopup = new TrackTimePopupWindow(getActivity(), true);
        trackTimePickerPopup.setLimitDateRange(true);

        // 确认按钮点击 → 关闭弹窗 + 触发刷新
        trackTimePickerPopup.setConfirmClickListener(view -> {
            trackTimePickerPopup.dismiss();
            // The dismiss listener also hides the mask; hiding it here as well covers the confirm
            // path explicitly.
            vwListMask.setVisibility(View.GONE);
            onRefresh();
        });

        // 弹窗关闭时隐藏遮罩
        trackTimePickerPopup.setOnDismissListener(() ->
                vwListMask.setVisibility(View.GONE));
    }

    /**
     * 显示时间选择弹窗（显示在 vwLineTop 下方）
     */
    public void showTimePickerPopup() {
        // Creates the popup again if it is absent, so the drop-down call below never acts on a
        // null popup.
        if (trackTimePickerPopup == null) {
            initTrackTimePickerPopup();
        }
        // The mask appears first and is removed by either the confirm handler or the dismiss
        // listener.
        vwListMask.setVisibility(View.VISIBLE);
        trackTimePickerPopup.showAsDropDown(vwLineTop);
    }

    /**
     * 获取当前选择的开始时间（毫秒）
     */
    public long getReportStartTime() {
        // A result of 0 makes onRefresh skip the request, so no picker means no report is loaded.
        return trackTimePickerPopup != null ? trackTimePickerPopup.getStartTime() : 0L;
    }

    /**
     * 获取当前选择的结束时间（毫秒）
     */
    public long getReportEndTime() {
        return trackTimePickerPopup != null ? trackTimePickerPopup.getEndTime() : 0L;
    }

    // =========================================================================
    // 导出弹窗
    // =========================================================================

    /**
     * 显示导出对话框
     */
    private void showExportDialog() {
        // Pre-filled with the picker range; the confirm listener below gets its own start and end,
        // which the user may have changed in the dialog.
        ColdChainExportDialog exportDialog = new ColdChainExportDialog(getActivity());
        exportDialog.setTimeRange(getReportStartTime(), getReportEndTime());

        exportDialog.setOnConfirmListener((exportAllTypes, startTimeMs, endTimeMs, reportType) -> {
            // The plate is checked when the user confirms, not when the dialog opens, so the
            // dialog can be opened with no vehicle.
            if (TextUtils.isEmpty(reportPlate)) {
                showToast("请选择车辆");
                return;
            }

            // 构建车牌列表（导出使用）
            List<String> carPlateList = new ArrayList<>();
            carPlateList.add(reportPlate);

            showLoadingView(false, "导出中...");
            // 调用导出接口
            mPresenter.exportColdChainReport(startTimeMs, endTimeMs, reportType, carPlateList, exportAllTypes);
        });

        exportDialog.show();
    }

    /**
     * 导出回调（传入导出文件）
     */
    public void onColdChainExportSuccess(File exportFile) {
        // A null reference and a path that no longer exists on disk both end here with the failure
        // toast.
        if (exportFile == null || !exportFile.exists()) {
            showToast("导出失败");
            return;
        }

        // Without a host activity, nothing can be launched, so this returns without a toast.
        if (getActivity() == null) {
            return;
        }

        // getUriForFile needs a provider whose authority is the package name plus ".fileprovider"
        // and whose paths cover this file; otherwise it throws IllegalArgumentException, and the
        // catch below shows the open-failure toast.
        try {
            // 使用 FileProvider 获取文件 URI
            Uri fileUri = androidx.core.content.FileProvider.getUriForFile(
                    getActivity(),
                    getActivity().getPackageName() + ".fileprovider",
                    exportFile
            );

            // 创建分享Intent
            android.content.Intent shareIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
            // The MIME type is fixed to PDF whatever the file actually contains.
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, fileUri);
            // Grants the receiving app temporary read access to the content URI; without it the
            // target app could not open the file.
            shareIntent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);

            getActivity().startActivity(android.content.Intent.createChooser(shareIntent, "打开或分享"));
            // This toast appears once the chooser has been launched, whether or not the user then
            // picks an app.
            showToast("导出成功");
        } catch (Exception e) {
            showToast("打开文件失败");
        }
    }

    // =========================================================================
    // 分享弹窗
    // =========================================================================

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // Pre-filled with the current plate and picker range; the confirm listener gets back the
        // range the user settled on.
        ColdChainShareDialog shareDialog = new ColdChainShareDialog(getActivity());
        shareDialog.setPlate(reportPlate);
        shareDialog.setHistoryTimeRange(getReportStartTime(), getReportEndTime());

        shareDialog.setOnConfirmListener((shareType, allTypes, alarmOnly, historyStartTime, historyEndTime) -> {
            if (TextUtils.isEmpty(reportPlate)) {
                showToast("请选择车辆");
                return;
            }

            // 构建车牌列表（分享使用）
            List<String> carPlateList = new ArrayList<>();
            carPlateList.add(reportPlate);

            showLoadingView();
            // 调用分享接口，传递时间和类型参数
            mPresenter.shareColdChainData(shareType, historyStartTime, historyEndTime, carPlateList, allTypes, alarmOnly);
        });

        shareDialog.show();
    }

    /**
     * 分享回调（传入分享URL）
     * <p>
     * 显示分享链接弹窗
     */
    public void onColdChainDataShareSuccess(ColdChainDataShareResponse shareResponse) {
        // Both a null response and a response without a URL count as failure.
        if (shareResponse == null || TextUtils.isEmpty(shareResponse.getUrl())) {
            showToast("分享失败，请重试");
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // 显示分享链接弹窗
        new com.zaldevik.wit.iov.base.widget.ColdChainShareLinkDialog(
                getActivity(), shareResponse.getUrl()).show();
    }

    // =========================================================================
    // 网络请求结果刷新
    // =========================================================================

    /**
     * 设置冷链温度报告列表
     * <p>
     * 1. 填充明细列表 Adapter
     * 2. 温度曲线图（4条：温度1/2路 + 湿度1/2路）
     * 3. 构建X轴时间范围
     * 4. 构建门磁段
     */
    public void setColdChainTempReport(ColdChainTempReportResponse response) {
        // onRefresh holds new requests back while this flag is set, and this callback is the only
        // place shown that clears it.
        isResRequest = false;
        // Both indicators are reset even when this response is about to be discarded for a pending
        // refresh.
        prlPullRefreshLayout.refreshComplete();
        prlPullRefreshLayout.loadMoreComplete();
        // A newer range was requested while this one was loading, so this data is dropped.
        // isResRequest was already cleared above, which lets the onRefresh call actually send the
        // request.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }

        // A null response and an empty list are treated the same way; the adapter is emptied so
        // the detail view shows no rows from an earlier range.
        List<ColdChainTempReportBean> reportList = response == null ? null : response.getDataList();
        if (reportList == null || reportList.isEmpty()) {
            showNoDataState();
            coldChainTempReportAdapter.setData(new ArrayList<>());
            return;
        }

        // 有数据：显示图表区域
        showChartArea();

        // 1. 填充明细列表 Adapter（头部加 null 占位，对应标题视图）
        setupAdapterData(reportList);

        // 2. 按时间升序排序
        reportList.sort(Comparator.comparingLong(
                bean -> bean.getTimestamp() != null ? bean.getTimestamp() : 0L));

        // Re-read from the picker, whose range onRefresh requested.
        this.startTime = trackTimePickerPopup != null ? trackTimePickerPopup.getStartTime() : 0L;
        this.endTime = trackTimePickerPopup != null ? trackTimePickerPopup.getEndTime() : 0L;

        // 边界情况：开始时间 >= 结束时间，显示缺省视图
        if (this.startTime >= this.endTime) {
            showNoDataState();
            return;
        }

        // chartStartTime/chartEndTime 由实际数据边界动态计算
        // 若结束时间 <= 开始时间，则结束时间 = 开始时间 + 1小时
        long dataMinTime = calculateDataMinTime(reportList);
        long dataMaxTime = calculateDataMaxTime(reportList);
        if (dataMaxTime <= dataMinTime) {
            dataMaxTime = dataMinTime + 60 * 60 * 1000L; // 最少显示1小时
        }
        // Kept in fields so the door-bar click listeners can turn a tap position back into a time.
        this.chartStartTime = dataMinTime;
        this.chartEndTime = dataMaxTime;

        // 3. 设置X轴时间范围
        setupChartAxis(dataMinTime, dataMaxTime);

        // 4. 构建门磁段
        buildDoorContactSegments(reportList, chartStartTime, chartEndTime);

        // 5. 构建温度/湿度折线数据
        List<LineChartDataBean> chartDataList = buildLineChartDataBeans(reportList, chartStartTime);
        applyChartData(chartDataList);
    }

    /**
     * 填充明细列表数据
     * 在头部添加 null 占位（对应标题文本布局）
     */
    private void setupAdapterData(List<ColdChainTempReportBean> data) {
        // Position 0 holds null, so the report rows sit one index after their place in data.
        List<ColdChainTempReportBean> adapterData = new ArrayList<>();
        // 第一项为 null，对应标题 TextView 布局项
        adapterData.add(null);
        adapterData.addAll(data);
        coldChainTempReportAdapter.setData(adapterData);
        // Re-applies the current chart/detail mode, since showChartArea may have made the chart
        // visible while the detail mode is selected.
        setTempListVisibility();
    }

    /**
     * 初始化明细列表 Adapter
     */
    private void initTempListAdapter() {
        coldChainTempReportAdapter = new ColdChainTempReportAdapter(getActivity());
        rvTempList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list does not scroll on its own inside its scrolling
        // parent.
        rvTempList.setNestedScrollingEnabled(false);
        rvTempList.setAdapter(coldChainTempReportAdapter);
    }

    /**
     * 构建温度/湿度曲线数据（4条线）
     *
     * @param reportList 冷链温度数据列表
     * @param baseTime   作为时间零点的基准时间（图表X轴起点）
     */
    private List<LineChartDataBean> buildLineChartDataBeans(List<ColdChainTempReportBean> reportList, long baseTime) {
        // 温度1路
        LineChartDataBean temp1Bean = new LineChartDataBean();
        temp1Bean.setLineExplain("温度1路");
        temp1Bean.setLineColor(ResourcesUtils.getColor(R.color.app_com_yellow_23a));
        // Temperature lines use the left axis; both humidity lines use the right axis, which
        // initLineCardView sets to 0–100.
        temp1Bean.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<Entry> temp1Entries = new ArrayList<>();

        // 温度2路
        LineChartDataBean temp2Bean = new LineChartDataBean();
        temp2Bean.setLineExplain("温度2路");
        temp2Bean.setLineColor(ResourcesUtils.getColor(R.color.app_chart_bar_yellow));
        temp2Bean.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<Entry> temp2Entries = new ArrayList<>();

        // 湿度1路
        LineChartDataBean hum1Bean = new LineChartDataBean();
        hum1Bean.setLineExplain("湿度1路");
        hum1Bean.setLineColor(ResourcesUtils.getColor(R.color.app_com_blue_5b6));
        hum1Bean.setAxisDependency(YAxis.AxisDependency.RIGHT);
        List<Entry> hum1Entries = new ArrayList<>();

        // 湿度2路
        LineChartDataBean hum2Bean = new LineChartDataBean();
        hum2Bean.setLineExplain("湿度2路");
        hum2Bean.setLineColor(ResourcesUtils.getColor(R.color.app_com_blue_7fb));
        hum2Bean.setAxisDependency(YAxis.AxisDependency.RIGHT);
        List<Entry> hum2Entries = new ArrayList<>();

        // Each record can add one point to each of the four lines. A missing probe or a
        // non-numeric value only skips that point, so the lines can have different lengths and
        // gaps.
        for (ColdChainTempReportBean bean : reportList) {
            long ts = bean.getTimestamp() != null ? bean.getTimestamp() : 0L;
            // X轴：基准时间以来的秒数（与 setupChartAxis 一致）
            float x = (ts - baseTime) / 1000f;
            // The hour:minute string is attached to each Entry as its data, so the chart can label
            // a point with its time.
            String tip = DateTimeUtils.getDateTime(ts, "HH:mm");

            ColdChainTempProbeBean prode1 = bean.getProde1();
            ColdChainTempProbeBean prode2 = bean.getProde2();

            if (prode1 != null) {
                if (isNumeric(prode1.getTemperature())) {
                    temp1Entries.add(new Entry(x, Float.parseFloat(prode1.getTemperature()), tip));
                }
                if (isNumeric(prode1.getHumidity())) {
                    hum1Entries.add(new Entry(x, Float.parseFloat(prode1.getHumidity()), tip));
                }
            }

            if (prode2 != null) {
                if (isNumeric(prode2.getTemperature())) {
                    temp2Entries.add(new Entry(x, Float.parseFloat(prode2.getTemperature()), tip));
                }
                if (isNumeric(prode2.getHumidity())) {
                    hum2Entries.add(new Entry(x, Float.parseFloat(prode2.getHumidity()), tip));
                }
            }
        }

        temp1Bean.setEntryList(temp1Entries);
        temp2Bean.setEntryList(temp2Entries);
        hum1Bean.setEntryList(hum1Entries);
        hum2Bean.setEntryList(hum2Entries);

        // The order is fixed as temperature 1, temperature 2, humidity 1, humidity 2;
        // applyChartData later drops any line that has no points.
        List<LineChartDataBean> combineList = new ArrayList<>();
        combineList.add(temp1Bean);
        combineList.add(temp2Bean);
        combineList.add(hum1Bean);
        combineList.add(hum2Bean);
        return combineList;
    }

    /**
     * 计算数据点中的最小时间戳，用于动态设定图表左边界
     */
    private long calculateDataMinTime(List<ColdChainTempReportBean> reportList) {
        // Because it starts from the query start, the result is never later than startTime; null
        // or non-positive timestamps do not count.
        long min = this.startTime;
        for (ColdChainTempReportBean bean : reportList) {
            Long ts = bean.getTimestamp();
            if (ts != null && ts > 0) {
                min = Math.min(min, ts);
            }
        }
        return min;
    }

    /**
     * 计算数据点中的最大时间戳，用于动态设定图表右边界
     */
    private long calculateDataMaxTime(List<ColdChainTempReportBean> reportList) {
        // Because it starts from the query end, the result is never earlier than endTime; null or
        // non-positive timestamps do not count.
        long max = this.endTime;
        for (ColdChainTempReportBean bean : reportList) {
            Long ts = bean.getTimestamp();
            if (ts != null && ts > 0) {
                max = Math.max(max, ts);
            }
        }
        return max;
    }

    /**
     * 设置图表X轴时间范围
     * <p>
     * X轴基准时间 = 数据时间范围的起点，X值 = (时间戳 - 基准时间) / 1000 (秒)
     */
    private void setupChartAxis(long startMillis, long endMillis) {
        // Example: a 10:00–12:00 span is 7,200,000 ms, which gives an axis running from 0 to 7200
        // seconds.
        float totalSeconds = (endMillis - startMillis) / 1000f;
        // 边界保护：若时间范围无效（total <= 0），设置为1小时
        float safeTotal = totalSeconds > 0 ? totalSeconds : 3600f;
        // This base must equal the baseTime given to buildLineChartDataBeans, or the X values
        // would be offset from the times they stand for.
        viewTempCard.setXAxisTimeBase(startMillis);
        viewTempCard.setXAxisRange(0f, safeTotal);
    }

    /**
     * 构建门磁段
     * <p>
     * magnetic 为 "ON" 的连续时间区间按时间占比添加为进度条的一段，
     * 末尾仍为 "ON" 的区间延伸到进度条末端。
     */
    private void buildDoorContactSegments(List<ColdChainTempReportBean> reportList, long startTime, long endTime) {
        // Clearing first keeps a new response from stacking on the previous segments, and the bars
        // stay empty if the span is invalid.
        pvDoorContactOne.clearSegments();
        pvDoorContactTwo.clearSegments();

        long totalDuration = endTime - startTime;
        if (totalDuration <= 0) {
            return;
        }

        // 门磁1 ON 段的起始时间
        long onTime1 = 0;
        // 门磁2 ON 段的起始时间
        long onTime2 = 0;

        // Relies on reportList already being sorted by time: a segment ends at the first later
        // record that is not ON.
        for (ColdChainTempReportBean bean : reportList) {
            long ts = bean.getTimestamp() != null ? bean.getTimestamp() : 0L;
            String magnetic1 = bean.getMagnetic1();
            String magnetic2 = bean.getMagnetic2();

            // 门磁1
            if (onTime1 == 0 && "ON".equalsIgnoreCase(magnetic1)) {
                onTime1 = ts;
            }
            // A null or any other non-ON value closes the interval. Example: span 10:00–12:00, ON
            // from 10:30, first non-ON record at 11:00 gives a segment from 0.25 to 0.5.
            if (onTime1 != 0 && !"ON".equalsIgnoreCase(magnetic1)) {
                float startPercent = (float) (onTime1 - startTime) / totalDuration;
                float endPercent = (float) (ts - startTime) / totalDuration;
                // Several records sharing one timestamp would produce a zero-width segment, which
                // is skipped.
                if (endPercent > startPercent) {
                    pvDoorContactOne.addSegment(startPercent, endPercent);
                }
                onTime1 = 0;
            }

            // 门磁2
            if (onTime2 == 0 && "ON".equalsIgnoreCase(magnetic2)) {
                onTime2 = ts;
            }
            if (onTime2 != 0 && !"ON".equalsIgnoreCase(magnetic2)) {
                float startPercent2 = (float) (onTime2 - startTime) / totalDuration;
                float endPercent2 = (float) (ts - startTime) / totalDuration;
                if (endPercent2 > startPercent2) {
                    pvDoorContactTwo.addSegment(startPercent2, endPercent2);
                }
                onTime2 = 0;
            }
        }

        // 处理末尾仍为 ON 的段
        if (onTime1 != 0) {
            float startP = (float) (onTime1 - startTime) / totalDuration;
            pvDoorContactOne.addSegment(startP, 1.0f);
        }
        if (onTime2 != 0) {
            float startP = (float) (onTime2 - startTime) / totalDuration;
            pvDoorContactTwo.addSegment(startP, 1.0f);
        }
    }

    /**
     * 将折线数据应用到图表
     */
    private void applyChartData(List<LineChartDataBean> dataList) {
        // 过滤掉 entryList 为空或 null 的线段
        List<LineChartDataBean> validList = new ArrayList<>();
        // Circles are turned off on every line, including any that are then dropped for having no
        // points.
        for (LineChartDataBean bean : dataList) {
            bean.setDrawCircles(false);
            if (bean.getEntryList() != null && !bean.getEntryList().isEmpty()) {
                validList.add(bean);
            }
        }

        // 所有数据点都无效，显示缺省视图
        if (validList.isEmpty()) {
            showNoDataState();
            return;
        }
        viewTempCard.setLineData(validList);
    }

    /**
     * 初始化折线图卡片
     */
    private void initLineCardView() {
        viewTempCard.setUnitText("℃");
        // 图表不填充
        viewTempCard.setDrawFilled(false);
        // Fixes the right (humidity) axis to 0–100; only the unit text is set for the left axis.
        viewTempCard.setAxisRight(0, 100);
    }

    /**
     * 图表/明细 Tab 切换
     */
    private void setTempListVisibility() {
        // In detail mode the door bars and chart are GONE and only the list shows; chart mode
        // reverses this.
        clDoorContact.setVisibility(isTempList ? View.GONE : View.VISIBLE);
        viewTempCard.setVisibility(isTempList ? View.GONE : View.VISIBLE);
        rvTempList.setVisibility(isTempList ? View.VISIBLE : View.GONE);
        // 切换到明细时隐藏空缺省
        if (isTempList) {
            ivNoData.setVisibility(View.GONE);
        }
        tvSwitch.setText(isTempList ? "图表" : "明细");
    }

    @Override
    public void onRefresh() {
        // The end is taken from the picker and written back into it so that later reads (the
        // report callback, share and export) see the same end.
        // A start of 0 or less, as when no picker exists, skips the request entirely.
        startTime = getReportStartTime();
        endTime = getReportEndTime();
        if (trackTimePickerPopup != null) {
            trackTimePickerPopup.setEndTime(endTime);
        }
        if (startTime <= 0 || endTime <= 0) {
            return;
        }
        // The displayed range updates even when a request is already in flight; this refresh then
        // runs once that request returns.
        updateTimeDisplay(startTime, endTime);
        // The display above already shows the new range; the request itself waits for the running
        // one to return.
        if (isResRequest) {
            mRefreshPending = true;
            return;
        }
        // Set before the presenter call and cleared only by setColdChainTempReport, so a response
        // that never arrives keeps later refreshes queued.
        isResRequest = true;
        showLoadingView();
        // With no plate, an empty list is sent instead of a list containing an empty string.
        List<String> carPlateList = TextUtils.isEmpty(reportPlate) ? Collections.emptyList() : Collections.singletonList(reportPlate);
        mPresenter.loadTempReport(startTime, endTime, carPlateList);
    }

    /**
     * 无数据状态：显示空缺省，隐藏所有图表和门磁控件
     */
    private void showNoDataState() {
        ivNoData.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the chart and bars taking up layout space while the
        // empty image shows.
        viewTempCard.setVisibility(View.INVISIBLE);
        tvDoorContactOneLabel.setVisibility(View.INVISIBLE);
        tvDoorContactTwoLabel.setVisibility(View.INVISIBLE);
        pvDoorContactTwo.setVisibility(View.INVISIBLE);
        pvDoorContactOne.setVisibility(View.INVISIBLE);
    }

    /**
     * 有数据状态：隐藏空缺省，显示图表区域
     */
    private void showChartArea() {
        ivNoData.setVisibility(View.GONE);
        tvDoorContactOneLabel.setVisibility(View.VISIBLE);
        tvDoorContactTwoLabel.setVisibility(View.VISIBLE);
        pvDoorContactTwo.setVisibility(View.VISIBLE);
        pvDoorContactOne.setVisibility(View.VISIBLE);
        viewTempCard.setVisibility(View.VISIBLE);
    }

    /**
     * 注册门磁进度条点击监听
     * <p>
     * 点击位置换算为时间，并根据是否落在某一段内弹出提示
     */
    private void setupDoorContactClick() {
        // A single tooltip popup is shared by both door bars.
        doorTooltipPopup = new DoorContactTooltipPopup(getActivity());

        pvDoorContactOne.setOnPositionClickListener((percent, viewY) -> {
            // Uses the span from the last report drawn, so a tap maps onto the same range the
            // segments were computed from.
            long totalDuration = chartEndTime - chartStartTime;
            if (totalDuration <= 0) {
                return;
            }
            // 计算点击位置对应的时间
            long clickTime = chartStartTime + (long) (totalDuration * percent);
            String timeValue = DateTimeUtils.getDateTime(clickTime, "HH:mm");
            // 判断是否在任意段内
            boolean inAnySegment = isPercentInAnySegment(pvDoorContactOne, percent);
            doorTooltipPopup.show(pvDoorContactOne, timeValue, inAnySegment, viewY);
        });

        pvDoorContactTwo.setOnPositionClickListener((percent, viewY) -> {
            long totalDuration = chartEndTime - chartStartTime;
            if (totalDuration <= 0) {
                return;
            }
            long clickTime = chartStartTime + (long) (totalDuration * percent);
            String timeValue = DateTimeUtils.getDateTime(clickTime, "HH:mm");
            boolean inAnySegment = isPercentInAnySegment(pvDoorContactTwo, percent);
            doorTooltipPopup.show(pvDoorContactTwo, timeValue, inAnySegment, viewY);
        });
    }

    /**
     * 判断点击百分比是否在任意段内
     *
     * @param progressView 门磁进度条
     * @param percent      点击百分比
     * @return 点在某一段内返回 true，否则返回 false
     */
    private boolean isPercentInAnySegment(MultiSegmentProgressView progressView, float percent) {
        // Both ends are inclusive, so a tap exactly on a segment edge counts as inside.
        for (MultiSegmentProgressView.Segment segment : progressView.getSegments()) {
            if (percent >= segment.getStartPercent() && percent <= segment.getEndPercent()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts anything Float.parseFloat accepts, including surrounding whitespace and "NaN" or
     * "Infinity"; null or empty strings return false without an exception.
     */
    private boolean isNumeric(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        try {
            Float.parseFloat(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void updateTimeDisplay(long startMillis, long endMillis) {
        String startStr = DateTimeUtils.getDateTime(startMillis, "yyyy-MM-dd HH:mm:ss");
        String endStr = DateTimeUtils.getDateTime(endMillis, "yyyy-MM-dd HH:mm:ss");
        // Both ends use the full date and seconds, joined by the separator text.
        tvTime.setText(startStr + " 至 " + endStr);
    }

    /**
     * 应用 Intent 参数（车辆信息 + 所属组织 + 传入的时间范围）
     */
    private void applyIntentParams() {
        // Without an intent, the organization label, vehicle view and plate stay unset, and the
        // picker keeps whatever range it starts with.
        if (getmIntent() == null) {
            return;
        }
        String carVin = getmIntent().getStringExtra("car_vin");
        String carPlateNo = getmIntent().getStringExtra("car_plate_no");

        // 传入的时间范围：作为时间选择器的初始范围
        long paramStartTime = getmIntent().getLongExtra("cold_chain_start_time", 0);
        long paramEndTime = getmIntent().getLongExtra("cold_chain_end_time", 0);

        // === 所属组织：fleet + group 合并显示 ===
        String fleetName = getmIntent().getStringExtra("cold_chain_fleet_name");
        String groupName = getmIntent().getStringExtra("cold_chain_group_name");
        // Each missing name becomes "-". Example: fleet "A" with no group gives "所属组织: A/-".
        StringBuilder groupText = new StringBuilder("所属组织: ");
        if (TextUtils.isEmpty(fleetName)) {
            groupText.append("-");
        } else {
            groupText.append(fleetName);
        }
        groupText.append("/");
        if (TextUtils.isEmpty(groupName)) {
            groupText.append("-");
        } else {
            groupText.append(groupName);
        }
        tvGroup.setText(groupText.toString());

        // === 车辆信息显示 ===
        if (!TextUtils.isEmpty(carVin) || !TextUtils.isEmpty(carPlateNo)) {
            String plate = TextUtils.isEmpty(carPlateNo) ? "" : carPlateNo;
            String vin = TextUtils.isEmpty(carVin) ? "" : carVin;

            this.reportPlate = plate;

            FleetCarItemBean fleetCarItemBean = new FleetCarItemBean();
            fleetCarItemBean.setVin(vin);
            fleetCarItemBean.setPlate(plate);
            fleetCarItemBean.setVehicleState(-1);
            vwVehicleSimpleInfo.setFleetCarInfo(fleetCarItemBean);
        }

        // === 设置 TrackTimePopupWindow 初始时间范围 ===
        if (paramStartTime > 0) {
            trackTimePickerPopup.setStartTime(paramStartTime);
            if (paramEndTime > 0) {
                trackTimePickerPopup.setEndTime(paramEndTime);
            } else {
                trackTimePickerPopup.setEndTime(DateTimeUtils.getMillisOnEndByDay(paramStartTime));
            }
        }
    }

}
