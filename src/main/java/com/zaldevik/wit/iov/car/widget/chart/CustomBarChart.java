/*
 * A BarChart whose init swaps in a CustomXAxis and pads both ends of the X axis.
 */
package com.zaldevik.wit.iov.car.widget.chart;

import a8.CustomXAxis;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.XAxisRenderer;

public class CustomBarChart extends BarChart {
    public CustomBarChart(Context context) {
        super(context);
    }

    public CustomBarChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomBarChart(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void init() {
        super.init();
        CustomXAxis xAxis = new CustomXAxis();
        this.mXAxis = xAxis;
        // super.init() built this renderer around the axis just replaced, so it is rebuilt to draw
        // the new one.
        this.mXAxisRenderer = new XAxisRenderer(this.mViewPortHandler, xAxis, this.mLeftAxisTransformer);
        // Half a unit goes before the first and after the last x value, so data at x 0 to 4 gets
        // an axis from -0.5 to 4.5.
        getXAxis().setSpaceMin(0.5F);
        getXAxis().setSpaceMax(0.5F);
    }
}
