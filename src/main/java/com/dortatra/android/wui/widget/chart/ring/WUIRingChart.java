/*
 * A pie chart view whose constructors pass straight to the base chart and whose init() installs
 * WUIRingLegendRenderer, so legend labels can be drawn with per-span colors.
 */
package com.dortatra.android.wui.widget.chart.ring;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * @package com.dortatra.android.wui.widget.chart.ring
 *
 * Description:	对 PieChart 进行改造封装的圆环图。
 *
 */
public class WUIRingChart extends PieChart
{

	/************************************************************************************************************
	 * 	构    造
	 *************************************************************************************************************/

	public WUIRingChart(Context context)
	{
		super(context);
	}

	public WUIRingChart(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public WUIRingChart(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/************************************************************************************************************
	 * 	初    始
	 *************************************************************************************************************/

	@Override
	public void init()
	{
		super.init();
		
		// Assigned after super.init(), so it overwrites any legend renderer set there; from then
		// on every legend entry must be a WUIRingLegendEntry, because the new renderer casts each
		// one.
		mLegendRenderer		= new WUIRingLegendRenderer(mViewPortHandler, mLegend);
	}
	
}
