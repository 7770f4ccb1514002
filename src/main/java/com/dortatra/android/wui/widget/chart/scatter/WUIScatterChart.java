/*
 * A scatter chart view that adds two public string fields, mXAxisLabel and mYAxisLabel, and whose
 * init() installs WUIScatterChartRenderer so a highlight can draw a circle as well as lines.
 */
package com.dortatra.android.wui.widget.chart.scatter;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.ScatterChart;

/**
 * @package com.dortatra.android.wui.widget.chart.scatter
 *
 * Description:	对 ScatterChart 进行改造封装的散点图。
 *
 */
public class WUIScatterChart extends ScatterChart
{

	public  String  mXAxisLabel     = null;
	public  String  mYAxisLabel     = null;
	
	/************************************************************************************************************
	 * 	构    造
	 *************************************************************************************************************/
	
	public WUIScatterChart(Context context)
	{
		super(context);
	}

	public WUIScatterChart(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public WUIScatterChart(Context context, AttributeSet attrs, int defStyle)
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
		
		// Set after super.init(), so it overwrites the renderer assigned there; the circles only
		// appear for data sets that are WUIScatterDataSet.
		mRenderer   = new WUIScatterChartRenderer(this, mAnimator, mViewPortHandler);
	}

}
