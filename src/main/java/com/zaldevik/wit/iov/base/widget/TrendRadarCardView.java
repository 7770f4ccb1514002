/*
 * Card view that shows an MPAndroidChart radar chart under an optional title and unit.
 * setRadarData keeps only series whose entry count equals partyCount. It shifts each kept series'
 * non-zero values by an offset taken from that series, and installs a value formatter that
 * subtracts the same offset so the drawn labels show the original numbers. Axis labels come from
 * the partyLabels list by entry index.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.bean.RadarChartDataBean;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 雷达图
 */
public class TrendRadarCardView extends ConstraintLayout {
    private TextView tvTitle;
    private TextView tvUnit;
    private RadarChart radarChart;

    /**
     * Looked up by the X axis formatter whenever labels are drawn, so the list given to
     * setRadarData is used as-is.
     */
    private List<String> partyLabels;
    /**
     * Overwritten by valueArrange for every series, so each dataset's formatter copies the value
     * it needs right away.
     */
    private float offsetValue;

    public TrendRadarCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TrendRadarCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrendRadarCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initRadarChart() {
        radarChart.setWebLineWidth(1.5f);
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColor(0xFFCFCFCF);
        radarChart.setWebColorInner(0xFFE3E9F3);
        radarChart.setWebAlpha(100);
        radarChart.getDescription().setEnabled(false);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setAxisLineColor(0xFFE6EAF4);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // A missing list or an index past its end gives an empty label instead of an
                // exception.
                if (partyLabels == null || partyLabels.isEmpty()
                        || partyLabels.size() <= (int) value)
                    return "";

                return partyLabels.get((int) value);
            }
        });
        xAxis.setTextColor(0xFF333333);

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(6, false);
        yAxis.setTextSize(10f);
        yAxis.setTextColor(0xFF999999);
        yAxis.setAxisLineColor(0xFFE2E5E6);
        yAxis.setGridColor(0xFFE2E5E6);
        yAxis.setDrawTopYLabelEntry(true);
        // Value labels on the Y axis are off; the formatter below only applies if they are turned
        // back on.
        yAxis.setDrawLabels(false);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value == 0 ? "" : Integer.toString((int) value);
            }

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return value == 0 ? "" : Integer.toString((int) value);
            }
        });
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_trend_radar_chart_card, this);

        tvTitle = findViewById(R.id.tv_title);
        tvUnit = findViewById(R.id.tv_unit);
        radarChart = findViewById(R.id.radar_chart);

        initRadarChart();
    }

    private void valueArrange(List<RadarEntry> radarEntryList) {
        if (radarEntryList == null) return;

        // Reads the first entry before the loop, so an empty list would throw; setRadarData
        // filters empty lists out before calling this.
        float yMaxValue = radarEntryList.get(0).getValue();
        float yMinValue = radarEntryList.get(0).getValue();
        for (int i = 0; i < radarEntryList.size(); i++) {
            if (yMaxValue < radarEntryList.get(i).getValue())
                yMaxValue = radarEntryList.get(i).getValue();

            if (yMinValue > radarEntryList.get(i).getValue())
                yMinValue = radarEntryList.get(i).getValue();
        }

        // The offset is twice the sum of max and min. Example: values 10, 20, 0 give max 20, min 0
        // and offset 40, so the points become 50, 60, 0.
        offsetValue = (yMaxValue + yMinValue) / 2 * 4;

        // Zeros stay at 0, keeping them at the center and letting the formatters hide them. The
        // list passed in is changed in place.
        radarEntryList.replaceAll(item -> new RadarEntry(
                item.getValue() != 0 ? (item.getValue() + offsetValue) : 0));
    }

    public void setRadarData(List<RadarChartDataBean> radarChartDataBeanList,
                             int partyCount, List<String> partyLabels) {

        if (radarChartDataBeanList == null || radarChartDataBeanList.isEmpty() || partyCount <= 0) {
            setVisibility(View.GONE);
            return;
        }

        this.partyLabels = partyLabels;

        setVisibility(View.VISIBLE);
        List<IRadarDataSet> dataSources = new ArrayList<>();
        for (int i = 0; i < radarChartDataBeanList.size(); i++) {
            List<RadarEntry> radarEntries = radarChartDataBeanList.get(i).getRadarEntryList();
            // Series with a different number of points than axes are skipped without notice; if
            // all are skipped, the chart is given empty data.
            if (radarEntries == null || radarEntries.isEmpty() || partyCount != radarEntries.size()) continue;

            valueArrange(radarEntries);
            // 每个数据集使用自身计算出的偏移量还原数值
            final float offset = offsetValue;
            RadarDataSet radarDataSet = new RadarDataSet(radarEntries, radarChartDataBeanList.get(i).getRadarExplain());
            radarDataSet.setColor(radarChartDataBeanList.get(i).getRadarColor());
            radarDataSet.setDrawFilled(false);
            radarDataSet.setLineWidth(1f);
            radarDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Undoes the shift for display. Example: a drawn value of 50 with offset 40 is
                    // shown as "10".
                    return value == 0 ? "" : Integer.toString((int) (value - offset));
                }
            });

            // Dashes of 3 px drawn and 2 px skipped apply to this series' legend form line.
            radarDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{3f, 2f}, 0f));

            radarDataSet.setDrawHighlightCircleEnabled(true);
            radarDataSet.setHighlightCircleStrokeColor(0xFF999999);

            dataSources.add(radarDataSet);
        }

        RadarData radarData = new RadarData(dataSources);
        radarData.setValueTextSize(8f);
        radarData.setDrawValues(true);

        radarChart.setData(radarData);
        radarChart.invalidate();
    }

    public void setTitle(String title) {
        // The text is still set when hidden, so a null title clears any earlier one.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setUnitText(String unitText) {
        tvUnit.setVisibility(TextUtils.isEmpty(unitText) ? View.GONE : View.VISIBLE);
        tvUnit.setText(unitText);
    }
}
