/*
 * A RadarChart that installs WUIRadarChartRenderer and WUIRadarChartXAxisRenderer during init. It
 * also holds mWebLabelOffsetRadius, the extra distance the x-axis renderer adds when placing
 * labels outside the web.
 */
package com.dortatra.android.wui.widget.chart.radar;

import android.content.Context;
import android.util.AttributeSet;

import c.h.b.a.p.k_2;

import com.github.mikephil.charting.charts.RadarChart;

public class WUIRadarChart extends RadarChart {

    /** 构造方法 */
    public WUIRadarChart(Context context){ super(context); }

    public WUIRadarChart(Context context, AttributeSet attrs){ super(context, attrs); }

    public WUIRadarChart(Context context, AttributeSet attrs, int defStyleAttr){ super(context, attrs, defStyleAttr); }

    /**
     * web 上 label 在外圈半径之外的额外偏移距离（px），setter 中按 dp 转换
     */
    public float mWebLabelOffsetRadius = 0f;
    public float getWebLabelOffsetRadius(){ return mWebLabelOffsetRadius; }

    @Override
    public void init() {
        super.init();

        //	创建自定义的WUIChartRender
        mRenderer = new WUIRadarChartRenderer(this, mAnimator, mViewPortHandler);
        // Both are set after super.init(), so they are what the chart holds when init returns.
        mXAxisRenderer = new WUIRadarChartXAxisRenderer(mViewPortHandler, mXAxis, this);

    }

    /**
     * This stores the result of k_2.e, not the raw argument.
     */
    public void setWebLabelOffsetRadius(float radius){ mWebLabelOffsetRadius = k_2.e(radius); }
}
