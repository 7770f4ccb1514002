/*
 * Stand-in for MPAndroidChart (not served by any registry here): draws a pie's slices from its
 * entries (as a ring when the hole is on), the values (as percent shares when the chart uses
 * percent values; outside on a line or inside the slice) and the centre text.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {

    protected final PieChart mChart;
    /**
     * Never read, so chart animations do not change what this stub draws; the library scales
     * angles by the animator's phases.
     */
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        PieDataSet pie = set instanceof PieDataSet ? (PieDataSet) set : null;
        boolean outside = pie != null && pie.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        RectF r = mViewPortHandler.getContentRect();
        float radius = Math.min(r.width(), r.height()) / 2f * (outside ? 0.7f : 1f);
        float hole = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        float mid = (radius + hole) / 2f;
        RectF ring = new RectF(r.centerX() - mid, r.centerY() - mid, r.centerX() + mid, r.centerY() + mid);
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            float y = set.getEntryForIndex(i).getY();
            float sweep = Math.abs(y) / total * 360f;
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(radius - hole);
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(ring, angle, sweep, false, mRenderPaint);
            // Values are drawn slice by slice before the hole and centre text; the library draws
            // all values after those.
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter().getFormattedValue(
                        mChart.isUsePercentValuesEnabled() ? y / total * 100f : y);
                drawValue(c, set, pie, i, text, r.centerX(), r.centerY(), radius, hole,
                        (float) Math.toRadians(angle + sweep / 2f), outside);
            }
            angle += sweep;
        }
        // Only the hole is drawn; the library also draws a transparent circle around it.
        if (hole > 0f) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mChart.getHoleColor());
            c.drawCircle(r.centerX(), r.centerY(), hole, mRenderPaint);
        }
        CharSequence center = mChart.getCenterText();
        if (center.length() > 0) {
            // Always black at 12dp, ignoring the chart's centre text colour and size, which the
            // library applies.
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(0xff000000);
            mRenderPaint.setTextAlign(Paint.Align.CENTER);
            mRenderPaint.setTextSize(Utils.convertDpToPixel(12f));
            c.drawText(center.toString(), r.centerX(), r.centerY(), mRenderPaint);
        }
    }

    private void drawValue(Canvas c, IPieDataSet set, PieDataSet pie, int i, String text, float cx, float cy,
                           float radius, float hole, float rad, boolean outside) {
        if (text == null || text.isEmpty()) {
            return;
        }
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float x;
        float y;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        if (outside) {
            float start = radius * pie.getValueLinePart1OffsetPercentage() / 100f;
            float bend = radius * (1f + pie.getValueLinePart1Length());
            float end = radius * pie.getValueLinePart2Length() * (cos < 0 ? -1f : 1f);
            x = cx + bend * cos + end;
            y = cy + bend * sin;
            mRenderPaint.setColor(pie.getValueLineColor(i));
            mRenderPaint.setStrokeWidth(1f);
            c.drawLine(cx + start * cos, cy + start * sin, cx + bend * cos, y, mRenderPaint);
            c.drawLine(cx + bend * cos, y, x, y, mRenderPaint);
            mRenderPaint.setTextAlign(cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        } else {
            float at = (radius + hole) / 2f;
            x = cx + at * cos;
            y = cy + at * sin;
            mRenderPaint.setTextAlign(Paint.Align.CENTER);
        }
        mRenderPaint.setColor(set.getValueTextColor(i));
        c.drawText(text, x, y + mRenderPaint.getTextSize() / 3f, mRenderPaint);
    }
}
