/*
 * Builds a monthly operations report screen with three collapsible cards: a chart combining bars
 * for average daily mileage with a line for attendance rate, a ranked list of the lowest operating
 * rates, and a paged list of vehicles offline for three days. loadData formats the chosen month as
 * yyyy-MM and sends the three presenter requests. setOperateReportData, setOperateBottomData and
 * setOfflineVehicleData take the results, and each rebuilds the fl_content of its own card. Only
 * the offline list pages. The pull-to-refresh listener and setOfflineVehicleData share
 * offlinePageNum, offlineContainer and offlineTotal, which are reset to page 1 and a null
 * container before a first page is requested.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.manager.OfflineVehicleResponse;
import com.zaldevik.wit.iov.bean.manager.OperateBottomBean;
import com.zaldevik.wit.iov.bean.manager.OperateReportBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.OperateReportMarkerView;

import java.util.Calendar;
import java.util.List;

import app.presenter.OperateReportPresenter;

import tracker.PageTracker;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

@SuppressLint("NonConstantResourceId")
public class OperateReportView extends BaseIovView<OperateReportPresenter> {

    @BindView(R.id.card_operate_chart)
    View cardOperateChart;
    @BindView(R.id.card_operate_bottom)
    View cardOperateBottom;
    @BindView(R.id.card_offline_vehicle)
    View cardOfflineVehicle;

    @BindView(R.id.prl_pull_refresh)
    PullRefreshLayout pullRefreshLayout;

    /**
     * Page number of the offline list last requested. A value of 1 marks the next response as a
     * first page that replaces the card's rows.
     */
    private int offlinePageNum = 1;
    /**
     * Total offline vehicle count parsed from the latest non-empty response. Load-more stays on
     * while fewer rows than this are shown.
     */
    private int offlineTotal = 0;
    /**
     * Holds the offline rows across pages. It is null until a first page arrives and is set back
     * to null on each reload, so the next first page builds a fresh one.
     */
    private LinearLayout offlineContainer;
    /**
     * Rows requested per offline page. With a total of 23, pages 1 to 3 fill 10, 10 and 3 rows.
     */
    private static final int OFFLINE_PAGE_SIZE = 10;
    /**
     * Month being shown, in epoch millis. Only its year and month are sent, and the month picker
     * opens on it.
     */
    private long currentData;

    /**
     * Created on the first showMonthPicker call and reused after that.
     */
    private DatePickerHelper mDatePickerHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_operate_report;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("运营报告");
        // Starts on the current month, which loadData below uses for the first request.
        currentData = DateTimeUtils.getCurDateTimeMillis();

        pullRefreshLayout.setRefreshEnable(true);
        pullRefreshLayout.setLoadMoreEnable(true);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads all three cards for the month already chosen and starts the
                // offline list again from page 1.
                offlinePageNum = 1;
                offlineContainer = null;
                // 重新加载数据
                loadData(currentData);
            }

            @Override
            public void onLoading() {
                // Counts the rows already shown, taken as 0 before a first page has built the
                // container.
                int currentCount = offlineContainer != null ? offlineContainer.getChildCount() : 0;
                // With 10 of 23 rows shown, this requests page 2, and with 20 of 23 it requests
                // page 3. Once 23 are shown, the else branch stops the spinner and turns load-more
                // off until the next reload.
                if (currentCount < offlineTotal) {
                    offlinePageNum++;
                    mPresenter.loadOfflineVehicles(offlinePageNum, OFFLINE_PAGE_SIZE);
                } else {
                    pullRefreshLayout.loadMoreComplete();
                    pullRefreshLayout.setLoadMoreEnable(false);
                }
            }
        });

        initCards();
        loadData(currentData);
    }

    /**
     * Switches the report to the month containing currentData and requests all three cards. The
     * offline list is reset to page 1 with no container, so setOfflineVehicleData treats the reply
     * as a first page. Load-more is turned back on in case an earlier list had reached its end.
     */
    public void loadData(long currentData) {
        this.currentData = currentData;
        // Only year and month reach the presenter, so any two times in the same month request the
        // same data.
        String date = DateTimeUtils.getDateByMillis(currentData, "yyyy-MM");
        mPresenter.loadOperateReport(date);
        mPresenter.loadOperateBottom(date);
        offlinePageNum = 1;
        offlineContainer = null;
        pullRefreshLayout.setLoadMoreEnable(true);
        mPresenter.loadOfflineVehicles(offlinePageNum, OFFLINE_PAGE_SIZE);
    }

    @Override
    public Class<OperateReportPresenter> onCreatePresenter() {
        return OperateReportPresenter.class;
    }

    /**
     * Gives the three cards their titles and collapse behaviour. They start expanded with no
     * subtitle.
     */
    private void initCards() {
        // 初始化三个卡片的标题和箭头
        setupCardHeader(cardOperateChart, "运营情况");
        setupCardHeader(cardOperateBottom, "运营率排行后10位");
        setupCardHeader(cardOfflineVehicle, "3日未上线车辆");
    }

    /**
     * Expects each card layout to contain tv_title, tv_subtitle, iv_arrow, fl_content and
     * cl_header. Tapping the header toggles fl_content between VISIBLE and GONE, and the arrow's
     * selected state follows it, with selected meaning expanded.
     */
    private void setupCardHeader(View card, String title) {
        TextView tvTitle = card.findViewById(R.id.tv_title);
        TextView tvSubtitle = card.findViewById(R.id.tv_subtitle);
        ImageView ivArrow = card.findViewById(R.id.iv_arrow);
        FrameLayout flContent = card.findViewById(R.id.fl_content);
        ConstraintLayout clHeader = card.findViewById(R.id.cl_header);

        tvTitle.setText(title);
        // 副标题默认隐藏
        tvSubtitle.setVisibility(View.GONE);
        // 初始化箭头为选中状态（展开状态）
        ivArrow.setSelected(true);

        // 设置折叠/展开点击事件
        clHeader.setOnClickListener(v -> {
            // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the next
            // tap shows the content.
            boolean isExpanded = flContent.getVisibility() == View.VISIBLE;
            flContent.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
            ivArrow.setSelected(!isExpanded);
        });
    }

    /**
     * Replaces the chart card's content with a new 250dp-high CombinedChart on every call. A null
     * report, date list or value list returns early and leaves the previous chart in place.
     */
    public void setOperateReportData(OperateReportBean data) {
        if (data == null || data.getXdate() == null || data.getYdata() == null) {
            return;
        }

        FrameLayout flContent = cardOperateChart.findViewById(R.id.fl_content);
        flContent.removeAllViews();

        // 创建 CombinedChart
        CombinedChart combinedChart = new CombinedChart(getActivity());
        combinedChart.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(250)
        ));
        setupCombinedChart(combinedChart, data);
        flContent.addView(combinedChart);
    }

    /**
     * Plots each Ydata element at x index i, with average mileage as bars on the left axis and
     * attendance rate as a line on the right axis. Xdate supplies the axis labels and the marker's
     * dates by the same index, so the two lists are expected to line up.
     */
    private void setupCombinedChart(CombinedChart combinedChart, OperateReportBean data) {
        // 设置图表基本属性
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBorders(false);
        combinedChart.setTouchEnabled(true);
        combinedChart.setDragEnabled(true);
        combinedChart.setScaleEnabled(false);
        combinedChart.getLegend().setEnabled(true);
        // 设置绘制顺序：先柱状图，后折线
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        // 获取数据列表
        List<Double> avgMileageList = new java.util.ArrayList<>();
        List<Double> attendanceList = new java.util.ArrayList<>();
        // Builds lists for the marker view in the same index order as the chart entries.
        for (int i = 0; i < data.getYdata().size(); i++) {
            avgMileageList.add(data.getYdata().get(i).getAvgMileage());
            attendanceList.add(data.getYdata().get(i).getAttendanceRate());
        }

        // 设置 Marker View
        OperateReportMarkerView mv = new OperateReportMarkerView(getActivity());
        mv.setData(data.getXdate(), avgMileageList, attendanceList);
        mv.setChartView(combinedChart);
        combinedChart.setMarker(mv);

        // 设置 X 轴
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(7f);
        // Granularity 1 keeps labels on whole indices, so IndexAxisValueFormatter maps each label
        // to exactly one Xdate entry.
        xAxis.setGranularity(1f);
        // X 轴标签格式化器，使用日期列表
        xAxis.setValueFormatter(new IndexAxisValueFormatter(data.getXdate()));
        // Asks for about 6 labels without forcing the count, so a month of data shows only some of
        // its dates.
        xAxis.setLabelCount(6, false);
        xAxis.setAvoidFirstLastClipping(true);

        // 设置左侧 Y 轴（用于柱状图）
        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // Both axes start at -2, so bars and points at 0 sit just above the bottom edge.
        leftAxis.setAxisMinimum(-2f);

        // 设置右侧 Y 轴（用于折线）
        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.parseColor("#3CB590"));
        rightAxis.setAxisMinimum(-2f);
        // Fixing the right axis to -2..102 fits a 0 to 100 percent attendance rate with a small
        // margin above and below.
        rightAxis.setAxisMaximum(102f);

        // 创建柱状图数据集（车均日行驶里程，使用左侧 Y 轴）
        List<BarEntry> barEntries = new java.util.ArrayList<>();
        for (int i = 0; i < data.getYdata().size(); i++) {
            barEntries.add(new BarEntry(i, (float) data.getYdata().get(i).getAvgMileage()));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "车均日行驶里程");
        barDataSet.setColor(Color.parseColor("#4A90E2"));
        barDataSet.setDrawValues(false);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData(barDataSet);
        // 设置柱状图宽度
        barData.setBarWidth(0.4f);

        // 确保 X 轴范围能够容纳所有柱状图数据
        int barCount = barEntries.size();
        // With n bars the x range runs from -0.5 to n-0.5, so 30 bars give -0.5 to 29.5. This
        // leaves half a unit beside the first and last bars, and neither is cut in half. With no
        // data, the chart keeps its own range.
        if (barCount > 0) {
            // 设置 X 轴范围，确保所有柱子都能显示
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(barCount - 0.5f);
        }

        // 创建折线图数据集（出勤率，使用右侧 Y 轴）
        List<Entry> lineEntries = new java.util.ArrayList<>();
        for (int i = 0; i < data.getYdata().size(); i++) {
            lineEntries.add(new Entry(i, (float) data.getYdata().get(i).getAttendanceRate()));
        }
        LineDataSet lineDataSet = new LineDataSet(lineEntries, "出勤率");
        lineDataSet.setColor(Color.parseColor("#3CB590"));
        lineDataSet.setCircleColor(Color.parseColor("#3CB590"));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        LineData lineData = new LineData(lineDataSet);

        // 创建 CombinedData 并设置数据
        CombinedData combinedData = new CombinedData();
        combinedData.setData(barData);
        combinedData.setData(lineData);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Fills the bottom-ranking card with one row per item, in list order, inside a list with 10dp
     * side margins. Null or empty input returns early and keeps the previous rows.
     */
    public void setOperateBottomData(List<OperateBottomBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        FrameLayout flContent = cardOperateBottom.findViewById(R.id.fl_content);
        flContent.removeAllViews();

        // 创建列表容器
        LinearLayout llList = new LinearLayout(getActivity());
        llList.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int margin = ConvertUtils.dp2px(10);
        layoutParams.setMargins(margin, 0, margin, 0);
        llList.setLayoutParams(layoutParams);

        // 添加列表项
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (OperateBottomBean item : dataList) {
            View itemView = inflater.inflate(R.layout.item_operate_bottom_rank, llList, false);
            TextView tvVin = itemView.findViewById(R.id.tv_vin);
            TextView tvRate = itemView.findViewById(R.id.tv_rate);
            ProgressBar pbRate = itemView.findViewById(R.id.pb_rate);

            // The plate number goes into the tv_vin view.
            tvVin.setText(item.getPlateNo());
            // Shows the rate with one decimal and a percent sign, so 87.46 shows as 87.5%, while
            // the progress bar below gets the truncated value 87.
            tvRate.setText(String.format(java.util.Locale.getDefault(), "%.1f%%", item.getData()));
            pbRate.setProgress((int) item.getData());

            llList.addView(itemView);
        }

        flContent.addView(llList);
    }

    /**
     * Handles each offline-vehicle page. Both spinners are stopped first, so they end on every
     * reply, empty or not. A first page clears the card and builds a new container, and later
     * pages append to the existing one.
     */
    public void setOfflineVehicleData(OfflineVehicleResponse response) {
        pullRefreshLayout.refreshComplete();
        pullRefreshLayout.loadMoreComplete();

        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            // An empty first page clears the card and turns load-more off. An empty later page
            // changes nothing and keeps the rows already shown.
            if (offlinePageNum == 1) {
                pullRefreshLayout.setLoadMoreEnable(false);
                offlineTotal = 0;
                FrameLayout flEmpty = cardOfflineVehicle.findViewById(R.id.fl_content);
                flEmpty.removeAllViews();
                cardOfflineVehicle.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
            }
            return;
        }

        // The total arrives as a string, and a null or non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        offlineTotal = Integer.parseInt(response.getTotal());
        
        // 更新标题和副标题
        TextView tvTitle = cardOfflineVehicle.findViewById(R.id.tv_title);
        tvTitle.setText("3日未上线车辆");
        // 副标题显示车辆数：xx辆
        TextView tvSubtitle = cardOfflineVehicle.findViewById(R.id.tv_subtitle);
        // The subtitle shows the full total rather than the rows loaded, for example 23辆 while
        // only 10 rows are shown.
        tvSubtitle.setText(String.format(java.util.Locale.getDefault(), "%d辆", offlineTotal));
        tvSubtitle.setVisibility(View.VISIBLE);

        FrameLayout flContent = cardOfflineVehicle.findViewById(R.id.fl_content);

        // offlinePageNum is 1 only after loadData or a refresh, so only that reply discards the
        // old rows.
        if (offlinePageNum == 1) {
            flContent.removeAllViews();
            offlineContainer = new LinearLayout(getActivity());
            offlineContainer.setOrientation(LinearLayout.VERTICAL);
            offlineContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            flContent.addView(offlineContainer);
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (OfflineVehicleResponse.OfflineVehicleItem item : response.getList()) {
            // Each row is inflated against offlineContainer for its layout params and is attached
            // by addView below.
            View itemView = inflater.inflate(R.layout.item_offline_vehicle, offlineContainer, false);
            TextView tvPlate = itemView.findViewById(R.id.tv_plate);
            TextView tvVin = itemView.findViewById(R.id.tv_vin);
            TextView tvOfflineDays = itemView.findViewById(R.id.tv_offline_days);
            TextView tvLastTime = itemView.findViewById(R.id.tv_last_time);
            TextView tvLocationStatus = itemView.findViewById(R.id.tv_location_status);

            tvPlate.setText(item.getPlate());
            tvVin.setText(String.format(java.util.Locale.getDefault(), "VIN:%s", item.getVin()));
            tvOfflineDays.setText(String.format(java.util.Locale.getDefault(), "连续未上线:%s天", item.getNotOnlineDay()));
            tvLastTime.setText(String.format(java.util.Locale.getDefault(), "最后定位时间:%s", item.getDateTime()));
            tvLocationStatus.setText(String.format(java.util.Locale.getDefault(), "定位:%s", item.getLocationStatus()));

            // 设置定位状态颜色
            if ("正常".equals(item.getLocationStatus())) {
                tvLocationStatus.setTextColor(Color.parseColor("#58C47A"));
            } else {
                tvLocationStatus.setTextColor(Color.parseColor("#E60000"));
            }

            offlineContainer.addView(itemView);
        }

        // 使用容器实际子项数量判断是否还有更多数据
        int loadedCount = offlineContainer.getChildCount();
        pullRefreshLayout.setLoadMoreEnable(loadedCount < offlineTotal);
    }

    /**
     * 显示月份选择器
     */
    public void showMonthPicker(DatePickerHelper.OnDatePickedListener listener) {
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }

        // 设置起始时间和结束时间（最大值为当天结束时间）
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from epoch 0 to the end of today, so no future month can be
        // picked.
        startDate.setTimeInMillis(0);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis()));

        // 设置选中的时间为当前查询时间
        long selectTime = currentData;

        // The picker opens on the month now shown. The listener is passed straight through, so
        // loading the picked month is left to it.
        mDatePickerHelper.showyMDatePickerView(
                getActivity(),
                "",
                selectTime,
                startDate, endDate, listener);
    }
}
