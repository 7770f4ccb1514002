/*
 * Stand-in for MPAndroidChart (not served by any registry here): charts on x and y axes. Draws
 * the grid, the data (bars and lines, from the entries), the axis labels and, for a tapped value,
 * the marker. When the visible x range is limited the chart shows a window that dragging moves.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected boolean mDragEnabled;
    protected boolean mScaleXEnabled;
    /**
     * The scale, pinch-zoom, double-tap and highlight-per-drag flags are stored but never read:
     * this stub has no zoom gestures and no highlighting while dragging, both of which
     * MPAndroidChart provides.
     */
    protected boolean mScaleYEnabled;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled;
    protected boolean mHighlightPerDragEnabled;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected int mGridBackgroundColor;
    protected int mMaxVisibleCount;
    private float mVisibleXRangeMaximum;
    private float mViewLowX;
    private float mShownLowX;
    private float mShownRange;
    private float mTouchDownX;
    private float mTouchDownLowX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mDragEnabled = true;
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mDoubleTapToZoomEnabled = true;
        mHighlightPerDragEnabled = true;
        mGridBackgroundColor = Color.rgb(240, 240, 240);
        mMaxVisibleCount = 100;
        mVisibleXRangeMaximum = Float.MAX_VALUE;
        mViewLowX = Float.NaN;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Values are drawn only while fewer entries than this are shown. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Shows at most this much of the x range at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Moves the visible window so that it starts at xValue (kept within the data). */
    public void moveViewToX(float xValue) {
        mViewLowX = xValue;
        invalidate();
    }

    protected Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** The bar data this chart shows, if any: its bars widen the x range by half a bar. */
    protected BarData getBarData() {
        return null;
    }

    @Override
    protected float[] calculateOffsets() {
        float[] o = super.calculateOffsets();
        // Every y-axis label column gets a fixed 36dp here, whatever its text; MPAndroidChart
        // measures the widest label instead.
        float yLabels = Utils.convertDpToPixel(36f);
        float xLabels = Utils.convertDpToPixel(mXAxis.mTextSize + 6f) + Utils.convertDpToPixel(mXAxis.mYOffset);
        if (mAxisLeft.isEnabled() && mAxisLeft.mDrawLabels) {
            o[0] += yLabels;
        }
        if (mAxisRight.isEnabled() && mAxisRight.mDrawLabels) {
            o[2] += yLabels;
        }
        if (mXAxis.isEnabled() && mXAxis.mDrawLabels) {
            o[mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 3 : 1] += xLabels;
        }
        return o;
    }

    @Override
    protected void drawChart(Canvas c) {
        boolean empty = mData.getEntryCount() == 0;
        float xMin = empty ? 0f : mData.getXMin();
        float xMax = empty ? 1f : mData.getXMax();
        BarData bars = getBarData();
        if (bars != null && !empty) {
            xMin -= bars.getBarWidth() / 2f;
            xMax += bars.getBarWidth() / 2f;
        }
        mXAxis.calculate(xMin, xMax);
        calculateY(mAxisLeft, empty, bars != null);
        calculateY(mAxisRight, empty, bars != null);

        float low = mXAxis.mAxisMinimum;
        float range = mXAxis.mAxisRange;
        if (mVisibleXRangeMaximum < range) {
            if (!Float.isNaN(mViewLowX)) {
                low = Math.max(low, Math.min(mViewLowX, mXAxis.mAxisMaximum - mVisibleXRangeMaximum));
            }
            range = mVisibleXRangeMaximum;
        }
        mShownLowX = low;
        mShownRange = range;
        mLeftAxisTransformer.prepareMatrixValuePx(low, range, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(low, range, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);

        RectF r = mViewPortHandler.getContentRect();
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(mGridBackgroundColor);
            c.drawRect(r, mPaint);
        }
        drawGrid(c, r);
        int save = c.save();
        c.clipRect(r);
        drawData(c);
        c.restoreToCount(save);
        mXAxisRenderer.renderAxisLabels(c);
        drawYLabels(c, mAxisLeft, r);
        drawYLabels(c, mAxisRight, r);
        drawMarker(c);
    }

    private void calculateY(YAxis axis, boolean empty, boolean fromZero) {
        float min = empty ? 0f : mData.getYMin(axis.getAxisDependency());
        float max = empty ? 1f : mData.getYMax(axis.getAxisDependency());
        if (fromZero) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        float space = (max - min) * 0.1f;
        axis.calculate(min == 0f && fromZero ? 0f : min - space, max + space);
    }

    private void drawGrid(Canvas c, RectF r) {
        mPaint.setStyle(Paint.Style.STROKE);
        float[] p = new float[2];
        if (mXAxis.isEnabled() && mXAxis.mDrawGridLines) {
            mPaint.setColor(mXAxis.mGridColor);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(mXAxis.mGridLineWidth));
            for (float v : mXAxis.mEntries) {
                p[0] = v;
                mLeftAxisTransformer.pointValuesToPixel(p);
                if (p[0] >= r.left && p[0] <= r.right) {
                    c.drawLine(p[0], r.top, p[0], r.bottom, mPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            Transformer t = getTransformer(axis.getAxisDependency());
            if (axis.mDrawGridLines) {
                mPaint.setColor(axis.mGridColor);
                mPaint.setStrokeWidth(Utils.convertDpToPixel(axis.mGridLineWidth));
                for (float v : axis.mEntries) {
                    p[1] = v;
                    t.pointValuesToPixel(p);
                    c.drawLine(r.left, p[1], r.right, p[1], mPaint);
                }
            }
            if (axis.mDrawZeroLine && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
                p[1] = 0f;
                t.pointValuesToPixel(p);
                mPaint.setColor(axis.mZeroLineColor);
                mPaint.setStrokeWidth(Utils.convertDpToPixel(axis.mZeroLineWidth));
                c.drawLine(r.left, p[1], r.right, p[1], mPaint);
            }
            if (axis.mDrawAxisLine) {
                float x = axis == mAxisLeft ? r.left : r.right;
                drawAxisLine(c, axis, x, r.top, x, r.bottom);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.mDrawAxisLine) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? r.bottom : r.top;
            drawAxisLine(c, mXAxis, r.left, y, r.right, y);
        }
        if (mDrawBorders) {
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(1f);
            c.drawRect(r, mPaint);
        }
    }

    private void drawAxisLine(Canvas c, AxisBase axis, float x0, float y0, float x1, float y1) {
        mPaint.setColor(axis.mAxisLineColor);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(axis.mAxisLineWidth));
        c.drawLine(x0, y0, x1, y1, mPaint);
    }

    private void drawYLabels(Canvas c, YAxis axis, RectF r) {
        if (!axis.isEnabled() || !axis.mDrawLabels) {
            return;
        }
        boolean left = axis == mAxisLeft;
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.mTextColor);
        mPaint.setTextSize(Utils.convertDpToPixel(axis.mTextSize));
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? r.left - Utils.convertDpToPixel(4f) : r.right + Utils.convertDpToPixel(4f);
        float[] p = new float[2];
        for (int i = 0; i < axis.mEntries.length; i++) {
            if (i == axis.mEntries.length - 1 && !axis.mDrawTopYLabelEntry) {
                break;
            }
            p[1] = axis.mEntries[i];
            getTransformer(axis.getAxisDependency()).pointValuesToPixel(p);
            String label = axis.getValueFormatter().getAxisLabel(axis.mEntries[i], axis);
            if (label != null) {
                c.drawText(label, x, p[1] + mPaint.getTextSize() / 3f, mPaint);
            }
        }
    }

    protected abstract void drawData(Canvas c);

    protected void drawBars(Canvas c, BarData data) {
        float half = data.getBarWidth() / 2f;
        boolean values = data.getEntryCount() < mMaxVisibleCount;
        for (IBarDataSet set : data.getDataSets()) {
            Transformer t = getTransformer(set.getAxisDependency());
            int[] gradient = set instanceof BarDataSet ? ((BarDataSet) set).getGradientColor() : null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] p = {e.getX() - half, Math.max(e.getY(), 0f), e.getX() + half, Math.min(e.getY(), 0f)};
                t.pointValuesToPixel(p);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                mPaint.setShader(gradient == null ? null
                        : new LinearGradient(0f, p[1], 0f, p[3], gradient[0], gradient[1], Shader.TileMode.CLAMP));
                c.drawRect(p[0], p[1], p[2], p[3], mPaint);
                if (values && set.isDrawValuesEnabled()) {
                    // Values always sit 3dp above the bar's upper pixel edge, even for negative
                    // bars, which MPAndroidChart labels below the bar.
                    drawValue(c, set, i, set.getValueFormatter().getFormattedValue(e.getY()),
                            (p[0] + p[2]) / 2f, p[1] - Utils.convertDpToPixel(3f));
                }
            }
        }
        mPaint.setShader(null);
    }

    protected void drawLines(Canvas c, LineData data) {
        RectF r = mViewPortHandler.getContentRect();
        boolean values = data.getEntryCount() < mMaxVisibleCount;
        for (ILineDataSet s : data.getDataSets()) {
            if (s.getEntryCount() == 0 || !(s instanceof LineDataSet)) {
                continue;
            }
            LineDataSet set = (LineDataSet) s;
            int n = set.getEntryCount();
            float[] p = new float[n * 2];
            for (int i = 0; i < n; i++) {
                p[i * 2] = set.getEntryForIndex(i).getX();
                p[i * 2 + 1] = set.getEntryForIndex(i).getY();
            }
            getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            // Points are always joined by straight segments here; MPAndroidChart can also draw
            // cubic or stepped lines, depending on the set's mode.
            Path line = new Path();
            line.moveTo(p[0], p[1]);
            for (int i = 1; i < n; i++) {
                line.lineTo(p[i * 2], p[i * 2 + 1]);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(p[n * 2 - 2], r.bottom);
                fill.lineTo(p[0], r.bottom);
                fill.close();
                drawFill(c, fill, set.getFillDrawable(), set.getFillColor());
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // The whole line takes the set's first colour; MPAndroidChart colours each segment
            // separately when the set has several colours.
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    c.drawCircle(p[i * 2], p[i * 2 + 1], Utils.convertDpToPixel(set.getCircleRadius()), mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The circle hole is always white here, while MPAndroidChart uses the
                        // set's circle hole colour, which is white by default.
                        mPaint.setColor(Color.WHITE);
                        c.drawCircle(p[i * 2], p[i * 2 + 1], Utils.convertDpToPixel(set.getCircleHoleRadius()), mPaint);
                    }
                }
                if (values && set.isDrawValuesEnabled()) {
                    drawValue(c, set, i, set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                            p[i * 2], p[i * 2 + 1] - Utils.convertDpToPixel(5f));
                }
            }
        }
    }

    /** Fills the path with the drawable, or else with the colour at a third of its strength. */
    protected void drawFill(Canvas c, Path fill, Drawable drawable, int color) {
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            Rect b = new Rect();
            mViewPortHandler.getContentRect().roundOut(b);
            drawable.setBounds(b);
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            // The alpha is fixed at 85 here; MPAndroidChart takes the data set's fill alpha, which
            // defaults to 85.
            mPaint.setColor((color & 0x00ffffff) | (85 << 24));
            c.drawPath(fill, mPaint);
        }
    }

    private void drawMarker(Canvas c) {
        if (mMarker == null || !mDrawMarkers || mIndicesToHighlight == null || mIndicesToHighlight.length == 0) {
            return;
        }
        // Only the first highlight gets a marker here; MPAndroidChart draws a marker for each
        // highlighted value.
        Highlight h = mIndicesToHighlight[0];
        if (h.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) {
                float[] p = {e.getX(), e.getY()};
                getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
                mMarker.refreshContent(e, h);
                mMarker.draw(c, p[0], p[1]);
                return;
            }
        }
    }

    /** A tap highlights the value nearest to it in x (a second tap on it clears); a drag moves the window. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        RectF r = mViewPortHandler.getContentRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownLowX = mShownLowX;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && mShownRange < mXAxis.mAxisRange && r.width() > 0) {
                    mViewLowX = mTouchDownLowX - (event.getX() - mTouchDownX) / r.width() * mShownRange;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mHighLightPerTapEnabled && Math.abs(event.getX() - mTouchDownX) < Utils.convertDpToPixel(8f)
                        && r.width() > 0) {
                    highlightNearest(mShownLowX + (event.getX() - r.left) / r.width() * mShownRange);
                }
                return true;
            default:
                return false;
        }
    }

    private void highlightNearest(float x) {
        Highlight best = null;
        float distance = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(d);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Only the distance in x counts, and the first data set reached wins a tie;
                // MPAndroidChart's highlighter also uses the pixel distance in y to choose between
                // data sets.
                if (Math.abs(e.getX() - x) < distance) {
                    distance = Math.abs(e.getX() - x);
                    best = new Highlight(e.getX(), d);
                }
            }
        }
        Highlight current = mIndicesToHighlight == null || mIndicesToHighlight.length == 0 ? null : mIndicesToHighlight[0];
        if (best != null && current != null && current.getX() == best.getX()
                && current.getDataSetIndex() == best.getDataSetIndex()) {
            best = null;
        }
        highlightValues(best == null ? null : new Highlight[]{best});
    }
}
