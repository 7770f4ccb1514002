/*
 * A LineChart that puts WUILineChartRenderer in place during init, so highlighted points can also
 * get the circle styled on WUILineDataSet.
 */
package com.dortatra.android.wui.widget.chart.line;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

public class WUILineChart extends LineChart {

    /** 构造方法 */
    public WUILineChart(Context context){ super(context); }

    public WUILineChart(Context context, AttributeSet attrs){ super(context, attrs); }

    public WUILineChart(Context context, AttributeSet attrs, int defStyleAttr){ super(context, attrs, defStyleAttr); }

    @Override
    public void init() {
        super.init();

        // This runs after super.init(), so this renderer is the one mRenderer holds when init
        // returns.
        mRenderer = new WUILineChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
