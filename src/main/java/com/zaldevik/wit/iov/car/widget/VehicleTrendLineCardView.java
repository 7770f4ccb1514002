/*
 * A card with a title, a unit label and an MPAndroidChart LineChart, drawing one line per
 * LineChartDataBean. For null or empty input setLineData hides the whole card. Otherwise it builds
 * one data set per bean and sets the left axis maximum to the highest Y value plus 10. It also
 * installs an X-axis formatter that reads labels from the first bean's entries. The bean list is
 * kept in chartDataBeans so the formatter can read it whenever the chart draws.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.car.R;

import java.util.List;

public class VehicleTrendLineCardView extends ConstraintLayout {

    private TextView tvTitle;
    private TextView tvUnit;
    private LineChart lineChart;

    private List<LineChartDataBean> chartDataBeans;

    public VehicleTrendLineCardView(@NonNull Context context) {
        super(context);
        // Every constructor inflates and configures the chart, so the view is ready whether it is
        // created in code or from XML.
        initView(context);
    }

    public VehicleTrendLineCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleTrendLineCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this as the root, so the layout's children become children of this
        // ConstraintLayout and can be found with findViewById.
        View.inflate(context, R.layout.view_car_trend_line_chart_card, this);
        tvTitle = findViewById(R.id.tv_title);
        tvUnit = findViewById(R.id.tv_unit);
        lineChart = findViewById(R.id.line_chart);
        initLineChart();
    }

    /**
     * 配置 LineChart
     */
    private void initLineChart() {
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(true);
        lineChart.getDescription().setEnabled(false);

        Legend legend = lineChart.getLegend();
        // The legend is disabled, so the alignment settings below only apply if it is enabled
        // again.
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(0xff777777);//设置X轴值颜色
        xAxis.setAxisLineWidth(2f);//设置X轴值字体大小
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴显示位置
        // The X axis is fixed at 0 to 6, so entries with X above 6 fall outside the drawn range
        // whatever the data size.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(6f);
        AxisBase leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setAxisLineColor(0x000000);
        leftAxis.setAxisLineWidth(1f);
        lineChart.getAxisRight().setEnabled(false);//设置右边Y轴是否隐藏
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setUnitText(String unit) {
        tvUnit.setText(unit);
    }

    public void setLineData(List<LineChartDataBean> chartBeanList) {
        // Null or empty input hides the card and returns, leaving the previous chart data and
        // chartDataBeans as they were.
        if (chartBeanList == null || chartBeanList.size() == 0) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        chartDataBeans = chartBeanList;
        LineData dataSets = new LineData();
        // Starts at 0, so if every Y value is negative the axis top stays at 10.
        float maxYValue = 0f;
        for (int i = 0; i < chartBeanList.size(); i++) {
            LineDataSet lineDataSet = loadLineDataSet(chartBeanList.get(i));
            dataSets.addDataSet(lineDataSet);
            List<Entry> entries = chartBeanList.get(i).getEntryList();
            float tmpMaxValue = getMaxYValue(entries);
            if (maxYValue < tmpMaxValue) {
                maxYValue = tmpMaxValue;
            }
        }
        // Example: series peaking at 42 and 57 give a maxYValue of 57 and an axis top of 67; only
        // the maximum is set, and the minimum is left to the chart.
        lineChart.getAxisLeft().setAxisMaximum(maxYValue + 10);
        // The data must be set on the chart before invalidate below redraws it.
        lineChart.setData(dataSets);
        // Labels come from the first series only. The axis value is cut to an int index into its
        // entries, and that entry's getData() result must be a String or the cast throws.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (chartDataBeans == null || chartDataBeans.size() == 0) {
                    return "";
                }
                LineChartDataBean dataBean = chartDataBeans.get(0);
                List<Entry> entryList = dataBean.getEntryList();
                if (entryList == null || entryList.size() == 0) {
                    return "";
                }
                int index = (int) value;
                if (index < 0 || index >= entryList.size()) {
                    return "";
                }
                Object data = entryList.get(index).getData();
                return (String)data;
            }
        });
        // Forces a redraw so the new data, axis maximum and formatter take effect.
        lineChart.invalidate();
    }

    /**
     * Largest getY() in the list, never below 0. A null list gives 0.
     */
    private float getMaxYValue(List<Entry> entryList) {
        // Starting at 0 makes 0 the floor; any entry's getY() above it replaces it.
        float val = 0;
        if (entryList == null) {
            return val;
        }
        for (Entry entry : entryList) {
            if (val < entry.getY()) {
                val = entry.getY();
            }
        }
        return val;
    }

    /**
     * 创建LineDataSet
     *
     * @param chartBean 图标配置信息，颜色，数据等。
     * @return LineDataSet 返回一个已经进行图表初始化配置的 LIneDataSet 对象。
     */
    private LineDataSet loadLineDataSet(LineChartDataBean chartBean) {
        // The bean's line colour goes to setColor, setCircleColor and setFillColor, so one bean value styles the whole series.
        LineDataSet lineDataSet = new LineDataSet(chartBean.getEntryList(), "");
        // Straight segments, no value labels, and 3-radius circles with holes at each point.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setColor(chartBean.getLineColor());
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCircleColor(chartBean.getLineColor());
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(chartBean.getLineColor());
        return lineDataSet;
    }

}
