/*
 * Draws scatter chart highlights: for each highlight it finds the data set and entry, converts the
 * entry to pixel coordinates, stores them on the highlight, then draws the inherited highlight
 * lines and an optional circle. Circle settings come from WUIScatterDataSet, so other data set
 * types get lines only. One paint is shared by every circle drawn, so each pass sets its color,
 * style and shadow before use.
 */
package com.dortatra.android.wui.widget.chart.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import c.h.b.a.c.a_2;
import c.h.b.a.i.d_2;
import c.h.b.a.j.a.h_2;
import c.h.b.a.j.b.k_2;
import c.h.b.a.o.p;
import c.h.b.a.p.f_2;
import c.h.b.a.p.l;

import com.github.mikephil.charting.data.Entry;

/**
 * @package com.dortatra.android.wui.widget.chart.scatter
 *
 * Description:	散点图渲染器，在高亮线之外绘制高亮圆圈。
 *
 */
public class WUIScatterChartRenderer extends p
{

	/**
	 * Reused for every circle; a shadow layer set for one stroke stays on the paint until cleared,
	 * which is why the fill pass clears it.
	 */
	public Paint mHighlightCirclePaint   = new Paint(Paint.ANTI_ALIAS_FLAG);

	/************************************************************************************************************
	 * 	构    造
	 *************************************************************************************************************/
	
	public WUIScatterChartRenderer(h_2 chart, a_2 animator, l viewPortHandler)
	{
		super(chart, animator, viewPortHandler);
	}

	/************************************************************************************************************
	 * 	绘    制
	 *************************************************************************************************************/

	// A color of 1122867 marks the stroke or fill as unset, so it is not drawn
	public void drawHighlightCircles(Canvas c, float x, float y, k_2 set)
	{
		if (!(set instanceof WUIScatterDataSet))
			return;

		WUIScatterDataSet dataSet = (WUIScatterDataSet) set;

		if (!dataSet.isDrawHighlightCircleEnable())
			return;

		int strokeColor = dataSet.getHighlightCircleStrokeColor();
		int fillColor   = dataSet.getHighlightCircleFillColor();

		{

			// The ring is drawn before the fill at the same radius, so the fill covers the inner
			// half of the stroke width.
			if (strokeColor != 1122867)
			{
				mHighlightCirclePaint.setColor(strokeColor);
				mHighlightCirclePaint.setStyle(Paint.Style.STROKE);
				mHighlightCirclePaint.setStrokeWidth(dataSet.getHighlightCircleStrokeWidth());

				// Only the ring gets a shadow; when shadows are off the layer is cleared so one
				// left from an earlier call is not reused.
				if (dataSet.isDrawHighlightCircleShadowEnable())
					mHighlightCirclePaint.setShadowLayer(dataSet.getHighlightCircleShadowRadius(), dataSet.getHighlightCircleShadowDx(), dataSet.getHighlightCircleShadowDy(), dataSet.getHighlightCircleShadowColor());
				else
					mHighlightCirclePaint.clearShadowLayer();

				c.drawCircle(x, y, dataSet.getHighlightCircleFillRadius(), mHighlightCirclePaint);
			}
		}

		{

			if (fillColor != 1122867)
			{
				mHighlightCirclePaint.clearShadowLayer();
				mHighlightCirclePaint.setColor(dataSet.getHighlightCircleFillColor());
				mHighlightCirclePaint.setStyle(Paint.Style.FILL);

				c.drawCircle(x, y, dataSet.getHighlightCircleFillRadius(), mHighlightCirclePaint);
			}
		}
	}

	@Override
	public void drawHighlighted(Canvas c, d_2[] indices)
	{
		c.h.b.a.f.k_2 scatterData = mChart.getScatterData();

		for (d_2 high : indices)
		{
			k_2 set = scatterData.k(high.d());

			// A null set, or one with highlighting turned off, is skipped.
			if (set == null || (!set.isHighlightEnabled()))
				continue;

			Entry entry = set.getEntryForXValue(high.h(), high.j());

			// Entries that fail isInBoundsX are skipped before any pixel conversion.
			if (!isInBoundsX(entry, set)) continue;

			f_2 pix = mChart.getTransformer(set.getAxisDependency())
					.f(
							entry.i(),
							entry.c() * mAnimator.i()
					);

			// The pixel point is stored on the highlight before drawing, and lines and circle are
			// drawn at that same point.
			high.n((float) pix.d, (float) pix.f);

			drawHighlightLines(c, (float) pix.d, (float) pix.f, set);

			// Drawn after the lines, so the circle paints over them.
			drawHighlightCircles(c, (float) pix.d, (float) pix.f, set);
		}
	}
}
