/*
 * Builds a card holding a title, a donut chart and a two-column legend list from the inflated
 * layout, then fills the chart and the legend from data. Both public setters follow the same path.
 * They check the input, fill the legend adapter, and build one PieEntry and one colour for each
 * positive value. They then wrap these in a PieDataSet styled for percentage labels outside the
 * slices, hand it to chartCustom and redraw. setDataArray maps five fixed levels to fixed labels,
 * icons and colours, while setPieSegmentData takes names, values and colours from the caller along
 * with an optional title, and the card hides itself when there is nothing to show.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.PieEntry;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.adapter.PieChartLegendAdapter;
import com.zaldevik.wit.iov.base.bean.PieChartDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.github.mikephil.charting.animation.Easing;

import com.github.mikephil.charting.components.Legend;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieChartCardView
        extends ConstraintLayout {

    /**
     * These views and the adapter are assigned only during construction through initView, so every
     * later setter relies on them being non-null.
     */
    private PieChartCustom chartCustom;
    private RecyclerView rvLegend;
    private PieChartLegendAdapter pieChartLegendAdapter;
    private TextView tvTitle;


    /**
     * Every constructor runs initView, so the layout and chart setup exist whether the view is
     * created in code or inflated from XML.
     */
    public PieChartCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PieChartCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PieChartCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Percent mode set here means the value formatter later receives each slice's share of the
     * total rather than its raw value.
     */
    private void initChartCustom() {
        chartCustom.setUsePercentValues(true);
        chartCustom.getDescription().setEnabled(false);
        chartCustom.setCenterText("");

        // Adds 10 units of padding above and below the pie, leaving room for the value labels
        // drawn outside the slices.
        chartCustom.setExtraOffsets(0.0f, 10.0f, 0.0f, 10.0f);

        chartCustom.setDrawHoleEnabled(true);
        chartCustom.setHoleColor(Color.TRANSPARENT);

        // The hole covers 60% of the radius, making a donut; a zero transparent-circle radius
        // leaves no ring around the hole.
        chartCustom.setHoleRadius(60f);
        chartCustom.setTransparentCircleRadius(0f);

        chartCustom.setDrawCenterText(false);

        // Starts the first slice at the top of the circle and locks rotation, so slices stay where
        // they are laid out.
        chartCustom.setRotationAngle(-90);
        chartCustom.setRotationEnabled(false);
        chartCustom.setDrawEntryLabels(false);

        chartCustom.setHighlightPerTapEnabled(false);

        chartCustom.animateY(1400, Easing.EaseInOutQuad);
        chartCustom.setEntryLabelTextSize(14f);

        // the chart's own legend is disabled; the legend is shown in rvLegend
        Legend l = chartCustom.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setTextSize(12f);
        l.setEnabled(false);
        l.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }

    /**
     * Legend items go into a 2-column grid that fills row by row, which the item order in
     * setDataArray depends on.
     */
    private void initRecycleView() {
        pieChartLegendAdapter = new PieChartLegendAdapter(getContext());
        pieChartLegendAdapter.setUseEmpty(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvLegend.setLayoutManager(layoutManager);
        rvLegend.setAdapter(pieChartLegendAdapter);
    }

    /**
     * Inflation must come first because the lookups and both init steps use the inflated children;
     * reordering leaves the fields null.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_pie_chat_card, this);
        chartCustom = findViewById(R.id.chart_view_pie);
        rvLegend = findViewById(R.id.rv_legend);

        tvTitle = findViewById(R.id.tv_title);
        initChartCustom();
        initRecycleView();
    }

    /**
     * Reads indexes 0 to 4, one per level; a null array hides the whole card.
     */
    public void setDataArray(float[] segmentData) {
        if (segmentData == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ArrayList<PieChartDataBean> list = new ArrayList<>();
        // The legend gets all five levels, zeros included, in the order 1, 4, 2, 5, 3, so the
        // two-column grid reads levels 1 to 3 down the left column and levels 4 and 5 down the
        // right.
        list.add(new PieChartDataBean(R.drawable.shape_driving_line_tip_icon, ResourcesUtils.getString(R.string.driving_report_level_1), segmentData[0]));
        list.add(new PieChartDataBean(R.drawable.shape_driving_yellow_dark_icon, ResourcesUtils.getString(R.string.driving_report_level_4), segmentData[3]));
        list.add(new PieChartDataBean(R.drawable.shape_driving_blue_icon, ResourcesUtils.getString(R.string.driving_report_level_2), segmentData[1]));
        list.add(new PieChartDataBean(R.drawable.shape_driving_red_icon, ResourcesUtils.getString(R.string.driving_report_level_5), segmentData[4]));
        list.add(new PieChartDataBean(R.drawable.shape_driving_green_icon, ResourcesUtils.getString(R.string.driving_report_level_3), segmentData[2]));
        pieChartLegendAdapter.setData(list);

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();

        // Only positive levels become slices, and each colour is appended together with its entry
        // so that both lists stay index-aligned; for example, {0, 3, 0, 1, 0} yields two slices,
        // level 2 at 75.00% and level 4 at 25.00%.
        if (segmentData[0] > 0) {
            entries.add(new PieEntry(segmentData[0], ResourcesUtils.getString(R.string.driving_report_level_1)));
            colorList.add(ResourcesUtils.getColor(R.color.app_com_yellow_833));
        }

        if (segmentData[1] > 0) {
            entries.add(new PieEntry(segmentData[1], ResourcesUtils.getString(R.string.driving_report_level_2)));
            colorList.add(ResourcesUtils.getColor(R.color.app_car_line_blue));
        }

        if (segmentData[2] > 0) {
            entries.add(new PieEntry(segmentData[2], ResourcesUtils.getString(R.string.driving_report_level_3)));
            colorList.add(ResourcesUtils.getColor(R.color.app_car_line_green));
        }

        if (segmentData[3] > 0) {
            entries.add(new PieEntry(segmentData[3], ResourcesUtils.getString(R.string.driving_report_level_4)));
            colorList.add(ResourcesUtils.getColor(R.color.app_car_line_yellow_dark));
        }

        if (segmentData[4] > 0) {
            entries.add(new PieEntry(segmentData[4], ResourcesUtils.getString(R.string.driving_report_level_5)));
            colorList.add(ResourcesUtils.getColor(R.color.app_car_line_red));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setColors(colorList);
        // Each value label is drawn in its slice's colour, taken from the same list as the slices.
        dataSet.setValueTextColors(colorList);
        dataSet.setValueLineVariableLength(false);
        dataSet.setValueLinePart1OffsetPercentage(60f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setValueLineColor(ResourcesUtils.getColor(R.color.app_com_blank));
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextSize(12.0f);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Suppresses a 0.00% label; other percentages get two decimals, e.g. 33.333
                // becomes 33.33%, and the fixed locale keeps '.' as the decimal separator whatever
                // the device locale.
                if (value <= 0.0F) {
                    return "";
                }
                return String.format(Locale.CHINA, "%.2f%%", value);
            }
        });


        chartCustom.setData(data);
        // Clears any earlier highlight before forcing a redraw with the new data.
        chartCustom.highlightValues(null);
        chartCustom.invalidate();
    }

    /**
     * 设置显示数据
     */
    public void setPieSegmentData(@Nullable String title, List<String> dataName, List<Float> dataValue, List<Integer> dataColor) {
        // Each index pairs a name, a value and a colour, so all three lists must be non-null and
        // the same length; otherwise the card hides.
        if (dataName == null || dataValue == null || dataColor == null ||
                dataName.size() != dataValue.size() ||
                dataName.size() != dataColor.size()) {
            setVisibility(GONE);
            return;
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();
        ArrayList<PieChartDataBean> list = new ArrayList<>();

        // The title is applied before the empty check, so it changes even when the card ends up
        // hidden.
        setTvTitle(title);

        for (int i = 0; i < dataValue.size(); i++) {
            float value = dataValue.get(i);
            // The negated form skips zero, negatives and NaN alike; for example, names [A, B, C]
            // with values [2, 0, 6] give slices A at 25.00% and C at 75.00%.
            if (!(value > 0.0F)) {
                continue;
            }
            String name = dataName.get(i);
            int color = dataColor.get(i);

            entries.add(new PieEntry(value, name));
            colorList.add(color);
            // Unlike setDataArray, the legend here lists only the positive entries, in input
            // order.
            list.add(new PieChartDataBean(name, value, color));
        }

        // When every value is skipped there is nothing to draw, so the card hides instead of
        // showing an empty chart.
        if (entries.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        pieChartLegendAdapter.setData(list);

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setColors(colorList);
        dataSet.setValueTextColors(colorList);
        dataSet.setValueLineVariableLength(false);
        dataSet.setValueLinePart1OffsetPercentage(60f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setValueLineColor(ResourcesUtils.getColor(R.color.app_com_blank));
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextSize(12.0f);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value <= 0.0F) {
                    return "";
                }
                return String.format(Locale.CHINA, "%.2f%%", value);
            }
        });


        chartCustom.setData(data);
        chartCustom.highlightValues(null);
        chartCustom.invalidate();
    }

    /**
     * A null or empty title hides the title view; any other text shows it.
     */
    public void setTvTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
            return;
        }

        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }
}
