/*
 * Stand-in for MPAndroidChart (not served by any registry here): dp conversion and the plain
 * drawing of one x-axis label.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Draws the text centred on x, with its top at y, turned by angleDegrees around (x, y). */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        float top = y - paint.getFontMetrics().ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, x, top, paint);
            c.restore();
        } else {
            c.drawText(text, x, top, paint);
        }
        paint.setTextAlign(align);
    }
}
