/*
 * A bar chart whose x-axis labels may span several lines. Both constructors replace the default
 * x-axis renderer with the multi-line one.
 */
package com.zaldevik.wit.iov.base.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class WitBarChart extends BarChart {

    public WitBarChart(Context context) {
        super(context);
        initRenderer();
    }

    public WitBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer();
    }

    private void initRenderer() {
        // Runs after the base constructor has built the default renderer, and reuses its view
        // port, x-axis and left-axis transformer.
        mXAxisRenderer = new MultiLineXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

    public void setMultiLineLabels(String[] labels) {
        // Only requests a redraw; the renderer splits labels on newlines when it draws the x-axis.
        invalidate(); // 刷新图表
    }
}
