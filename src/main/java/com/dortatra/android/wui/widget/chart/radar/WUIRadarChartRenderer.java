/*
 * A radar renderer that traces each data set's outline, fills and strokes it, and draws a dot in
 * the entry colour at every vertex. It also draws the web as filled polygons, one per y-axis
 * level. The highlight marker it draws is a filled ring plus a stroked outer circle. The outer
 * circle uses mHighlightCirclePaint2, which drawDataSet gives each WUIRadarDataSet's shadow, so
 * that circle carries whatever shadow drawDataSet set most recently.
 */
package com.dortatra.android.wui.widget.chart.radar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import c.h.b.a.j.b.j;
import c.h.b.a.o.n;
import c.h.b.a.p.g_2;
import c.h.b.a.p.k_2;
import c.h.b.a.p.l;

public class WUIRadarChartRenderer extends n {

    public WUIRadarChartRenderer(WUIRadarChart chart, c.h.b.a.c.a_2 animator, l viewPortHandler) {
        super(chart, animator, viewPortHandler);

        mWUIRadarChart = chart;

        // Paint(Paint) copies the inherited highlight paint's current settings into a separate
        // object, so shadows set on the copy never reach mHighlightCirclePaint.
        mHighlightCirclePaint2 = new Paint(mHighlightCirclePaint);
    }

    @Override
    public void drawDataSet(Canvas c, j dataSet, int highlightIndex) {
        //	处理高亮圆圈阴影
        mHighlightCirclePaint2.clearShadowLayer();
        if(dataSet instanceof WUIRadarDataSet){
            WUIRadarDataSet radarSet = (WUIRadarDataSet)dataSet;
            // The shadow is set only when it is enabled and its colour is not 1122867. It is
            // cleared first on every call, so each set draws with only its own shadow.
            if(radarSet.isDrawHighlightCircleShadowEnable() && 1122867 != radarSet.getHighlightCircleShadowColor())
                mHighlightCirclePaint2.setShadowLayer(radarSet.getHighlightCircleShadowRadius(), radarSet.getHighlightCircleShadowDx()
                        													, radarSet.getHighlightCircleShadowDy()
                        													, radarSet.getHighlightCircleShadowColor());
        }

        float phaseX = mAnimator.h();
        float phaseY = mAnimator.i();

        float sliceangle = mChart.getSliceAngle();

        // calculate the factor that is needed for transforming the value to
        // pixels
        float factor = mChart.getFactor();

        g_2 center = mChart.getCenterOffsets();
        g_2 pOut = g_2.c(0,0);
        Path surface = mDrawDataSetSurfacePathBuffer;
        surface.reset();

        boolean hasMovedToPoint = false;

        for (int j = 0; j < dataSet.getEntryCount(); j++) {

            mRenderPaint.setColor(dataSet.getColor(j));

            float yValue = dataSet.getEntryForIndex(j).c();

            // The radius grows with the value above the y minimum, and the angle steps once per
            // entry. For example, yValue 8, y minimum 0, factor 10 and phaseY 1 give radius 80. j
            // 2 with slice angle 72, rotation 270 and phaseX 1 gives angle 414. pOut.d and pOut.f
            // are then used as x and y.
            k_2.B(center, (yValue - mChart.getYChartMin()) * factor * phaseY,
                                mChart.getRotationAngle() + (j * sliceangle * phaseX), pOut);

            // An entry whose x comes back NaN gets no dot and adds no point to the outline.
            if (Float.isNaN(pOut.d))
                continue;

            //	Add 高亮点处理
            mHighlightCirclePaint.setColor(dataSet.getColor(j));
            mHighlightCirclePaint.setStyle(Paint.Style.FILL);
            // The dot radius is the set's highlight inner radius passed through k_2.e. A dot is
            // drawn for every valid entry, highlighted or not.
            float highlightCircleRadius = dataSet.getHighlightCircleInnerRadius();
            c.drawCircle(pOut.d, pOut.f, k_2.e(highlightCircleRadius), mHighlightCirclePaint);

            if (!hasMovedToPoint) {
                surface.moveTo(pOut.d, pOut.f);
                hasMovedToPoint = true;

            } else
                surface.lineTo(pOut.d, pOut.f);
        }

        // draw a line to the center before closing
        if (dataSet.getEntryCount() > highlightIndex)
            surface.lineTo(center.d, center.f);

        surface.close();

        // A fill drawable, when present, is used instead of the fill colour and alpha.
        if (dataSet.isDrawFilledEnabled()) {

            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {

                drawFilledPath(c, surface, drawable);
            } else {

                drawFilledPath(c, surface, dataSet.getFillColor(), dataSet.getFillAlpha());
            }
        }

        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setStyle(Paint.Style.STROKE);

        // draw the line (only if filled is disabled or alpha is below 255)
        if (!dataSet.isDrawFilledEnabled() || dataSet.getFillAlpha() < 255)
            c.drawPath(surface, mRenderPaint);

        g_2.h(center);
        g_2.h(pOut);
    }

    /**
     * 画高亮
     */
    @Override
    public void drawHighlightCircle(Canvas c, g_2 center, float innerRadius, float outterRadius, int innerFillColor, int outterFillColor, float outterRadiusWidth) {
        c.save();

        //	dp 转 px
        outterRadius = k_2.e(outterRadius);
        innerRadius = k_2.e(innerRadius);

        if (1122867 != innerFillColor) {

            // The outer circle is wound clockwise and the inner one counter-clockwise. With a
            // positive inner radius the fill forms a ring with a hole, and with 0 the whole disc
            // is filled.
            Path p = mDrawHighlightCirclePathBuffer;
            p.reset();
            p.addCircle(center.d, center.f, outterRadius, Path.Direction.CW);

            if (innerRadius > 0.0)
                p.addCircle(center.d, center.f, innerRadius, Path.Direction.CCW);

            mHighlightCirclePaint.setColor(innerFillColor);
            mHighlightCirclePaint.setStyle(Paint.Style.FILL);
            c.drawPath(p, mHighlightCirclePaint);
        }

        // The outer circle is also skipped for 1122867. Its stroke width goes through k_2.e, like
        // both radii.
        if (1122867 != outterFillColor) {
            mHighlightCirclePaint2.setColor(outterFillColor);
            mHighlightCirclePaint2.setStyle(Paint.Style.STROKE);
            mHighlightCirclePaint2.setStrokeWidth(k_2.e(outterRadiusWidth));
            c.drawCircle(center.d, center.f, outterRadius, mHighlightCirclePaint2);
        }

        c.restore();
    }



    @Override
    public void drawWeb(Canvas c) {
        float sliceangle = mChart.getSliceAngle();

        // calculate the factor that is needed for transforming the value to
        // pixels
        float factor = mChart.getFactor();

        float rotationangle = mChart.getRotationAngle();

        g_2 center = mChart.getCenterOffsets();

        // draw the inner web polygons
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        // FILL_AND_STROKE fills each level polygon with the inner web colour and alpha. No spoke
        // lines are drawn here.
        mWebPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        int labelCount = mChart.getYAxis().n;

        g_2 p1out = g_2.c(0,0);
        g_2 p2out = g_2.c(0,0);

        //	处理填充
        for (int j = 0; j < labelCount; j++) {
            Path polygonPath = new Path();
            polygonPath.reset();

            for (int i = 0; i < mChart.getData().r(); i++) {
                final float sliceAngle = sliceangle * i + rotationangle;
                // Every vertex of level j uses the same radius: entry j of the y-axis array l,
                // less the y minimum, times factor.
                final float radius = (mChart.getYAxis().l[j] - mChart.getYChartMin()) * factor;

                k_2.B(center, radius, sliceAngle, p1out);
                // Each step adds the edge from angle i to angle i+1. With slice angle 72 and
                // rotation 270, the first edge runs from 270 to 342. If the loop runs five times,
                // the last edge ends at 630, which matches 270 and closes the shape.
                k_2.B(center, radius, sliceangle * (i + 1) + rotationangle, p2out);

                if(i == 0)
                    polygonPath.moveTo(p1out.d, p1out.f);

                polygonPath.lineTo(p2out.d, p2out.f);
            }

            polygonPath.close();

            c.drawPath(polygonPath, mWebPaint);
        }

        g_2.h(p1out);
        g_2.h(p2out);
    }

    /** 高亮的时候 */
    public Paint 	mHighlightCirclePaint2;
    public WUIRadarChart mWUIRadarChart;
}
