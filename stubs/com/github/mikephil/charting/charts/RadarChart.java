/*
 * Stand-in for MPAndroidChart (not served by any registry here): a radar (spider web) chart: one
 * spoke per entry index, the web at the y axis' label values, one polygon per data set.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

public class RadarChart extends PieRadarChartBase<RadarData> {

    private YAxis mYAxis;
    private float mWebLineWidth;
    private float mInnerWebLineWidth;
    private int mWebColor;
    private int mWebColorInner;
    private int mWebAlpha;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
        mWebLineWidth = 2.5f;
        mInnerWebLineWidth = 1.5f;
        mWebColor = Color.rgb(122, 122, 122);
        mWebColorInner = Color.rgb(122, 122, 122);
        mWebAlpha = 150;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    /**
     * This stub draws only the web, each data set's polygon, its values and the axis labels.
     * MPAndroidChart's RadarChart draws through its renderers and also draws highlights, markers,
     * the legend and the description.
     */
    @Override
    protected void drawChart(Canvas c) {
        int count = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        if (count == 0) {
            return;
        }
        boolean empty = mData.getEntryCount() == 0;
        mYAxis.calculate(Math.min(0f, empty ? 0f : mData.getYMin(YAxis.AxisDependency.LEFT)),
                empty ? 1f : mData.getYMax(YAxis.AxisDependency.LEFT));
        RectF r = mViewPortHandler.getContentRect();
        float cx = r.centerX();
        float cy = r.centerY();
        float radius = Math.min(r.width(), r.height()) / 2f - Utils.convertDpToPixel(mXAxis.mTextSize + 6f);
        float factor = radius / mYAxis.mAxisRange;
        float slice = 360f / count;

        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor((mWebColor & 0x00ffffff) | (mWebAlpha << 24));
        mPaint.setStrokeWidth(Utils.convertDpToPixel(mWebLineWidth));
        for (int i = 0; i < count; i++) {
            float[] p = spoke(cx, cy, radius, i * slice);
            c.drawLine(cx, cy, p[0], p[1], mPaint);
        }
        mPaint.setColor((mWebColorInner & 0x00ffffff) | (mWebAlpha << 24));
        mPaint.setStrokeWidth(Utils.convertDpToPixel(mInnerWebLineWidth));
        for (float v : mYAxis.mEntries) {
            Path web = new Path();
            for (int i = 0; i <= count; i++) {
                float[] p = spoke(cx, cy, (v - mYAxis.mAxisMinimum) * factor, (i % count) * slice);
                if (i == 0) {
                    web.moveTo(p[0], p[1]);
                } else {
                    web.lineTo(p[0], p[1]);
                }
            }
            c.drawPath(web, mPaint);
        }

        for (IRadarDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path shape = new Path();
            float[][] points = new float[set.getEntryCount()][];
            for (int i = 0; i < set.getEntryCount(); i++) {
                points[i] = spoke(cx, cy, (set.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) * factor, i * slice);
                if (i == 0) {
                    shape.moveTo(points[i][0], points[i][1]);
                } else {
                    shape.lineTo(points[i][0], points[i][1]);
                }
            }
            shape.close();
            float lineWidth = 1f;
            if (set instanceof RadarDataSet) {
                RadarDataSet radar = (RadarDataSet) set;
                lineWidth = radar.getLineWidth();
                if (radar.isDrawFilledEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    // The fill alpha is fixed at 85 here, which is the library's default.
                    // MPAndroidChart's renderer uses each data set's own fill alpha instead.
                    mPaint.setColor((radar.getFillColor() & 0x00ffffff) | (85 << 24));
                    c.drawPath(shape, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(Utils.convertDpToPixel(lineWidth));
            c.drawPath(shape, mPaint);
            if (set.isDrawValuesEnabled()) {
                for (int i = 0; i < points.length; i++) {
                    drawValue(c, set, i, set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                            points[i][0], points[i][1] - Utils.convertDpToPixel(4f));
                }
            }
        }

        if (mXAxis.isEnabled() && mXAxis.mDrawLabels) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.mTextColor);
            mPaint.setTextSize(Utils.convertDpToPixel(mXAxis.mTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float[] p = spoke(cx, cy, radius + mPaint.getTextSize(), i * slice);
                String label = mXAxis.getValueFormatter().getAxisLabel(i, mXAxis);
                if (label != null) {
                    c.drawText(label, p[0], p[1] + mPaint.getTextSize() / 3f, mPaint);
                }
            }
        }
        if (mYAxis.isEnabled() && mYAxis.mDrawLabels) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mYAxis.mTextColor);
            mPaint.setTextSize(Utils.convertDpToPixel(mYAxis.mTextSize));
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (float v : mYAxis.mEntries) {
                float[] p = spoke(cx, cy, (v - mYAxis.mAxisMinimum) * factor, 0f);
                c.drawText(mYAxis.getValueFormatter().getAxisLabel(v, mYAxis), p[0] + 4f, p[1], mPaint);
            }
        }
    }

    /** The point at the given distance from the centre along the spoke at angle (plus rotation). */
    private float[] spoke(float cx, float cy, float distance, float angle) {
        double a = Math.toRadians(angle + getRotationAngle());
        return new float[]{(float) (cx + distance * Math.cos(a)), (float) (cy + distance * Math.sin(a))};
    }
}
