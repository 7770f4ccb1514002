/*
 * Places radar x-axis labels around the web. Each label sits on its spoke's angle at a radius just
 * outside the outermost level, pushed further out by the chart's web label offset.
 */
package com.dortatra.android.wui.widget.chart.radar;

import android.graphics.Canvas;

import c.h.b.a.e.i_2;
import c.h.b.a.o.s;
import c.h.b.a.p.g_2;
import c.h.b.a.p.k_2;
import c.h.b.a.p.l;

public class WUIRadarChartXAxisRenderer extends s {

    public WUIRadarChart mChart;

    public WUIRadarChartXAxisRenderer(l viewPortHandler, i_2 xAxis, WUIRadarChart chart) {
        // null is passed as the third super argument, and mChart keeps the radar chart for the
        // slice angle, factor, y range and label offset.
        super(viewPortHandler, xAxis, null);

        mChart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.f() || !mXAxis.P())
            return;

        float labelRotationAngleDegrees = mXAxis.v0();
        g_2 drawLabelAnchor = g_2.c(0.5f, 0.25f);

        mAxisLabelPaint.setTypeface(mXAxis.c());
        mAxisLabelPaint.setTextSize(mXAxis.b());
        mAxisLabelPaint.setColor(mXAxis.a());

        float sliceangle = mChart.getSliceAngle();

        // calculate the factor that is needed for transforming the value to
        // pixels
        float factor = mChart.getFactor();

        g_2 center = mChart.getCenterOffsets();
        g_2 pOut = g_2.c(0,0);
        for (int i = 0; i < mChart.getData().w().getEntryCount(); i++) {

            String label = mXAxis.H().getFormattedValue(i, mXAxis);

            // The angle is wrapped below 360. For example, slice angle 72, index 3 and rotation
            // 270 give 486, which is stored as 126.
            float angle = (sliceangle * i + mChart.getRotationAngle()) % 360f;

            //	调整绘制的位置，直接从center查找外部的位置进行绘制
            k_2.B(center, (mChart.getYRange() * factor + mChart.getWebLabelOffsetRadius() + mXAxis.L / 2.0f), angle, pOut);

            // The radius adds half of mXAxis.L to the web radius plus offset, and y is then raised
            // by half of mXAxis.M. The label is drawn with anchor 0.5, 0.25.
            drawLabel(c, label, pOut.d, pOut.f - mXAxis.M / 2.0f, drawLabelAnchor, labelRotationAngleDegrees);
        }

        g_2.h(center);
        g_2.h(pOut);
        g_2.h(drawLabelAnchor);
    }
}
