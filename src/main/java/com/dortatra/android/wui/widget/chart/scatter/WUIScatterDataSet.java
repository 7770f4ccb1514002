/*
 * A scatter data set holding the settings for the highlight circle drawn by
 * WUIScatterChartRenderer: an enable flag, fill and stroke colors, a radius, a stroke width and an
 * optional shadow. The fields are public and also exposed through getters and setters. The float
 * setters pass their argument through k_2.e before storing it, while the color and flag setters
 * and direct field writes store values as given. The fill and stroke colors start at 1122867,
 * which the renderer skips, and no circle is drawn until setDrawHighlightCircleEnable(true) is
 * called.
 */
package com.dortatra.android.wui.widget.chart.scatter;

import c.h.b.a.f.w;
import c.h.b.a.p.k_2;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * @package com.dortatra.android.wui.widget.chart.scatter
 *
 * Description:	对 ScatterDataSet 进行封装。
 *
 */
public class WUIScatterDataSet extends w
{

    public int   mHighlightCircleShadowColor     = 1122867;
    public float mHighlightCircleShadowDx        = 0.0F;
    /**
     * This default of 4 is stored as is, unlike values given to setHighlightCircleShadowDy, which
     * go through k_2.e first.
     */
    public float mHighlightCircleShadowDy        = 4.0F;
    public float mHighlightCircleShadowRadius    = 0.0F;
    public boolean   mDrawHighlightCircleShadowEnable    = false;
    /**
     * Checked before any circle work; even when true, the stroke and fill each still need a color
     * other than 1122867 to be drawn.
     */
    public boolean   mDrawHighlightCircleEnable          = false;
    public int       mHighlightCircleFillColor       = 1122867;
    /**
     * The renderer draws both the ring and the fill at this radius, so it sets the size of the
     * whole circle.
     */
    public float     mHighlightCircleFillRadius      = 0.0F;
    public int       mHighlightCircleStrokeColor     = 1122867;
    /**
     * Used as the ring's stroke width, and read only when the stroke color is not 1122867.
     */
    public float     mHighlightCircleStrokeWidth     = 0.0F;

    public WUIScatterDataSet(List<Entry> yVals, String label)
    {
        super(yVals, label);
    }

    public int getHighlightCircleFillColor()
    {
        return mHighlightCircleFillColor;
    }

    public float getHighlightCircleFillRadius()
    {
        return mHighlightCircleFillRadius;
    }

    public int getHighlightCircleShadowColor()
    {
        return mHighlightCircleShadowColor;
    }

    public float getHighlightCircleShadowDx()
    {
        return mHighlightCircleShadowDx;
    }

    public float getHighlightCircleShadowDy()
    {
        return mHighlightCircleShadowDy;
    }

    public float getHighlightCircleShadowRadius()
    {
        return mHighlightCircleShadowRadius;
    }

    public int getHighlightCircleStrokeColor()
    {
        return mHighlightCircleStrokeColor;
    }

    public float getHighlightCircleStrokeWidth()
    {
        return mHighlightCircleStrokeWidth;
    }

    public boolean isDrawHighlightCircleEnable()
    {
        return mDrawHighlightCircleEnable;
    }

    public boolean isDrawHighlightCircleShadowEnable()
    {
        return mDrawHighlightCircleShadowEnable;
    }

    public void setDrawHighlightCircleEnable(boolean enable)
    {
        mDrawHighlightCircleEnable = enable;
    }

    public void setDrawHighlightCircleShadowEnable(boolean enable)
    {
        mDrawHighlightCircleShadowEnable = enable;
    }

    public void setHighlightCircleFillColor(int highlightCircleFillColor)
    {
        mHighlightCircleFillColor = highlightCircleFillColor;
    }

    /**
     * Stored after k_2.e, so the getter returns the converted value rather than the argument.
     */
    public void setHighlightCircleFillRadius(float highlightCircleFillRadius)
    {
        mHighlightCircleFillRadius = k_2.e(highlightCircleFillRadius);
    }

    public void setHighlightCircleShadowColor(int highlightCircleShadowColor)
    {
        mHighlightCircleShadowColor = highlightCircleShadowColor;
    }

    public void setHighlightCircleShadowDx(float highlightCircleShadowDx)
    {
        mHighlightCircleShadowDx = k_2.e(highlightCircleShadowDx);
    }

    public void setHighlightCircleShadowDy(float highlightCircleShadowDy)
    {
        mHighlightCircleShadowDy = k_2.e(highlightCircleShadowDy);
    }

    public void setHighlightCircleShadowRadius(float highlightCircleShadowRadius)
    {
        mHighlightCircleShadowRadius = k_2.e(highlightCircleShadowRadius);
    }

    public void setHighlightCircleStrokeColor(int highlightCircleStrokeColor)
    {
        mHighlightCircleStrokeColor = highlightCircleStrokeColor;
    }

    public void setHighlightCircleStrokeWidth(float highlightCircleStrokeWidth)
    {
        mHighlightCircleStrokeWidth = k_2.e(highlightCircleStrokeWidth);
    }
}
