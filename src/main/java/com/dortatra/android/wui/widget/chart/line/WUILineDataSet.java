/*
 * A line data set that holds the look of the highlight circle drawn by WUILineChartRenderer. It
 * has an on/off switch, a fill colour and radius, a stroke colour and width, and an optional
 * shadow on the stroke. By default the switch is false, both colours hold the 1122867 "no colour"
 * mark, and radii and widths are 0, so nothing extra is drawn until the set is configured.
 */
package com.dortatra.android.wui.widget.chart.line;

import c.h.b.a.f.o;
import c.h.b.a.p.k_2;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class WUILineDataSet extends o {

    public WUILineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * The shadow fields apply only to the stroke ring and only while
     * mDrawHighlightCircleShadowEnable is true. The default Dy of 4 has no effect while that is
     * false.
     */
    public int		mHighlightCircleShadowColor = 1122867;
    public float	mHighlightCircleShadowDx = 0.0F;
    public float	mHighlightCircleShadowDy = 4.0F;
    public float	mHighlightCircleShadowRadius = 0.0F;
    /** 绘制Shadow */
    public boolean mDrawHighlightCircleShadowEnable = false;

    /** 绘制高亮小圆圈*/
    public boolean mDrawHighlightCircleEnable = false;
    /** 小圆的填充色 */
    public int		mHighlightCircleFillColor = 1122867;
    /** 小圆的填充半径  default setting 0**/
    public float	mHighlightCircleFillRadius = 0.0F;
    /** 绘制固定半径小圆圈颜色 */
    public int		mHighlightCircleStrokeColor = 1122867;
    /** 绘制固定半径小圆圈宽度 */
    public float	mHighlightCircleStrokeWidth = 0.0F;

    /**
     * 高亮点的处理
     */
    public boolean isDrawHighlightCircleEnable(){
		return mDrawHighlightCircleEnable;
	}
	public boolean isDrawHighlightCircleShadowEnable(){
		return mDrawHighlightCircleShadowEnable;
	}
	public float getHighlightCircleFillRadius(){
		return mHighlightCircleFillRadius;
	}
	public float getHighlightCircleShadowDx(){
		return mHighlightCircleShadowDx;
	}
	public float getHighlightCircleShadowDy(){
		return mHighlightCircleShadowDy;
	}
	public float getHighlightCircleShadowRadius(){
		return mHighlightCircleShadowRadius;
	}
	public float getHighlightCircleStrokeWidth(){
		return mHighlightCircleStrokeWidth;
	}
	public int getHighlightCircleFillColor(){
		return mHighlightCircleFillColor;
	}
	public int getHighlightCircleShadowColor(){
		return mHighlightCircleShadowColor;
	}
	public int getHighlightCircleStrokeColor(){
		return mHighlightCircleStrokeColor;
	}
	public void setDrawHighlightCircleEnable(boolean enable){
		mDrawHighlightCircleEnable = enable;
	}
	public void setDrawHighlightCircleShadowEnable(boolean enable){
		mDrawHighlightCircleShadowEnable = enable;
	}
	/**
	 * Colour setters store the int as given. Passing 1122867 turns that part of the circle off
	 * again.
	 */
	public void setHighlightCircleFillColor(int color){
		mHighlightCircleFillColor = color;
	}
	/**
	 * Float setters store the result of k_2.e, so getters return that result and not the argument.
	 * The fields are public, and assigning them directly skips k_2.e.
	 */
	public void setHighlightCircleFillRadius(float radius){
		mHighlightCircleFillRadius = k_2.e(radius);
	}
	public void setHighlightCircleShadowColor(int color){ mHighlightCircleShadowColor = color; }
	public void setHighlightCircleShadowDx(float dx){ mHighlightCircleShadowDx = k_2.e(dx); }
	public void setHighlightCircleShadowDy(float dy){ mHighlightCircleShadowDy = k_2.e(dy); }
    public void setHighlightCircleShadowRadius(float radius){ mHighlightCircleShadowRadius = k_2.e(radius); }
    public void setHighlightCircleStrokeColor(int color){ mHighlightCircleStrokeColor = color; }
    public void setHighlightCircleStrokeWidth(float width){ mHighlightCircleStrokeWidth = k_2.e(width); }

}
