/*
 * Lays out and draws a chart legend made of WUIRingLegendEntry items, drawing each label's
 * ForegroundColorSpan ranges in that span's color. renderLegend sets up mLegendLabelPaint, picks
 * an x origin from alignment, orientation and direction, then walks the entries in a horizontal or
 * vertical flow, drawing each form and passing the entry's spannable label to the private
 * drawLabel. drawLabel splits the label at span boundaries and hands uncovered text to
 * drawPlainPart, moving x on after each piece by k_2.d of that piece. Both helpers change the
 * shared paint color, which is left at the color of the last piece drawn.
 */
package com.dortatra.android.wui.widget.chart.ring;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import c.h.b.a.e.e_2;
import c.h.b.a.e.f_2;
import c.h.b.a.o.i_2;
import c.h.b.a.p.c_2;
import c.h.b.a.p.k_2;
import c.h.b.a.p.l;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * @package com.dortatra.android.wui.widget.chart.ring
 *
 * Description:	按颜色片段绘制 SpannableString 标签的图例渲染器。
 *
 */
public class WUIRingLegendRenderer extends i_2
{

	/************************************************************************************************************
	 * 	构    造
	 *************************************************************************************************************/

	public WUIRingLegendRenderer(l viewPortHandler, e_2 legend)
	{
		super(viewPortHandler, legend);
	}

	/************************************************************************************************************
	 * 	绘    制
	 *************************************************************************************************************/

	// Draws each ForegroundColorSpan part in its own color, one after another
	private void drawLabel(Canvas canvas, float x, float y, final SpannableString label)
	{
		int                     length  = label.length();
		ForegroundColorSpan[]   spans   = label.getSpans(0, length, ForegroundColorSpan.class);
		
		// A label with no color spans is drawn whole in the default color from mLegend.a().
		if ((spans == null) || (spans.length <= 0))
		{
			mLegendLabelPaint.setColor(mLegend.a());
			// The String argument selects the other drawLabel overload, so this call does not
			// recurse into this method.
			drawLabel(canvas, x, y, label.toString());
		}
		else
		{
            int                 start   = 0;
            int                 end     = 0;
            int                 drawn   = 0;
            ForegroundColorSpan span    = null;
            String              clip    = null;
            // Sorting by span start lets a single left-to-right pass draw the pieces in text
            // order.
            Arrays.sort(spans, new Comparator<ForegroundColorSpan>()
            {
                @Override
                public int compare(ForegroundColorSpan a, ForegroundColorSpan b)
                {
                    return label.getSpanStart(a) - label.getSpanStart(b);
                }
            });
            for (int index = 0, count = spans.length; index < count; index++)
            {
            	span    = spans[index];
				// Clamping start to drawn skips text an earlier overlapping span already drew;
				// example: red over 0..3 and blue over 1..5 draw red for 0..3, then blue only for
				// 3..5.
				start   = Math.max(label.getSpanStart(span), drawn);
				end     = label.getSpanEnd(span);
				
				// A gap between the last drawn text and this span is drawn in the default color,
				// and x moves past it.
				if (start > drawn)
				{
					x = drawPlainPart(canvas, x, y, label.subSequence(drawn, start).toString());
				}
				
				// A span lying wholly inside text already drawn gives end <= start and draws
				// nothing.
				if (end > start)
				{
					mLegendLabelPaint.setColor(span.getForegroundColor());
					
					clip = label.subSequence(start, end).toString();
					
					drawLabel(canvas, x, y, clip);
					x += k_2.d(mLegendLabelPaint, clip); 
				}
				// Taking the max keeps drawn from moving backwards when a span ends before text
				// already drawn.
				drawn = Math.max(drawn, end);
			}
			// Any text after the last span's end is drawn in the default color.
			if (drawn < length)
			{
				drawPlainPart(canvas, x, y, label.subSequence(drawn, length).toString());
			}
		}
	}

	/**
	 * Draws one uncovered piece in the default color and returns the x at which the next piece
	 * starts.
	 */
	private float drawPlainPart(Canvas canvas, float x, float y, String clip)
	{
		mLegendLabelPaint.setColor(mLegend.a());
		drawLabel(canvas, x, y, clip);
		return x + k_2.d(mLegendLabelPaint, clip);
	}

	/**
	 * draws the legend
	 */
	@Override
	public void renderLegend(Canvas c)
	{
		if (!mLegend.f()) return;

		Typeface tf = mLegend.c();
		if (tf != null) mLegendLabelPaint.setTypeface(tf);

		mLegendLabelPaint.setTextSize(mLegend.b());
		mLegendLabelPaint.setColor(mLegend.a());

		// calculate all dimensions of the mLegend
		float labelLineHeight   = k_2.u(mLegendLabelPaint, legendFontMetrics);
		float labelLineSpacing  = k_2.w(mLegendLabelPaint, legendFontMetrics) + k_2.e(mLegend.G());
		float formYOffset       = labelLineHeight - k_2.a(mLegendLabelPaint, "ABC") / 2.f;

		f_2[] entries = mLegend.r();

		float formToTextSpace       = k_2.e(mLegend.x());
		float xEntrySpace           = k_2.e(mLegend.F());
		e_2.e_3 orientation             = mLegend.C();
		e_2.d_2 horizontalAlignment     = mLegend.y();
		e_2.f_2 verticalAlignment       = mLegend.E();
		e_2.b direction                 = mLegend.q();
		float formSize              = k_2.e(mLegend.w());
		float stackSpace            = k_2.e(mLegend.D());

		float yoffset = mLegend.e();
		float xoffset = mLegend.d();

		float originPosX = 0.0f;

		// originPosX is the anchor every entry is placed from; for LEFT with RIGHT_TO_LEFT flow it
		// is moved right by mLegend.x, and for RIGHT with LEFT_TO_RIGHT flow moved left by
		// mLegend.x, since entries are then laid out back toward the edge.
		switch (horizontalAlignment)
		{
			case LEFT:
				
				if (orientation == e_2.e_3.VERTICAL)
				{
					originPosX = xoffset;
				}
				else
				{
					originPosX = xoffset + mViewPortHandler.h();
				}

				if (direction == e_2.b.RIGHT_TO_LEFT) originPosX += mLegend.x;
				
				break;

			case RIGHT:
				
				if (orientation == e_2.e_3.VERTICAL)
				{
					originPosX = mViewPortHandler.o() - xoffset;
				}
				else
				{
					originPosX = mViewPortHandler.i() - xoffset;
				}

				if (direction == e_2.b.LEFT_TO_RIGHT) originPosX -= mLegend.x;
				
				break;

			case CENTER:
				if (orientation == e_2.e_3.VERTICAL)
				{
					originPosX = mViewPortHandler.o() / 2f;
				}
				else
				{
					originPosX = mViewPortHandler.h() + mViewPortHandler.k() / 2f;
				}

				originPosX += (direction == e_2.b.LEFT_TO_RIGHT
						? +xoffset
						: -xoffset);

				// Horizontally layed out legends do the center offset on a line basis,
				// So here we offset the vertical ones only.
				if (orientation == e_2.e_3.VERTICAL)
				{
					// For vertical legends xoffset is applied a second time here; example,
					// left-to-right with o()=400, xoffset=5, mLegend.x=100: 200, plus 5, then
					// minus 45 gives 160.
					originPosX += (direction == e_2.b.LEFT_TO_RIGHT
							? -mLegend.x / 2.0 + xoffset
							: +mLegend.x / 2.0 - xoffset);
				}
				break;
		}

		switch (orientation)
		{

			case HORIZONTAL:

				List<c_2> calculatedLineSizes       = mLegend.p();
				List<c_2> calculatedLabelSizes      = mLegend.o();
				List<Boolean>      calculatedLabelBreakPoints  = mLegend.n();

				float posX     = originPosX;
				float posY     = 0f;

				switch (verticalAlignment)
				{
					case TOP:
						
						posY = yoffset;
						
						break;

					case BOTTOM:
						
						// Chosen so that posY + mLegend.y equals n() - yoffset.
						posY = mViewPortHandler.n() - yoffset - mLegend.y;
						
						break;

					case CENTER:
						
						posY = (mViewPortHandler.n() - mLegend.y) / 2f + yoffset;
						
						break;
				}

				int i = 0;
				int count = 0;

				for (int length = entries.length; i < length; i++)
				{
					// The cast requires every legend entry to be a WUIRingLegendEntry, otherwise a
					// ClassCastException is thrown in the middle of drawing.
					WUIRingLegendEntry entry = (WUIRingLegendEntry) entries[i];
					boolean drawingForm = entry.form != e_2.c_2.NONE;
					// A NaN entry formSize falls back to the legend-wide formSize; otherwise the
					// entry's own size goes through k_2.e like the legend values.
					float formSize1 = Float.isNaN(entry.formSize)
							? formSize
							: k_2.e(entry.formSize);

					// A break point starts a new line: x returns to the origin and y drops by one
					// line height plus spacing; the size check tolerates a break-point list
					// shorter than the entries.
					if (i < calculatedLabelBreakPoints.size() && calculatedLabelBreakPoints.get(i))
					{
						posX = originPosX;
						posY += labelLineHeight + labelLineSpacing;
					}

					// At the start of each line of a centered legend, x moves by half of that
					// line's d value, left for LEFT_TO_RIGHT and right otherwise, and count steps
					// to the next line; example: d=120 left-to-right gives originPosX - 60.
					if (posX == originPosX && horizontalAlignment == e_2.d_2.CENTER && count < calculatedLineSizes.size())
					{
						posX += (direction == e_2.b.RIGHT_TO_LEFT
								? calculatedLineSizes.get(count).d
								: -calculatedLineSizes.get(count).d) / 2f;
						count++;
					}

					boolean isStacked = entry.label == null; // grouped forms have null labels

					if (drawingForm)
					{
						// Right-to-left flow subtracts the form size before drawing so the form
						// sits left of x; left-to-right adds it afterwards.
						if (direction == e_2.b.RIGHT_TO_LEFT)
							posX -= formSize1;
						drawForm(c, posX, posY + formYOffset, entry, mLegend);
						if (direction == e_2.b.LEFT_TO_RIGHT)
							posX += formSize1;
					}

					if (!isStacked)
					{
						if (drawingForm) posX += direction == e_2.b.RIGHT_TO_LEFT
								? -formToTextSpace
								: formToTextSpace;

						if (direction == e_2.b.RIGHT_TO_LEFT)
							posX -= calculatedLabelSizes.get(i).d;
						
						// The x advance uses calculatedLabelSizes.get(i), so that list must hold
						// an item for every labelled entry index.
						drawLabel(c, posX, posY + labelLineHeight, entry.spannableLabel);
						
						if (direction == e_2.b.LEFT_TO_RIGHT)
							posX += calculatedLabelSizes.get(i).d;
						posX += direction == e_2.b.RIGHT_TO_LEFT
								? -xEntrySpace
								: xEntrySpace;
					}
					else
					{
						// A label-less entry only adds stackSpace, so the next form is drawn right
						// beside it.
						posX += direction == e_2.b.RIGHT_TO_LEFT
								? -stackSpace
								: stackSpace;
					}
				}

				break;

			case VERTICAL:

				// contains the stacked legend size in pixels
				float stack = 0f;
				// stack sums the form sizes plus stackSpace of label-less entries since the last
				// label; wasStacked is set by the first such entry and stays set for all later
				// entries.
				boolean wasStacked = false;

				float posY1 = 0f;

				switch (verticalAlignment)
				{
					case TOP:
						
						// With CENTER horizontal alignment the top is measured from 0 rather than
						// from j(), plus yoffset.
						posY1 = (horizontalAlignment == e_2.d_2.CENTER
										? 0.f
										: mViewPortHandler.j()) + yoffset;
						
						break;

					case BOTTOM:
						
						posY1 = (horizontalAlignment == e_2.d_2.CENTER
										? mViewPortHandler.n()
										: mViewPortHandler.f()) - (mLegend.y + yoffset);
						
						break;

					case CENTER:
						
						posY1 = (mViewPortHandler.n() / 2f - mLegend.y / 2f) + mLegend.e();
						
						break;
				}

				for (int i1 = 0; i1 < entries.length; i1++)
				{
					WUIRingLegendEntry entry = (WUIRingLegendEntry) entries[i1];
					boolean drawingForm = entry.form != e_2.c_2.NONE;
					float formSize1 = Float.isNaN(entry.formSize)
							? formSize
							: k_2.e(entry.formSize);

					float posX1 = originPosX;

					if (drawingForm)
					{
						// Example: two label-less forms of size 10 with stackSpace 4 leave stack
						// at 28, so a following left-to-right form starts at originPosX + 28.
						if (direction == e_2.b.LEFT_TO_RIGHT)
							posX1 += stack;
						else
							posX1 -= formSize1 - stack;

						drawForm(c, posX1, posY1 + formYOffset, entry, mLegend);

						if (direction == e_2.b.LEFT_TO_RIGHT)
							posX1 += formSize1;
					}

					if (entry.label != null)
					{

						// After a stacked run the label returns to originPosX and below drops one
						// extra line, so it sits under the stacked forms instead of beside them.
						if (drawingForm && !wasStacked)
							posX1 += direction == e_2.b.LEFT_TO_RIGHT
									? formToTextSpace
									: -formToTextSpace;
						else if (wasStacked)
							posX1 = originPosX;

						if (direction == e_2.b.RIGHT_TO_LEFT)
							posX1 -= k_2.d(mLegendLabelPaint, entry.label);

						if (!wasStacked)
						{
							drawLabel(c, posX1, posY1 + labelLineHeight, entry.spannableLabel);
						}
						else
						{
							posY1 += labelLineHeight + labelLineSpacing;
							drawLabel(c, posX1, posY1 + labelLineHeight, entry.spannableLabel);
						}

						// make a step down
						posY1 += labelLineHeight + labelLineSpacing;
						// Resetting stack after each label makes the next stacked run start again
						// at the origin.
						stack = 0f;
					}
					else
					{
						stack += formSize1 + stackSpace;
						wasStacked = true;
					}
				}

				break;
		}
	}
}
