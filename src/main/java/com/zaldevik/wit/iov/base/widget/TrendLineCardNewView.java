/*
 * A card view that shows one trend series on a line chart, with a unit label beside it. Each
 * constructor calls initView, which inflates the layout, finds tvUnit and lineChart, and styles
 * the chart once. The card then expects setTrendLineData and setUnitText, which use those views.
 * setTrendLineData turns a list of per-day beans into one series with one point per bean. A trip
 * flow type code picks which count each point plots, and the x index of each point picks its date
 * label. Given no data, the card hides itself.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.adapter.LineChartLegendAdapter;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.TrendBottomListBean;

import java.util.ArrayList;
import java.util.List;

public class TrendLineCardNewView extends ConstraintLayout {
    /**
     * Set in initView, which every constructor calls before returning.
     */
    public TextView tvUnit;
    public LineChart lineChart;
    public List<LineChartDataBean> chartDataBeans;
    public LineChartLegendAdapter lineChartLegendAdapter;

    /**
     * All three constructors go through initView, so the card is built the same way whether it is
     * created in code or from XML.
     */
    public TrendLineCardNewView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TrendLineCardNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrendLineCardNewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns a pair: index 0 is the entry count and index 1 is the largest y value. A null list
     * gives {0, 0}. The maximum starts at 0, so if every y is negative the result is still 0; for
     * y values 3, -1 and 7 it returns {3, 7}.
     */
    private float[] getMaxYValue(List<Entry> entryList) {
        float[] value = new float[]{0f, 0f};
        if (entryList == null) {
            return value;
        }
        value[0] = entryList.size();
        float maxValue = 0f;
        for (Entry entry : entryList) {
            if (maxValue < entry.getY()) {
                maxValue = entry.getY();
            }
        }
        value[1] = maxValue;
        return value;
    }

    /**
     * Hides the description, the legend and the right axis, leaving only a bottom x axis and a
     * left y axis with horizontal grid lines.
     */
    private void initLineChart() {
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(true);
        lineChart.getDescription().setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        {
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineColor(0xFF777777);
            xAxis.setAxisLineWidth(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Starts the x axis at 0, which matches the index-based x values that setTrendLineData
            // assigns.
            xAxis.setAxisMinimum(0f);
        }
        {
            YAxis yAxis = lineChart.getAxisLeft();
            yAxis.setDrawGridLines(true);
            yAxis.setGridLineWidth(1f);
            // A fully transparent colour hides the left axis line while its grid lines stay
            // visible.
            yAxis.setAxisLineColor(0x00000000);
            yAxis.setAxisLineWidth(1f);
            yAxis.setDrawTopYLabelEntry(true);
        }
        lineChart.getAxisRight().setEnabled(false);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_trend_line_chart_card_new, this);
        tvUnit = findViewById(R.id.tv_unit);
        lineChart = findViewById(R.id.line_chart);
        initLineChart();
    }

    /**
     * Builds a straight-line series in the bean's own colour, with no value text and no point
     * circles drawn.
     */
    private LineDataSet loadLineDataSet(LineChartDataBean chartDataBean) {
        LineDataSet dataSet = new LineDataSet(chartDataBean.getEntryList(), "");
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setColor(chartDataBean.getLineColor());
        dataSet.setLineWidth(1f);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleHoleRadius(1f);
        dataSet.setCircleColor(chartDataBean.getLineColor());
        return dataSet;
    }

    public void setTrendLineData(List<TrendBottomListBean> trendBottomListBeanList, int tripFlowType) {
        // A null or empty list hides the whole card and returns early, so whatever data the chart
        // held before is left in place.
        if (trendBottomListBeanList == null || trendBottomListBeanList.size() == 0) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        List<Entry> entryList = new ArrayList<>();
        List<String> labelList = new ArrayList<>();
        for (TrendBottomListBean trendBottomListBean : trendBottomListBeanList) {
            // Drops the first five characters of the date string to make the axis label. A string
            // shorter than five characters throws here.
            labelList.add(trendBottomListBean.getStatDateStr().substring(5));
            // Each x value is the size of entryList before the add, so the i-th bean gets x = i.
            // This is the same index as its label in labelList.
            switch (tripFlowType){
                case 10:
                    // 疲劳驾驶
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getFatigueTimes()));
                    break;
                case 11:
                    // 急加速
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getRapidAccTimes()));
                    break;
                case 22:
                    // 急制动
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getRapidBrakeTimes()));
                    break;
                case 26:
                    // 急转弯
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getRapidTurnTimes()));
                    break;
                case 23:
                    // 高速公路
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getHighwayDriveTimes()));
                    break;
                case 24:
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getMajorHighwayDriveTimes()));
                    break;
                case 27:
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getFullThrottleTimes()));
                    break;
                case 25:
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getDeepThrottleTimes()));
                    break;
                case 14:
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getLongBrakeTimes()));
                    break;
                // Any type code not listed above plots the bad-times count.
                default:
                    entryList.add(new Entry(entryList.size(), trendBottomListBean.getBadTimes()));
            }
        }
        // A new series replaces the chart's data on each call, drawn in a fixed blue with solid
        // dots of radius 3.
        LineDataSet dataSet = new LineDataSet(entryList, "");
        dataSet.setColor(0xFF4988FD);
        dataSet.setLineWidth(2f);
        dataSet.setCircleColor(0xFF4988FD);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The float is cut to an int index. Positions outside the label list give an empty
                // label; with 5 beans, x = 5 yields "".
                int position = (int) value;
                if (position < 0 || position >= labelList.size()) {
                    return "";
                }
                return labelList.get(position);
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the ticks on whole indices, so each tick lines up with exactly
        // one bean's label.
        xAxis.setGranularity(1f);

        // Forces a redraw so the new data and formatter show at once.
        lineChart.invalidate();
    }

    public void setUnitText(String unitText) {
        tvUnit.setText(unitText);
    }
}
