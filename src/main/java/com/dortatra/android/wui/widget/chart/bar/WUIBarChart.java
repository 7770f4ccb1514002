/*
 * Bar chart view that installs WUIBarChartRenderer during initialisation and keeps two width
 * values for it. Each setter passes its argument through Utils.e and stores the result, and the
 * getter returns that stored value unchanged. The renderer reads getHighlightDiffWidth each time
 * it draws a highlight, so a new value applies from the next redraw.
 */
package com.dortatra.android.wui.widget.chart.bar;

import android.content.Context;
import android.util.AttributeSet;

import c.h.b.a.p.Utils;

import com.github.mikephil.charting.charts.BarChart;

/**
 * A BarChart that uses {@link WUIBarChartRenderer}, which draws a widened highlight behind the bars.
 */
public class WUIBarChart extends BarChart {

    /**
     * 设置高亮区域的左右拓展宽度（像素）
     */
    public float mHighlightDiffWidth = 0f;

    /**
     * 柱子的宽度（像素）
     */
    public float mBarDataRadius = 0f;

    public WUIBarChart(Context context) {
        super(context);
    }

    public WUIBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WUIBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();

        // Set after super.init() so that this renderer, rather than one installed by the base
        // setup, is the one that stays.
        mRenderer = new WUIBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public float getBarDataRadius() {
        return mBarDataRadius;
    }

    public void setBarDataRadius(float barDataRadius) {
        mBarDataRadius = Utils.e(barDataRadius);
    }

    public float getHighlightDiffWidth() {
        return mHighlightDiffWidth;
    }

    public void setHighlightDiffWidth(float highlightDiffWidth) {
        mHighlightDiffWidth = Utils.e(highlightDiffWidth);
    }
}
