/*
 * Card view that pairs an MPAndroidChart line chart with a unit label and a two-column legend
 * grid. The constructors inflate the layout and style the chart once. After that, setLineData
 * turns each bean into a colored, optionally gradient-filled series. It sizes the left Y axis from
 * the merged values and the X axis from the longest series, then installs the X label formatter.
 * setDrawFilled and setAxisRight must come before setLineData to shape that render, while a
 * setXAxisRange range survives every later setLineData call. The stored bean list and the time
 * base are read again each time X labels are drawn.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.adapter.LineChartLegendAdapter;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;

import java.util.List;
import java.util.Locale;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 趋势折线图
 */
public class TrendLineCardView extends ConstraintLayout {
    /**
     * Hidden by setUnitText when the unit text is null or empty.
     */
    private TextView tvUnit;
    private LineChart lineChart;
    private RecyclerView rvGridLegend;
    private LineChartLegendAdapter lineChartLegendAdapter;
    /**
     * Last non-empty list given to setLineData, kept so the X label formatter can read the first
     * series' entry data at draw time.
     */
    private List<LineChartDataBean> chartDataBeans;

    /**
     * Read inside loadLineDataSet, so a change only affects series built by a later setLineData
     * call.
     */
    private boolean drawFilled = true;
    private boolean isXAxisRangeSet = false; //标识是否通过 setXAxisRange() 手动设置过X轴范围
    private long xAxisTimeBaseMs = 0; //X轴时间基准（毫秒），用于将数据点的X值（秒）转换为时间戳

    public TrendLineCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TrendLineCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrendLineCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns {entry count, largest getY(), smallest getY()}. A null or empty list gives {0, 0, 0}, so
     * such a series pulls the merged Y range to include 0.
     */
    private float[] getMinMaxYValue(List<Entry> entryList) {
        // Slot 0 holds the entry count, which setLineData uses as the X maximum, not an X
        // coordinate.
        float[] result = {0, 0, 0};
        if (entryList == null || entryList.isEmpty()) {
            return result;
        }

        result[0] = entryList.size();
        // Seeding from the first entry rather than 0 keeps an all-negative or all-positive series
        // from being stretched to zero.
        float yMax = entryList.get(0).getY();
        float yMin = entryList.get(0).getY();

        for (Entry entry : entryList) {
            if (yMax < entry.getY()) yMax = entry.getY();
            if (yMin > entry.getY()) yMin = entry.getY();
        }

        result[1] = yMax;
        result[2] = yMin;
        return result;
    }

    private void initLineChart() {
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(true);

        LineMarkerView lineMarkerView = new LineMarkerView(getContext(), R.layout.view_line_marker_view);
        lineChart.setMarker(lineMarkerView);

        lineChart.getDescription().setEnabled(false); //禁用图表的描述文本
        lineChart.setTouchEnabled(true); // 启用触摸
        lineChart.setDragEnabled(true); //启用拖拽
        lineChart.setScaleEnabled(true); // 启用缩放
        lineChart.setDrawGridBackground(false);  //禁用绘制网格背景
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true); //启用单击点亮图标
        lineChart.setDrawMarkers(true); // 控制markerView的显示

        // The built-in legend is switched off; series names and colors are shown by the
        // RecyclerView grid fed from the same beans.
        Legend Handle = lineChart.getLegend();
        Handle.setEnabled(false);
        Handle.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//图例显示在上方
        Handle.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//图例显示在右方

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(0xFF777777);
        xAxis.setAxisLineWidth(2.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Fixes the left edge one unit below zero; setXAxisRange can later replace it, and
        // setLineData only changes the maximum.
        xAxis.setAxisMinimum(-1.0f);

        AxisBase axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridLineWidth(1.0f);
        axisLeft.setAxisLineColor(Color.TRANSPARENT);
        axisLeft.setAxisLineWidth(1f);
        // Forcing exactly five labels makes the library spread them evenly between the axis
        // minimum and maximum, matching the step setGranularity computes.
        axisLeft.setLabelCount(LABEL_COUNT, true); //设置标签的数量
        axisLeft.setGranularityEnabled(true);
        lineChart.getAxisRight().setEnabled(false); //禁用右侧Y轴
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_trend_line_chart_card, this);

        tvUnit = findViewById(R.id.tv_unit);
        lineChart = findViewById(R.id.line_chart);
        rvGridLegend = findViewById(R.id.rv_grid_legend);

        // The empty placeholder is turned off; an empty data list hides the whole card in
        // setLineData instead.
        lineChartLegendAdapter = new LineChartLegendAdapter(context);
        lineChartLegendAdapter.setUseEmpty(false);
        // Two columns, so legend items fill row by row, two per row.
        rvGridLegend.setLayoutManager(new GridLayoutManager(context, 2));
        rvGridLegend.setAdapter(lineChartLegendAdapter);

        initLineChart();
    }

    private LineDataSet loadLineDataSet(LineChartDataBean chartDataBean) {
        // The empty label is fine because the chart's own legend is disabled.
        LineDataSet lineDataSet = new LineDataSet(chartDataBean.getEntryList(), "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setColor(chartDataBean.getLineColor());
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(chartDataBean.isDrawCircles());
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleRadius(2);
        lineDataSet.setCircleColor(chartDataBean.getLineColor());
        lineDataSet.setDrawFilled(drawFilled);//线下面的区域是否绘制与线相同的颜色
        // Series that name the right axis are only visible against a scale once setAxisRight has
        // enabled that axis.
        lineDataSet.setAxisDependency(chartDataBean.getAxisDependency());//指定附属哪个轴

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Fill runs from the line color at alpha 76 of 255 (about 30%) down to fully transparent,
        // so the area fades toward the bottom of the chart.
        gradientDrawable.setColors(new int[]{Color.argb(76,
                Color.red(chartDataBean.getLineColor()),
                Color.green(chartDataBean.getLineColor()),
                Color.blue(chartDataBean.getLineColor())), Color.argb(0, 0, 0, 0)});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);  //渐变模式
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);  //渐变方向
        lineDataSet.setFillDrawable(gradientDrawable);

        return lineDataSet;
    }


    private static final int LABEL_COUNT = 5;
    /**
     * 计算左、右轴的步长
     * 计算方式：(max - min)/(labelCount - 1)
     * +
     * +
     * y+-----------------------
     * |------------------------
     * |------------------------
     * |----------0-------------
     * |------------------------
     * |------------------------
     * |------------------------
     * +--------------------->x
     */
    private void setGranularity() {
        // The right axis is only enabled through setAxisRight, so without that call this returns
        // and the left axis keeps the five-label setup from initLineChart.
        if (!lineChart.getAxisRight().isEnabled())
            return;


        // Reads the bounds setLineData has just written, so it must run after those setters.
        // Example: left range -5 to 35 gives a step of 40 / 4 = 10, labels -5, 5, 15, 25, 35.
        float l_min = lineChart.getAxisLeft().getAxisMinimum();
        float l_max = lineChart.getAxisLeft().getAxisMaximum();
        float r_min = lineChart.getAxisRight().getAxisMinimum();
        float r_max = lineChart.getAxisRight().getAxisMaximum();
        lineChart.getAxisLeft().setLabelCount(LABEL_COUNT, true);
        lineChart.getAxisLeft().setGranularity((l_max - l_min) / (float) (LABEL_COUNT - 1));
        lineChart.getAxisLeft().setGranularityEnabled(true);

        lineChart.getAxisRight().setLabelCount(LABEL_COUNT, true);
        lineChart.getAxisRight().setGranularity((r_max - r_min) / (float) (LABEL_COUNT - 1));
        lineChart.getAxisRight().setGranularityEnabled(true);
        lineChart.getAxisLeft().setEnabled(true);
        lineChart.getAxisRight().setEnabled(true);
        lineChart.getAxisLeft().setDrawGridLines(true);
        // The last call wins, so only the left axis draws grid lines when both axes are on.
        lineChart.getAxisRight().setDrawGridLines(true);
        lineChart.getAxisRight().setDrawGridLines(false);
    }

    /** 使用正则表达式去掉多余的.与0 */
    private String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so whole numbers like
        // "100" keep their zeros.
        if (s.indexOf(".") > 0) {
            // The lazy match is anchored at the end, so it still removes the whole trailing run:
            // "12.50" becomes "12.5", and "3.0" becomes "3.".
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 设置右侧Y轴的刻度范围
     *
     * @param min Y轴刻度的最小值
     * @param max Y轴刻度的最大值
     */
    public void setAxisRight(float min, float max) {
        // Fixed bounds, not data-driven; enabling the axis also makes the next setLineData call
        // setGranularity and give both axes the same five-label step.
        YAxis rightAxis = lineChart.getAxisRight();

        rightAxis.setAxisMinimum(min); // 设置Y轴的最小值
        rightAxis.setAxisMaximum(max); // 设置Y轴的最大值
        rightAxis.setEnabled(true);
        rightAxis.setLabelCount(LABEL_COUNT, true);
        rightAxis.setDrawGridLines(true);

        rightAxis.setGridLineWidth(1.0f);
        rightAxis.setGranularityEnabled(true);
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setGridLegendVisible(boolean visible) {
        // GONE removes the legend grid from layout, so the chart can take its space rather than
        // leaving a gap.
        rvGridLegend.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLineData(List<LineChartDataBean> chartDataBeans) {
        if (chartDataBeans == null || chartDataBeans.isEmpty()) {
            // The card is only hidden here; a later non-empty call does not set it visible again.
            setVisibility(View.GONE);
            return;
        }

        this.chartDataBeans = chartDataBeans;
        lineChartLegendAdapter.setData(chartDataBeans);

        LineData lineData = new LineData();
        // Extremes start from the first series, then each series, the first included again, widens
        // them. An empty series contributes 0 for all three values.
        float[] data = getMinMaxYValue(chartDataBeans.get(0).getEntryList());
        float yMaxValue = data[1]; //计算出(y)最大值
        float yMinValue = data[2];//计算出(y)最小值
        // Example: series of 10 and 24 entries give an X maximum of 24.
        float xMaxValue = data[0];
        for (int i = 0; i < chartDataBeans.size(); i++) {
            lineData.addDataSet(loadLineDataSet(chartDataBeans.get(i)));

            data = getMinMaxYValue(chartDataBeans.get(i).getEntryList());
            if (yMaxValue < data[1]) yMaxValue = data[1];
            if (yMinValue > data[2]) yMinValue = data[2];
            if (xMaxValue < data[0]) xMaxValue = data[0];
        }

        // Pads the data by 5 units each side. Example: data from 12 to 30 gives an axis from 7 to
        // 35.
        lineChart.getAxisLeft().setAxisMaximum(yMaxValue + 5);//实际Y轴最大值
        lineChart.getAxisLeft().setAxisMinimum(yMinValue - 5);//实际Y轴最小值
        setGranularity();
        // 仅当未通过 setXAxisRange() 手动设置过X轴范围时，才使用数据自动计算
        if (!isXAxisRangeSet){
            // Uses the longest series' entry count, which suits X values that count up from 0 by
            // one per entry.
            lineChart.getXAxis().setAxisMaximum(xMaxValue);//实际X轴最大值
        }

        lineData.setValueTextSize(8f);
        lineData.setDrawValues(false);

        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Locale.CHINA formats with a dot as the decimal separator, which subZeroAndDot
                // depends on. Example: 2.0 gives "2.0" and then "2".
                String v = String.format(Locale.CHINA, "%.1f", value);
                // 使用正则表达式去掉多余的.与0
                return subZeroAndDot(v);
            }
        });

        lineChart.setData(lineData);
        //刷新x轴标签
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The time base is checked on every label draw, so setXAxisTimeBase takes effect
                // at the next redraw. Example: value 90 gives base + 90000 ms, 90 seconds after
                // the base.
                if (xAxisTimeBaseMs > 0) {
                    //场景1：数据点的X值是相对基准时间的秒数，通过基准时间转换为时间戳
                    long timestamp = xAxisTimeBaseMs + (long) (value * 1000);//value 是秒数，转换为毫秒
                    return DateTimeUtils.getDateTime(timestamp, "HH:mm");
                } else {
                    //场景2：数据点的X值直接是时间戳（毫秒）
                    long timestamp = (long) value;
                    //检查是否是有效的时间戳
                    if (DateTimeUtils.isLikelyTimestamp(String.valueOf(timestamp))) {
                        return DateTimeUtils.getDateTime(timestamp, "HH:mm");
                    } else {
                        //场景3：数据点的X值是索引，从data字段获取原始时间字符串
                        if (TrendLineCardView.this.chartDataBeans == null
                                || TrendLineCardView.this.chartDataBeans.isEmpty()) return "";

                        // Index labels always come from the first series, so other series should
                        // share its X positions.
                        List<Entry> entryList = TrendLineCardView.this.chartDataBeans.get(0).getEntryList();
                        if (entryList == null || entryList.isEmpty()) return "";

                        int index = (int) value;
                        if (index < entryList.size() && index >= 0) {
                            //从data字段中提取时间字符串
                            String dataStr = (String) entryList.get(index).getData();
                            return dataStr;
                        }
                    }
                    return "";
                }
            }
        });
        // Forces a redraw so the new data, axis bounds and formatters take effect.
        lineChart.invalidate();
    }

    public void setUnitText(String unitText) {
        if (TextUtils.isEmpty(unitText)) {
            tvUnit.setVisibility(View.GONE);
        } else {
            tvUnit.setVisibility(View.VISIBLE);
            tvUnit.setText(unitText);
        }
    }

    /**
     * 设置X轴的刻度范围
     *
     * @param min X轴刻度的最小值
     * @param max X轴刻度的最大值
     */
    public void setXAxisRange(float min, float max) {
        // Ranges that are empty or reversed are ignored and leave the flag unset.
        if (min >= max) return;

        // The flag is never cleared, so once set, later setLineData calls leave the X bounds
        // alone.
        isXAxisRangeSet = true; // 标记已手动设置X轴范围，避免被 setLineData() 覆盖
        lineChart.getXAxis().setAxisMinimum(min); // 设置X轴的最小值
        lineChart.getXAxis().setAxisMaximum(max); // 设置X轴的最大值
    }

    /**
     * 设置X轴时间基准
     *
     * <p>设置后，数据点的X值按秒数叠加到时间基准上，
     * 组件会自动将其转换为对应的时间并显示</p>
     *
     * @param timeBaseMs 时间基准（毫秒时间戳）
     */
    public void setXAxisTimeBase(long timeBaseMs) {
        // A value of 0 or less switches labels back to timestamp or index mode.
        this.xAxisTimeBaseMs = timeBaseMs;
    }
}
