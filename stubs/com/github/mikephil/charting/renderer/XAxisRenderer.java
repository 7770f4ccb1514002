/*
 * Stand-in for MPAndroidChart (not served by any registry here): draws the x axis' labels below (or
 * above) the content, one per label value inside the shown range.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.mDrawLabels) {
            return;
        }
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.mTextSize));
        mAxisLabelPaint.setColor(mXAxis.mTextColor);
        RectF r = mViewPortHandler.getContentRect();
        float offset = Utils.convertDpToPixel(mXAxis.mYOffset);
        // Every position other than BOTTOM puts labels above the content; the library also places
        // them inside it or on both sides.
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? r.bottom + offset : r.top - offset - mAxisLabelPaint.getTextSize();
        MPPointF anchor = new MPPointF(0.5f, 0f);
        float[] p = new float[2];
        for (float v : mXAxis.mEntries) {
            p[0] = v;
            mTrans.pointValuesToPixel(p);
            if (p[0] < r.left - 1f || p[0] > r.right + 1f) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
            if (label != null) {
                // Rotation is always 0 here; the library passes the axis' label rotation angle.
                drawLabel(c, label, p[0], y, anchor, 0f);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor,
                             float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
