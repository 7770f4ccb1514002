/*
 * A radar data set that adds per-set shadow settings, read by WUIRadarChartRenderer.drawDataSet.
 * The shadow is used only when the switch is on and the colour is not the 1122867 mark, which the
 * defaults (switch off, colour 1122867) do not meet.
 */
package com.dortatra.android.wui.widget.chart.radar;

import c.h.b.a.f.u;
import c.h.b.a.p.k_2;

import com.github.mikephil.charting.data.RadarEntry;

import java.util.List;

public class WUIRadarDataSet extends u {

    public WUIRadarDataSet(List<RadarEntry> yVals, String label) {
        super(yVals, label);
    }

    //	整个RadarDataSet内阴影外观的处理
    public int		mHighlightCircleShadowColor = 1122867;
    /**
     * Dy defaults to 4 but stays unused while the switch is off.
     */
    public float	mHighlightCircleShadowDx = 0.0F;
    public float	mHighlightCircleShadowDy = 4.0F;
    public float	mHighlightCircleShadowRadius = 0.0F;
    /** 绘制Shadow */
    public boolean mDrawHighlightCircleShadowEnable = false;

    public boolean isDrawHighlightCircleShadowEnable(){
        return mDrawHighlightCircleShadowEnable;
    }
    public float getHighlightCircleShadowDx(){
        return mHighlightCircleShadowDx;
    }
    public float getHighlightCircleShadowDy(){
        return mHighlightCircleShadowDy;
    }
    public float getHighlightCircleShadowRadius(){ return mHighlightCircleShadowRadius; }
    public int getHighlightCircleShadowColor(){
        return mHighlightCircleShadowColor;
    }
    public void setDrawHighlightCircleShadowEnable(boolean enable){
        mDrawHighlightCircleShadowEnable = enable;
    }
    public void setHighlightCircleShadowColor(int color){ mHighlightCircleShadowColor = color; }
    /**
     * The offsets and radius are stored after k_2.e, while the colour is stored as given.
     */
    public void setHighlightCircleShadowDx(float dx){ mHighlightCircleShadowDx = k_2.e(dx); }
    public void setHighlightCircleShadowDy(float dy){ mHighlightCircleShadowDy = k_2.e(dy); }
    public void setHighlightCircleShadowRadius(float radius){ mHighlightCircleShadowRadius = k_2.e(radius); }
}
