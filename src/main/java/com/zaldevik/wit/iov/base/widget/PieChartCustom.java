/*
 * A PieChart whose init step installs PieChartCustomRenderer in place of the default renderer.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

public class PieChartCustom extends PieChart {
    public PieChartCustom(Context context) {
        super(context);
    }

    public PieChartCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        // Runs after super.init() so it replaces the renderer the parent just built, reusing the
        // parent's animator and viewport handler.
        mRenderer = new PieChartCustomRenderer(this, mAnimator, mViewPortHandler);
    }
}
