/*
 * Shows a six-card charging statistics screen for a chosen set of vehicles and a time range, and
 * reloads it whenever either changes. onComplete sets the range from the current time, builds the
 * popup and the cards, takes an optional vehicle from the Intent, and then asks the presenter for
 * data with vinList and the formatted range. Vehicle picks come back through onActivityResult and
 * time picks through the popup's confirm button. Both rewrite the shared state (vinList,
 * startTime, endTime) and call loadAnalysisData again. setAnalysisData then fills each ChartCard
 * by its position in chartCards, so the order set in initCards is a contract with that method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.PieChartCardView;
import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.bean.manager.ChargingRecordAnalysisRespVo;
import com.zaldevik.wit.iov.bean.manager.HighSocChargingVehicleVO;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.HighSocChargingRankAdapter;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.presenter.ChargingStatisticsPresenter;

@SuppressLint("NonConstantResourceId")
public class VehicleChargingStatisticsView extends BaseIovView<ChargingStatisticsPresenter> {

    /**
     * Request code that ties the multi-select vehicle search started in
     * openVehicleSearchMultiSelect to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_VEHICLE_SEARCH_MULTI = 21016;

    @BindView(R.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    /**
     * Overlay that is shown while the time popup is open and hidden again on confirm or on
     * dismiss.
     */
    @BindView(R.id.vw_list_mask)
    View vwListMask;
    @BindView(R.id.cl_select)
    View clSelect;

    /**
     * Each card view below must contain tv_title, tv_subtitle, iv_arrow, fl_content and cl_header,
     * because ChartCard looks those ids up inside it.
     */
    @BindView(R.id.card_start_soc)
    View cardStartSoc;
    @BindView(R.id.card_high_soc_rank)
    View cardHighSocRank;
    @BindView(R.id.card_end_soc)
    View cardEndSoc;
    @BindView(R.id.card_single_soc)
    View cardSingleSoc;
    @BindView(R.id.card_single_time)
    View cardSingleTime;
    @BindView(R.id.card_time_period)
    View cardTimePeriod;

    /**
     * VINs sent to the presenter. The list is emptied and refilled as a whole, and it stays empty
     * when neither the Intent nor a selection supplied a vehicle.
     */
    private final List<String> vinList = new ArrayList<>();
    /**
     * Cards in a fixed order: start SOC, high-SOC ranking, end SOC, single-charge SOC, charge
     * duration, time period. setAnalysisData reaches them by index 0 to 5.
     */
    private final List<ChartCard> chartCards = new ArrayList<>();
    private TrackTimePopupWindow trackTimePopupWindow;
    /**
     * Range bounds in milliseconds, shared by the popup, the date label and the request.
     */
    private long startTime;
    private long endTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_charging_statistics;
    }

    @Override
    public Class<ChargingStatisticsPresenter> onCreatePresenter() {
        return ChargingStatisticsPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("充电统计");
        // The range must be set before initPopupWindow runs, because that method copies it into
        // the popup.
        startTime = DateTimeUtils.getMillisOnZero(DateTimeUtils.getCurDateTimeMillis());
        endTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        initPopupWindow();
        // The cards are built before the first request, so setAnalysisData always finds six
        // entries.
        initCards();
        // Must run before loadAnalysisData so that the first request already carries the Intent
        // vehicle.
        applyIntentVehicleIfAny();
        updateTimeText();
        loadAnalysisData();
    }

    /**
     * 若 Intent 带入默认车辆（vin 非空）则写入 {@link #vinList} 并显示车牌。
     */
    private void applyIntentVehicleIfAny() {
        // With no Intent or an empty car_vin, vinList and the vehicle label keep their previous
        // state.
        if (getmIntent() == null) {
            return;
        }
        String vin = getmIntent().getStringExtra("car_vin");
        String plate = getmIntent().getStringExtra("car_plate_no");
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        vinList.clear();
        vinList.add(vin);
        tvSelectVehicle.setText(VehicleUtils.getCarNumber(plate, vin));
    }

    private void initPopupWindow() {
        trackTimePopupWindow = new TrackTimePopupWindow(getActivity(), true);
        trackTimePopupWindow.setStartTime(startTime);
        trackTimePopupWindow.setEndTime(endTime);
        // 保持 lambda 形式：SingleClickAspect 织入的是这些点击 lambda
        tvSelectVehicle.setOnClickListener(view -> onVehicleSelectClick(view));
        tvSelectTime.setOnClickListener(view -> onTimeSelectClick(view));
        trackTimePopupWindow.setConfirmClickListener(view -> onConfirmClick(view));
        trackTimePopupWindow.setOnDismissListener(this::onPopupDismiss);
    }

    private void onVehicleSelectClick(View view) {
        openVehicleSearchMultiSelect();
    }

    private void onTimeSelectClick(View view) {
        showTrackTimePopup();
    }

    private void onConfirmClick(View view) {
        // The mask is hidden here as well as in onPopupDismiss. The popup's chosen bounds are then
        // read back into startTime and endTime before the label and the data are refreshed.
        trackTimePopupWindow.dismiss();
        vwListMask.setVisibility(View.GONE);
        startTime = trackTimePopupWindow.getStartTime();
        endTime = trackTimePopupWindow.getEndTime();
        updateTimeText();
        loadAnalysisData();
    }

    private void onPopupDismiss() {
        vwListMask.setVisibility(View.GONE);
    }

    /**
     * Shows the loading view, which setAnalysisData hides. Both bounds are sent as full date-time
     * text, so the hour and minute of the picked range reach the presenter.
     */
    private void loadAnalysisData() {
        showLoadingView();
        String startDate = DateTimeUtils.getDateTime(startTime, "yyyy-MM-dd HH:mm:ss");
        String endDate = DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd HH:mm:ss");
        mPresenter.loadChargingAnalysis(vinList, startDate, endDate);
    }

    private void openVehicleSearchMultiSelect() {
        AppCompatActivity activity = getActivity();
        // Without a host activity the search cannot be launched, so the click does nothing.
        if (activity == null) {
            return;
        }
        VehicleSelectHelper.openMulti(activity, REQUEST_CODE_VEHICLE_SEARCH_MULTI);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one that returns no data, leaves the current selection untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VEHICLE_SEARCH_MULTI) {
            // Only an ArrayList payload is accepted; its elements are checked one by one in
            // applyVehicleTreeMultiSelection.
            Serializable payload = data.getSerializableExtra("vehicle_search_result_list");
            if (payload instanceof ArrayList<?>) {
                applyVehicleTreeMultiSelection((ArrayList<?>) payload);
            }
        }
    }

    /**
     * 回传 {@link VehicleTreeInfoBean} 列表，只取 vin 非空的车辆用于分析。
     */
    private void applyVehicleTreeMultiSelection(ArrayList<?> results) {
        // Elements that are not VehicleTreeInfoBean are skipped. first records the earliest kept
        // bean, for use in the single-vehicle label.
        List<String> vinOnly = new ArrayList<>();
        VehicleTreeInfoBean first = null;
        if (results != null) {
            for (Object o : results) {
                if (o instanceof VehicleTreeInfoBean) {
                    VehicleTreeInfoBean b = (VehicleTreeInfoBean) o;
                    if (!TextUtils.isEmpty(b.getVin())) {
                        vinOnly.add(b.getVin());
                        if (first == null) {
                            first = b;
                        }
                    }
                }
            }
        }
        // If nothing usable was picked, a toast is shown and the old selection and data stay as
        // they were.
        if (vinOnly.isEmpty()) {
            showToast("请至少选择一辆车");
            return;
        }
        vinList.clear();
        vinList.addAll(vinOnly);
        // One VIN means first was set, so its plate is shown. For example, three VINs show the
        // count text with 3 instead.
        if (vinList.size() == 1) {
            tvSelectVehicle.setText(VehicleUtils.getCarNumber(first.getPlate(), first.getVin()));
        } else {
            tvSelectVehicle.setText(String.format(Locale.getDefault(), "已选%d辆", vinList.size()));
        }
        loadAnalysisData();
    }

    private void showTrackTimePopup() {
        // Returns quietly if no popup has been built yet.
        if (trackTimePopupWindow == null) return;
        // Opens the popup under the selection bar and shows the mask behind it.
        trackTimePopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

    public void setAnalysisData(ChargingRecordAnalysisRespVo analysisData) {
        hideLoadingView();
        // A null result turns every card into its empty placeholder.
        if (analysisData == null) {
            for (ChartCard chartCard : chartCards) {
                chartCard.showEmpty();
            }
            return;
        }
        // The indices follow the order of initCards. The duration data arrives as strings and is
        // parsed before the pie binder sees it.
        bindBarChart(chartCards.get(0), analysisData.getChargingStartSocData());
        bindRankList(chartCards.get(1), analysisData.getHighSocChargingTop10());
        bindBarChart(chartCards.get(2), analysisData.getChargingEndSocData());
        bindBarChart(chartCards.get(3), analysisData.getSingleChargingSocData());
        bindPieChart(chartCards.get(4), toFloatList(analysisData.getSingleChargingTimeData()));
        bindLineChart(chartCards.get(5), analysisData.getChargingTimeData());
    }

    private void initCards() {
        // The labels fix how many values each bar or pie card accepts; a data list of any other
        // length shows the empty state. Colors are either pairs or empty, and the line card uses
        // only its first entry.
        chartCards.add(new ChartCard(cardStartSoc, "充电起始SOC偏好", "充电记录数", Arrays.asList("0%-10%", "10%-20%", "20%-30%", "30%-40%", "40%以上"), ChartType.BAR, new int[]{Color.parseColor("#24A88A"), Color.parseColor("#3BC3A2")}));
        chartCards.add(new ChartCard(cardHighSocRank, "高电量充电车辆排行前10", null, null, ChartType.LIST, new int[0]));
        chartCards.add(new ChartCard(cardEndSoc, "充电结束SOC偏好", "充电记录数", Arrays.asList("60%以下", "60%-70%", "70%-80%", "80%-90%", "90%-100%"), ChartType.BAR, new int[]{Color.parseColor("#F47600"), Color.parseColor("#FFA235")}));
        chartCards.add(new ChartCard(cardSingleSoc, "单次充电SOC偏好", "充电记录数", Arrays.asList("20以下", "20-40", "40-60", "60-80", "80以上"), ChartType.BAR, new int[]{Color.parseColor("#DA3F3F"), Color.parseColor("#FF9696")}));
        chartCards.add(new ChartCard(cardSingleTime, "单次充电时长分析", null, Arrays.asList("0-30min", "30-60min", "60-90min", "90min以上"), ChartType.PIE, new int[0]));
        chartCards.add(new ChartCard(cardTimePeriod, "充电时段偏好", "充电记录数", null, ChartType.LINE, new int[]{Color.parseColor("#58C47A"), 0}));
    }

    private void bindBarChart(ChartCard chartCard, List<Integer> values) {
        // A bar chart needs exactly one value per label. For example, the five start-SOC labels
        // need five values, and any other length shows the empty state.
        if (values == null || values.isEmpty() || chartCard.labels == null || chartCard.labels.size() != values.size()) {
            chartCard.showEmpty();
            return;
        }
        TrendBarCardView barCardView = new TrendBarCardView(getActivity());
        barCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        barCardView.setSingleSeriesUnitLabel(null);
        // Each bucket becomes a one-entry map, so the bar order follows the list order rather than
        // HashMap order.
        List<Map<String, Integer>> mapList = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Map<String, Integer> map = new HashMap<>();
            map.put(chartCard.labels.get(i), values.get(i));
            mapList.add(map);
        }
        // Two or more colors pass the first two, one color is passed alone, and none leaves the
        // view's default.
        if (chartCard.colors.length > 1) {
            barCardView.setTrendBarCard(mapList, chartCard.colors[0], chartCard.colors[1]);
        } else if (chartCard.colors.length == 1) {
            barCardView.setTrendBarCard(mapList, chartCard.colors[0]);
        } else {
            barCardView.setTrendBarCard(mapList);
        }
        chartCard.setContent(barCardView);
    }

    private void bindLineChart(ChartCard chartCard, List<Integer> values) {
        if (values == null || values.isEmpty()) {
            chartCard.showEmpty();
            return;
        }
        List<Entry> entryList = new ArrayList<>();
        // The index doubles as the x value and as the hour label. For example, the value at index
        // 13 is labelled "13h".
        for (int i = 0; i < values.size(); i++) {
            entryList.add(new Entry(i, values.get(i), i + "h"));
        }
        LineChartDataBean lineChartDataBean = new LineChartDataBean();
        // Falls back to the same green used in initCards when the card has no colors.
        lineChartDataBean.setLineColor(chartCard.colors.length > 0 ? chartCard.colors[0] : Color.parseColor("#58C47A"));
        lineChartDataBean.setLineExplain("充电记录数");
        lineChartDataBean.setEntryList(entryList);
        TrendLineCardView lineCardView = new TrendLineCardView(getActivity());
        lineCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lineCardView.setUnitText(null);
        lineCardView.setLineData(Collections.singletonList(lineChartDataBean));
        lineCardView.setGridLegendVisible(false);
        chartCard.setContent(lineCardView);
    }

    private void bindPieChart(ChartCard chartCard, List<Float> values) {
        // The same label-count rule as bindBarChart applies. The duration card has four labels, so
        // it needs four values.
        if (values == null || values.isEmpty() || chartCard.labels == null || chartCard.labels.size() != values.size()) {
            chartCard.showEmpty();
            return;
        }
        List<Integer> colors = new ArrayList<>();
        int[] pieColors = new int[]{
                Color.parseColor("#56C1FA"),
                Color.parseColor("#80F47E"),
                Color.parseColor("#FFE52F"),
                Color.parseColor("#FF9228")
        };
        // Colors cycle by index modulo four, so a fifth value would reuse the first color.
        for (int i = 0; i < values.size(); i++) {
            colors.add(pieColors[i % pieColors.length]);
        }
        // A pie whose values are all null, zero or negative shows the empty state instead.
        boolean hasData = false;
        for (Float value : values) {
            if (value != null && value > 0) {
                hasData = true;
                break;
            }
        }
        if (!hasData) {
            chartCard.showEmpty();
            return;
        }
        PieChartCardView pieCardView = new PieChartCardView(getActivity());
        pieCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pieCardView.setPieSegmentData(null, chartCard.labels, values, colors);
        // The view may hide itself while taking the data. In that case the empty state is shown
        // instead of a blank card.
        if (pieCardView.getVisibility() != View.VISIBLE) {
            chartCard.showEmpty();
            return;
        }
        chartCard.setContent(pieCardView);
    }

    private void bindRankList(ChartCard chartCard, List<HighSocChargingVehicleVO> vehicleList) {
        if (vehicleList == null || vehicleList.isEmpty()) {
            chartCard.showEmpty();
            return;
        }
        // The content is a vertical column: a header row above a list built from vehicleList by
        // HighSocChargingRankAdapter, indented by 10dp on the left, top and right.
        View headerView = View.inflate(getActivity(), R.layout.view_high_soc_charging_rank_header, null);
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list takes no part in nested scrolling inside the card.
        recyclerView.setNestedScrollingEnabled(false);
        HighSocChargingRankAdapter adapter = new HighSocChargingRankAdapter(getActivity());
        adapter.setData(vehicleList);
        recyclerView.setAdapter(adapter);
        LinearLayout contentLayout = new LinearLayout(getActivity());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ConvertUtils.dp2px(10);
        layoutParams.setMargins(margin, margin, margin, 0);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.addView(headerView);
        contentLayout.addView(recyclerView);
        chartCard.setContent(contentLayout);
    }

    /**
     * Converts the duration strings one by one; text that is not a number becomes 0. For example,
     * "12", "x" and "3.5" give 12, 0 and 3.5. A null list gives an empty list, which bindPieChart
     * treats as no data.
     */
    private List<Float> toFloatList(List<String> source) {
        List<Float> floatList = new ArrayList<>();
        if (source == null) {
            return floatList;
        }
        for (String item : source) {
            try {
                floatList.add(Float.parseFloat(item));
            } catch (NumberFormatException exception) {
                floatList.add(0f);
            }
        }
        return floatList;
    }

    private void updateTimeText() {
        // A range that falls on a single day shows one date; otherwise the label reads "start -
        // end", with both dates in yyyy-MM-dd form.
        String startDate = DateTimeUtils.getDateTime(startTime, "yyyy-MM-dd");
        String endDate = DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd");
        String result = startDate.equals(endDate) ? startDate : startDate + " - " + endDate;
        tvSelectTime.setText(result);
    }

    public enum ChartType {
        BAR, PIE, LINE, LIST
    }

    /**
     * One collapsible card: a header with a title, an optional subtitle and an arrow, plus a
     * content frame that holds either a chart or the placeholder. It is an inner class because
     * showEmpty needs getActivity.
     */
    public class ChartCard {
        public final View headerView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView arrowView;
        public final FrameLayout contentLayout;
        public final List<String> labels;
        public final ChartType chartType;
        public final int[] colors;
        /**
         * Starts as false, but the constructor toggles it once, so every card begins expanded.
         */
        public boolean expanded = false;

        public ChartCard(View headerView, String title, String subtitle, List<String> labels, ChartType chartType, int[] colors) {
            this.headerView = headerView;
            this.labels = labels;
            this.chartType = chartType;
            this.colors = colors;
            titleView = headerView.findViewById(R.id.tv_title);
            subtitleView = headerView.findViewById(R.id.tv_subtitle);
            arrowView = headerView.findViewById(R.id.iv_arrow);
            contentLayout = headerView.findViewById(R.id.fl_content);
            titleView.setText(title);
            // A null subtitle hides the subtitle view entirely.
            if (subtitle != null) {
                subtitleView.setText(subtitle);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
            // 保持 lambda 形式：SingleClickAspect 织入的是该点击 lambda
            ((ConstraintLayout) headerView.findViewById(R.id.cl_header)).setOnClickListener(view -> onHeaderClick(view));
            toggleExpanded();
        }

        private void onHeaderClick(View view) {
            toggleExpanded();
        }

        /**
         * Replaces any previous content and reapplies the expanded state, so a collapsed card
         * stays collapsed.
         */
        public void setContent(View chartView) {
            contentLayout.removeAllViews();
            contentLayout.addView(chartView);
            contentLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        /**
         * Unlike setContent, this leaves the frame's visibility alone, so the 120dp placeholder
         * shows only while the card is expanded.
         */
        public void showEmpty() {
            contentLayout.removeAllViews();
            TextView emptyTextView = new TextView(getActivity());
            emptyTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(120)));
            emptyTextView.setGravity(Gravity.CENTER);
            emptyTextView.setText("暂无数据");
            emptyTextView.setTextColor(Color.parseColor("#999999"));
            emptyTextView.setTextSize(14);
            contentLayout.addView(emptyTextView);
        }

        /**
         * Flips the state and keeps the frame's visibility and the arrow's selected state in step
         * with it.
         */
        public void toggleExpanded() {
            expanded = !expanded;
            contentLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            arrowView.setSelected(expanded);
        }
    }
}
