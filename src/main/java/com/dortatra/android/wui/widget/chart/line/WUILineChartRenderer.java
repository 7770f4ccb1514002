/*
 * Draws highlight markers for WUILineChart. drawHighlighted walks each highlight, finds its data
 * set and entry, and gets a pixel position. It then draws the highlight lines and then a circle at
 * that point. The circle's style comes from WUILineDataSet, and other data sets get lines only.
 * The single mHighlightCirclePaint is reset on every draw, so each call sets or clears its shadow
 * explicitly.
 */
package com.dortatra.android.wui.widget.chart.line;

import android.graphics.Canvas;
import android.graphics.Paint;

import c.h.b.a.i.d_2;
import c.h.b.a.j.b.f_2;
import c.h.b.a.o.j;
import c.h.b.a.p.k_2;
import c.h.b.a.p.l;

import com.github.mikephil.charting.data.Entry;

public class WUILineChartRenderer extends j {

    /** WUILineChart */
    public WUILineChart mChart;

    public WUILineChartRenderer(WUILineChart chart, c.h.b.a.c.a_2 animator, l viewPortHandler) {
        super(chart, animator, viewPortHandler);

        mChart              = chart;
        // The paint is anti-aliased so the small circles have smooth edges.
        mHighlightCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }



    /**
     * 画线的高亮选中小圆圈
     */
    public void drawHighlightCircles(Canvas c, float chartXPoint, float chartYPoint, f_2 dataSet) {
        if(dataSet instanceof WUILineDataSet){
            WUILineDataSet data = (WUILineDataSet)dataSet;
            if(data.isDrawHighlightCircleEnable()){
                //	如果有 Stroke则先绘制Stroke
                if(1122867 != data.getHighlightCircleStrokeColor()){
                    mHighlightCirclePaint.setColor(data.getHighlightCircleStrokeColor());
                    mHighlightCirclePaint.setStyle(Paint.Style.STROKE);
                    mHighlightCirclePaint.setStrokeWidth(data.getHighlightCircleStrokeWidth());
                    //	设置Shadow
                    if(data.isDrawHighlightCircleShadowEnable()){
                        mHighlightCirclePaint.setShadowLayer(data.getHighlightCircleShadowRadius(), data.getHighlightCircleShadowDx()
                                                                , data.getHighlightCircleShadowDy(), data.getHighlightCircleShadowColor());
                    }else
                        mHighlightCirclePaint.clearShadowLayer();
                    c.drawCircle(chartXPoint, chartYPoint, data.getHighlightCircleFillRadius(), mHighlightCirclePaint);
                }

                //	绘制Fill内容
                if(1122867 != data.getHighlightCircleFillColor()){
                    // The shadow is cleared so the stroke's shadow does not fall on the fill. The
                    // fill is drawn after the stroke at the same radius, so it covers the inner
                    // half of the stroke line.
                    mHighlightCirclePaint.clearShadowLayer();
                    mHighlightCirclePaint.setColor(data.getHighlightCircleFillColor());
                    mHighlightCirclePaint.setStyle(Paint.Style.FILL);
                    c.drawCircle(chartXPoint, chartYPoint, data.getHighlightCircleFillRadius(), mHighlightCirclePaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, d_2[] indices) {
        c.h.b.a.f.k_2 lineData = mChart.getLineData();

        for(d_2 high : indices){
            f_2 set = (f_2)lineData.k(high.d());

            // Sets that are missing or have highlighting turned off are skipped. So are entries
            // that isInBoundsX rejects below.
            if(set == null || !set.isHighlightEnabled()){
                continue;
            }

            Entry e = set.getEntryForXValue(high.h(), high.j());

            if (!isInBoundsX(e, set))
                continue;

            c.h.b.a.p.f_2 pix = mChart.getTransformer(set.getAxisDependency())
                    .f(e.i(), e.c() * mAnimator.i());

            high.n((float) pix.d, (float) pix.f);

            drawHighlightLines(c, (float) pix.d, (float) pix.f, set);

            // Circles are drawn after the lines so they sit on top at the same point.
            drawHighlightCircles(c, (float) pix.d, (float) pix.f, set);
        }
    }

    /** 小圆点的处理 */
    public Paint mHighlightCirclePaint;
}
