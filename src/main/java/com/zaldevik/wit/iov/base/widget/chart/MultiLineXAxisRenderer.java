/*
 * Draws x-axis labels that contain line breaks as several stacked lines, one under another. A
 * label without a newline goes through the base renderer's normal drawing.
 */
package com.zaldevik.wit.iov.base.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 多行文本
 */
public class MultiLineXAxisRenderer extends XAxisRenderer {

    public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    public void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        //检测换行号，否则原始绘制
        if (formattedLabel == null || formattedLabel.isEmpty()) {
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
            return;
        }

        // A label such as "Mon\n12" splits into two lines, so it is drawn by the loop below.
        String[] lines = formattedLabel.split("\n");
        if (lines.length <= 1) {
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
            return;
        }

        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        // Line height is the font's ascent-to-descent span plus any positive leading; for example,
        // ascent -10, descent 3 and leading 2 give 13 + 2 = 15, and a negative leading counts as
        // 0.
        float lineHeight = (fm.descent - fm.ascent) + Math.max(fm.leading, 0);

        for (int i = 0; i < lines.length; i++) {
            // The first line is drawn at the original y and each later line one line height lower,
            // so with a height of 15 the lines go to y, y + 15 and y + 30; the same anchor and
            // angle apply to every line.
            float lineY = y + (i * lineHeight);
            Utils.drawXAxisValue(c, lines[i], x, lineY, mAxisLabelPaint, anchor, angleDegrees);
        }

    }
}
