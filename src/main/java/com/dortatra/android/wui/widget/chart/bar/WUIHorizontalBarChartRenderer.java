/*
 * Draws horizontal bars with the selection highlight painted first, so the bars cover it. drawData
 * runs drawHighlightedNew when the chart has highlighted values and then the base drawData, whose
 * bars come from drawDataSet. The empty drawHighlighted keeps the chart's normal highlight step
 * from painting over the bars. The band keeps the bar's left edge, stretches right to the
 * view-port handler's i(), and grows above and below by getHighlightDiffWidth.
 */
package com.dortatra.android.wui.widget.chart.bar;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import c.h.b.a.c.ChartAnimator;
import c.h.b.a.d.BarBuffer;
import c.h.b.a.f.BarData;
import c.h.b.a.i.Highlight;
import c.h.b.a.i.Range;
import c.h.b.a.j.b.IBarDataSet;
import c.h.b.a.o.HorizontalBarChartRenderer;
import c.h.b.a.p.Transformer;
import c.h.b.a.p.Utils;
import c.h.b.a.p.ViewPortHandler;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A HorizontalBarChartRenderer that draws the highlight before the bars, spanning from the bar
 * to the right edge of the content area and widened on both sides.
 */
public class WUIHorizontalBarChartRenderer extends HorizontalBarChartRenderer {

    public WUIHorizontalBarChart mChart;
    public final Path mBarPath = new Path();
    public final RectF mBarPathRectF = new RectF();
    public final RectF mBarHighlightRectF = new RectF();
    public RectF mBarShadowRectBuffer = new RectF();

    public WUIHorizontalBarChartRenderer(WUIHorizontalBarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        if (mChart.valuesToHighlight()) {
            drawHighlightedNew(c, mChart.getHighlighted());
        }
        super.drawData(c);
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.b());
        mBarBorderPaint.setStrokeWidth(Utils.e(dataSet.q()));

        final boolean drawBorder = dataSet.q() > 0.f;

        float phaseX = mAnimator.h();
        float phaseY = mAnimator.i();

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.x());

            final float barRadius = mChart.getBarData().Q() / 2f;

            final int dataSetCount = Math.min((int) Math.ceil((float) (dataSet.getEntryCount()) * phaseX), dataSet.getEntryCount());

            for (int i = 0; i < dataSetCount; i++) {

                BarEntry e = dataSet.getEntryForIndex(i);

                // An entry's x value sets the shadow's top and bottom, since bars in a horizontal
                // chart lie along the vertical axis; the half width Q() / 2 matches the one the
                // bars and the highlight use.
                mBarShadowRectBuffer.top = e.i() - barRadius;
                mBarShadowRectBuffer.bottom = e.i() + barRadius;

                trans.t(mBarShadowRectBuffer);

                // A shadow whose bottom fails the K() check is skipped, and the loop stops at the
                // first shadow whose top fails H(), so later entries get none.
                if (!mViewPortHandler.K(mBarShadowRectBuffer.bottom))
                    continue;

                if (!mViewPortHandler.H(mBarShadowRectBuffer.top))
                    break;

                // Left and right come from the view-port handler rather than the entry, so the
                // shadow spans the full width those values give.
                mBarShadowRectBuffer.left = mViewPortHandler.h();
                mBarShadowRectBuffer.right = mViewPortHandler.i();

                c.drawRect(mBarShadowRectBuffer, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        buffer.e(phaseX, phaseY);
        buffer.j(index);
        buffer.k(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.i(mChart.getBarData().Q());
        buffer.a(dataSet);

        trans.o(buffer.b);

        final boolean isSingleColor = dataSet.getColors().size() == 1;
        final boolean isInverted = mChart.isInverted(dataSet.getAxisDependency());

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        // There are four values per bar again, but the checks run in the opposite order from the
        // vertical renderer: a bottom value b[j + 3] failing K() ends the loop, while a top value
        // b[j + 1] failing H() only skips that bar.
        for (int j = 0; j < buffer.f(); j += 4) {

            if (!mViewPortHandler.K(buffer.b[j + 3]))
                break;

            if (!mViewPortHandler.H(buffer.b[j + 1]))
                continue;

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            c.drawRect(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2],
                    buffer.b[j + 3], mRenderPaint);

            if (drawBorder) {
                c.drawRect(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2],
                        buffer.b[j + 3], mBarBorderPaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // highlights are drawn in drawHighlightedNew before the bars
    }

    /**
     * 在柱子之前绘制高亮区域：从柱子左侧到内容区右边缘，上下各拓展 highlightDiffWidth。
     */
    public void drawHighlightedNew(Canvas c, Highlight[] indices) {

        BarData barData = mChart.getBarData();

        for (Highlight high : indices) {

            IBarDataSet set = barData.k(high.d());

            // A highlight whose data set is missing or has highlighting turned off is passed over.
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            BarEntry e = set.getEntryForXValue(high.h(), high.j());

            if (!isInBoundsX(e, set)) {
                continue;
            }

            Transformer trans = mChart.getTransformer(set.getAxisDependency());

            mHighlightPaint.setColor(set.getHighLightColor());
            // The alpha from B() must follow setColor, which also writes alpha.
            mHighlightPaint.setAlpha(set.B());

            final boolean isStack = (high.g() >= 0) && e.u();

            final float y1;
            final float y2;

            // A stack index from g() of zero or more, on an entry where u() holds, selects one of
            // two spans. With full-bar highlighting on, it is the whole extent e.q() to -e.p();
            // otherwise it is one Range from e.r(). Other bars span e.c() to 0.
            if (isStack) {

                if (mChart.isHighlightFullBarEnabled()) {

                    y1 = e.q();
                    y2 = -e.p();
                } else {

                    Range range = e.r()[high.g()];

                    y1 = range.a;
                    y2 = range.b;
                }
            } else {
                y1 = e.c();
                y2 = 0.f;
            }

            prepareBarHighlight(e.i(), y1, y2, barData.Q() / 2f, trans);

            setHighlightDrawPos(high, mBarRect);

            // The left edge is the bar's own left, the right edge is the view-port handler's i(),
            // and top and bottom move out by the diff width: a bar from 200 to 230 vertically with
            // a diff of 6 gives a band from 194 to 236.
            mBarHighlightRectF.set(mBarRect.left, mBarRect.top - mChart.getHighlightDiffWidth(),
                    mChart.getViewPortHandler().i(), mBarRect.bottom + mChart.getHighlightDiffWidth());
            c.drawRect(mBarHighlightRectF, mHighlightPaint);
        }
    }
}
