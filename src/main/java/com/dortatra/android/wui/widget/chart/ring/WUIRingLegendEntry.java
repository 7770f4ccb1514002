/*
 * A legend entry that keeps a SpannableString label next to the plain-text label given to the base
 * class, so the ring legend renderer can color parts of the label.
 */
package com.dortatra.android.wui.widget.chart.ring;

import android.graphics.DashPathEffect;
import android.text.SpannableString;

import c.h.b.a.e.e_2;
import c.h.b.a.e.f_2;

/**
 * @package com.dortatra.android.wui.widget.chart.ring
 *
 * Description:	带有 SpannableString 标签的图例项。
 *
 */
public class WUIRingLegendEntry extends f_2
{

	public      SpannableString spannableLabel  = null;

	/************************************************************************************************************
	 * 	构    造
	 *************************************************************************************************************/

	public WUIRingLegendEntry(SpannableString label, e_2.c_2        form, float formSize, float formLineWidth, DashPathEffect formLineDashEffect, int formColor)
	{
		// The base receives the flattened text while the spans are kept separately; calling
		// toString() means a null label throws here.
		super(label.toString(), form, formSize, formLineWidth, formLineDashEffect, formColor);
		
		this.spannableLabel = label;
	}
}
