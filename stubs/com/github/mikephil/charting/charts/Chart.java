/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
 * the base of every chart view. It holds the data and the components and draws plainly with Canvas
 * in onDraw; there is no animation engine, so animate calls draw the final state at once.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected Highlight[] mIndicesToHighlight;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Creates the components. Subclasses set their own fields here, not in field initialisers. */
    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mDescription = new Description();
        mLegend = new Legend();
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /** Highlights the given values; null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /**
     * The duration and easing are ignored, and the final values show at once; MPAndroidChart
     * animates the y values over the given time.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /**
     * Child views get no layout here; MPAndroidChart lays each child out over the chart's whole
     * bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(Utils.convertDpToPixel(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float legend = mLegend.isEnabled() && !mLegend.mDrawInside
                ? Utils.convertDpToPixel(mLegend.mTextSize + 8f) : 0f;
        boolean legendTop = mLegend.mVerticalAlignment == Legend.LegendVerticalAlignment.TOP;
        float[] o = calculateOffsets();
        mViewPortHandler.restrainViewPort(
                o[0] + Utils.convertDpToPixel(mExtraLeftOffset),
                o[1] + Utils.convertDpToPixel(mExtraTopOffset) + (legendTop ? legend : 0f),
                getWidth(), getHeight(),
                o[2] + Utils.convertDpToPixel(mExtraRightOffset),
                o[3] + Utils.convertDpToPixel(mExtraBottomOffset) + (legendTop ? 0f : legend));
        // The description component is never drawn in this stub; MPAndroidChart draws its text,
        // which is enabled by default, in a corner of the chart.
        drawChart(canvas);
        drawLegend(canvas, legendTop);
    }

    /** Room (left, top, right, bottom) in pixels that the chart keeps around its data. */
    protected float[] calculateOffsets() {
        float d = Utils.convertDpToPixel(5f);
        return new float[]{d, d, d, d};
    }

    protected abstract void drawChart(Canvas canvas);

    /** One colour square and label per labelled data set, in a row above or below the chart. */
    private void drawLegend(Canvas c, boolean top) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(Utils.convertDpToPixel(mLegend.mTextSize));
        float form = Utils.convertDpToPixel(mLegend.mFormSize);
        float gap = Utils.convertDpToPixel(4f);
        float space = Utils.convertDpToPixel(mLegend.mXEntrySpace);
        float width = 0f;
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                width += form + gap + mPaint.measureText(set.getLabel()) + space;
            }
        }
        if (width == 0f) {
            return;
        }
        float x;
        switch (mLegend.mHorizontalAlignment) {
            case CENTER:
                x = (getWidth() - width) / 2f;
                break;
            case RIGHT:
                x = getWidth() - width - gap;
                break;
            default:
                x = gap;
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = top ? gap - fm.ascent : getHeight() - gap - fm.descent;
        float mid = baseline + (fm.ascent + fm.descent) / 2f;
        for (IDataSet<?> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            mPaint.setColor(set.getColor(0));
            // Every form except CIRCLE is drawn as a filled square in this stub; MPAndroidChart
            // draws each legend form in its own shape.
            if (mLegend.mForm == Legend.LegendForm.CIRCLE) {
                c.drawCircle(x + form / 2f, mid, form / 2f, mPaint);
            } else {
                c.drawRect(x, mid - form / 2f, x + form, mid + form / 2f, mPaint);
            }
            mPaint.setColor(mLegend.mTextColor);
            c.drawText(label, x + form + gap, baseline, mPaint);
            x += form + gap + mPaint.measureText(label) + space;
        }
    }

    /** Draws one value text centred on x with its baseline at y. */
    protected void drawValue(Canvas c, IDataSet<?> set, int index, String text, float x, float y) {
        if (text == null || text.isEmpty()) {
            return;
        }
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        mPaint.setColor(set.getValueTextColor(index));
        c.drawText(text, x, y, mPaint);
    }
}
