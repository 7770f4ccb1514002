/*
 * Card that wraps a WitBarChart and two unit captions, and turns lists of label-to-value maps into
 * bar charts. initView inflates the layout and configures the chart once. Each data setter builds
 * fresh entries with x equal to the list index, installs an IndexAxisValueFormatter over the
 * collected labels, replaces the chart data and redraws. It hides the whole card instead when the
 * list or its first map is empty. All setters share the one chart, so legend, drag and scale
 * settings changed by one carry over into later calls of the others.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.widget.chart.WitBarChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 趋势图卡片
 */
public class TrendBarCardView extends ConstraintLayout {
    /**
     * Unit captions from the layout; this class only manages their text and visibility, and the
     * chart never reads them.
     */
    private TextView         tvUnitOne;
    private TextView         tvUnitTwo;
    private WitBarChart barChart;

    public TrendBarCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TrendBarCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrendBarCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initBarChart() {
        barChart.getDescription().setEnabled(false);  // 禁用描述信息
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(8);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  // 将X轴放置在底部
        xAxis.setDrawGridLines(false);  // 禁用X轴网格线
        // Granularity 1 keeps one label per integer index, matching the formatter's array. The
        // minimum of -0.5 leaves room for the first left bar, which starts at -0.40.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);

        // 左侧Y轴配置
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextSize(10);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setGridColor(Color.LTGRAY);  // 设置网格颜色
        leftAxis.setDrawGridLines(true);      // 启用Y轴网格线
        leftAxis.setGranularity(1f);          // 设置最小间隔

        barChart.getAxisRight().setEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawValueAboveBar(true);
        barChart.setDragEnabled(true);

        // 配置X轴缩放限制
        barChart.setScaleXEnabled(true);      // 启用X轴缩放
        // Only horizontal scaling is allowed; setTrendBarCardFreightAndProfit turns it off and no
        // other setter turns it back on.
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false);         // 禁用双指缩放（由scaleX/scaleY分别控制）
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setVisibleXRangeMaximum(6); // 最大显示6个柱子

        // 图例配置
        Legend legend = barChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextSize(10f); // 设置图例文字大小
    }

    private void initView(Context context) {
        // Inflated with this card as root, so the returned view is this card and the lookups
        // search its children.
        View inflate = View.inflate(context, R.layout.view_trend_bar_chart_card, this);
        barChart = inflate.findViewById(R.id.bar_chart);
        tvUnitOne = inflate.findViewById(R.id.tv_unit_one);
        tvUnitTwo = inflate.findViewById(R.id.tv_unit_two);

        initBarChart();
    }

    public void setTrendBarCardDoubleOil(List<Map<String, List<Double>>> mapList) {
        // Only the first map is tested; a later empty map leaves its label null and adds no bars.
        // The other setters share this check.
        if (mapList == null || mapList.isEmpty() || mapList.get(0).isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        ArrayList<BarEntry> entriesOne = new ArrayList<>();
        ArrayList<BarEntry> entriesTwo = new ArrayList<>();
        String[] labels = new String[mapList.size()];

        // The list index becomes the centre x of each pair and labels[i] its axis text. A value list shorter
        // than two is skipped but keeps its index, so that slot shows a label without bars.
        for (int i = 0; i < mapList.size(); i++) {
            Map<String, List<Double>> item = mapList.get(i);
            // Each map is read as one label with two values. With several entries, each would add
            // a pair at the same x, and the last key iterated would become the label.
            for (Map.Entry<String, List<Double>> entry : item.entrySet()) {
                labels[i] = entry.getKey();
                List<Double> dataList = entry.getValue();
                if (dataList != null && dataList.size() >= 2) {
                    // Offsets of 0.20 with bar width 0.40 put the first bar over i-0.40 to i and
                    // the second over i to i+0.40, so a pair fills 0.8 of its slot. Example: index
                    // 2 gives bars spanning 1.6 to 2.0 and 2.0 to 2.4.
                    entriesOne.add(new BarEntry(i - 0.20f, dataList.get(0).floatValue()));
                    entriesTwo.add(new BarEntry(i + 0.20f, dataList.get(1).floatValue()));
                }
            }
        }

        // These set labels become legend entries only while the legend is enabled; setTrendBarCard
        // turns it off and these setters never turn it on again.
        BarDataSet set1 = new BarDataSet(entriesOne, "行驶里程");
        BarDataSet set2 = new BarDataSet(entriesTwo, "平均油耗");

        set1.setColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
        set2.setColor(ResourcesUtils.getColor(R.color.app_text_hint_666));


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.40f); // 调整柱子宽度（保留以产生间隙）
        data.setDrawValues(false);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        barChart.setData(data);
        // Reapplied after setData, because the library derives this limit from the x range of the
        // data just set. With more than six groups the chart drags sideways, as long as an earlier
        // freight call has not turned dragging off.
        barChart.setVisibleXRangeMaximum(6);
        barChart.invalidate(); // 刷新图表
    }

    /**
     * Differs from setTrendBarCardDoubleOil only in the second set's label and colour resource.
     */
    public void setTrendBarCardDoubleNev(List<Map<String, List<Double>>> mapList) {
        if (mapList == null || mapList.isEmpty() || mapList.get(0).isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        ArrayList<BarEntry> entriesOne = new ArrayList<>();
        ArrayList<BarEntry> entriesTwo = new ArrayList<>();
        String[] labels = new String[mapList.size()];

        for (int i = 0; i < mapList.size(); i++) {
            Map<String, List<Double>> item = mapList.get(i);
            for (Map.Entry<String, List<Double>> entry : item.entrySet()) {
                labels[i] = entry.getKey();
                List<Double> dataList = entry.getValue();
                if (dataList != null && dataList.size() >= 2) {
                    entriesOne.add(new BarEntry(i - 0.20f, dataList.get(0).floatValue()));
                    entriesTwo.add(new BarEntry(i + 0.20f, dataList.get(1).floatValue()));
                }
            }
        }

        BarDataSet set1 = new BarDataSet(entriesOne, "行驶里程");
        BarDataSet set2 = new BarDataSet(entriesTwo, "平均电耗");

        set1.setColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
        set2.setColor(ResourcesUtils.getColor(R.color.track_compare_green_color));


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.40f); // 调整柱子宽度（保留以产生间隙）
        data.setDrawValues(false);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        barChart.setData(data);
        barChart.setVisibleXRangeMaximum(6);
        barChart.invalidate(); // 刷新图表
    }

    /**
     * The second caption is hidden in every case, and the first is shown only for a non-empty
     * unit, so null or "" leaves both hidden.
     */
    public void setSingleSeriesUnitLabel(@Nullable String unit) {
        tvUnitTwo.setVisibility(View.GONE);
        if (TextUtils.isEmpty(unit)) {
            tvUnitOne.setVisibility(View.GONE);
        } else {
            tvUnitOne.setVisibility(View.VISIBLE);
            tvUnitOne.setText(unit);
        }
    }

    /**
     * Uses a default colour, with a gradient end that is the same colour blended 42% towards
     * white.
     */
    public void setTrendBarCard(List<Map<String, Integer>> barCardList) {
        int solid = ResourcesUtils.getColor(R.color.app_com_blue_8fd);
        setTrendBarCard(barCardList, solid, blendTowardsWhite(solid, 0.42f));
    }

    public void setTrendBarCard(List<Map<String, Integer>> barCardList, int barColor) {
        setTrendBarCard(barCardList, barColor, blendTowardsWhite(barColor, 0.42f));
    }

    /**
     * @param barGradientEnd 渐变结束色，与 {@code barColor} 线性渐变
     */
    public void setTrendBarCard(List<Map<String, Integer>> barCardList, int barColor, int barGradientEnd) {
        if (barCardList == null || barCardList.isEmpty() || barCardList.get(0).isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        ArrayList<BarEntry> entries = new ArrayList<>();
        String[] labels = new String[barCardList.size()];
        for (int i = 0; i < barCardList.size(); i++) {
            Map<String, Integer> item = barCardList.get(i);
            for (Map.Entry<String, Integer> entry : item.entrySet()) {
                labels[i] = entry.getKey();
                // One bar per map entry, centred on the index; the Integer value is unboxed, so it
                // must not be null.
                entries.add(new BarEntry(i, entry.getValue()));
            }
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.setColor(barColor);
        set.setGradientColor(barColor, barGradientEnd);
        // The legend stays off after this, including for later double-series calls.
        barChart.getLegend().setEnabled(false);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        BarData data = new BarData(set);
        // Bar width 0.4 leaves 0.6 of each unit slot empty between neighbouring bars.
        data.setBarWidth(0.4f); // 调整柱子宽度使其变细
        data.setDrawValues(false);
        barChart.setData(data);
        barChart.setVisibleXRangeMaximum(6);
        barChart.invalidate(); // 刷新图表
    }

    /**
     * 在 RGB 上向白色混合。
     *
     * @param ratio 0 为原色，1 为白色
     */
    private static int blendTowardsWhite(int color, float ratio) {
        // The ratio is clamped to 0..1, and each channel moves that fraction of its distance to
        // 255. Example: channel 100 at ratio 0.42 gives 100 + 155 × 0.42 = 165.1, rounded to 165.
        // Input alpha is dropped because Color.rgb returns an opaque colour.
        float t = Math.max(0f, Math.min(1f, ratio));
        int r = Math.round(Color.red(color) + (255 - Color.red(color)) * t);
        int g = Math.round(Color.green(color) + (255 - Color.green(color)) * t);
        int b = Math.round(Color.blue(color) + (255 - Color.blue(color)) * t);
        return Color.rgb(Math.min(255, r), Math.min(255, g), Math.min(255, b));
    }

    /**
     * 毛运费与总利润双柱对比，超过 5 组时可横向拖动
     */
    public void setTrendBarCardFreightAndProfit(List<Map<String, List<Double>>> mapList) {
        if (mapList == null || mapList.isEmpty() || mapList.get(0).isEmpty()) {
            setVisibility(GONE);
            return;
        }
        tvUnitOne.setVisibility(GONE);
        tvUnitTwo.setVisibility(GONE);

        setVisibility(VISIBLE);
        tvUnitOne.setVisibility(GONE);
        tvUnitTwo.setVisibility(GONE);

        ArrayList<BarEntry> entriesOne = new ArrayList<>();
        ArrayList<BarEntry> entriesTwo = new ArrayList<>();
        String[] labels = new String[mapList.size()];

        for (int i = 0; i < mapList.size(); i++) {
            Map<String, List<Double>> item = mapList.get(i);
            for (Map.Entry<String, List<Double>> entry : item.entrySet()) {
                labels[i] = entry.getKey();
                List<Double> dataList = entry.getValue();
                if (dataList != null && dataList.size() >= 2) {
                    // Offsets of 0.15 with bar width 0.30 make each pair span i-0.30 to i+0.30,
                    // leaving a 0.4 gap between groups.
                    entriesOne.add(new BarEntry(i - 0.15f, dataList.get(0).floatValue()));
                    entriesTwo.add(new BarEntry(i + 0.15f, dataList.get(1).floatValue()));
                }
            }
        }

        BarDataSet set1 = new BarDataSet(entriesOne, "毛运费");
        BarDataSet set2 = new BarDataSet(entriesTwo, "总利润");

        // 设置对比色：毛运费用暖色（橙），总利润用冷色（绿）
        set1.setColor(Color.parseColor("#FF6B35")); // 毛运费 - 橙色
        set2.setColor(Color.parseColor("#52C41A")); // 总利润 - 绿色

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.30f); // 运费和利润的柱子宽度稍小一点
        data.setDrawValues(false);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // WitBarChart gets the same labels. The 8 dp axis offset and the matching extra bottom
        // offset, both converted to pixels, move the axis text down and enlarge the bottom margin
        // to fit it.
        barChart.setMultiLineLabels(labels);
        barChart.getXAxis().setYOffset(Utils.convertDpToPixel(8f));
        barChart.setExtraBottomOffset(Utils.convertDpToPixel(8f));
        barChart.setData(data);

        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        int entryCount = mapList.size();
        // Example: 8 groups show 5 at a time with dragging on, while 3 groups set the visible
        // range to 3 with dragging off. Scaling stays disabled here, and these drag and scale
        // settings persist into later calls of the other setters.
        if (entryCount > 5) {
            barChart.setVisibleXRangeMaximum(5f);

            barChart.setDragEnabled(true);
        } else {
            barChart.setVisibleXRangeMaximum(entryCount);
            barChart.setDragEnabled(false);
        }

        barChart.moveViewToX(-8);

        barChart.invalidate();
    }

    /**
     * Sets text only; a caption hidden by setSingleSeriesUnitLabel or
     * setTrendBarCardFreightAndProfit stays hidden.
     */
    public void setUnitTextOne(String textUnitOne) {
        tvUnitOne.setText(textUnitOne);
    }

    public void setUnitTextTwo(String textUnitTwo) {
        tvUnitTwo.setText(textUnitTwo);
    }
}
