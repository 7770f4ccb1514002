/*
 * Draws a horizontal progress bar as two rounded rectangles: first a full-width track, then a bar
 * whose width is the stored percentage of the view width, filled with a gradient that spans only
 * that bar. setPercent clamps the value and invalidates, so onDraw picks up the new width on the
 * next frame.
 */
package com.tencent.cloud.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** A rounded horizontal bar filled to a percentage (0..100) with a left-to-right gradient. */
public class GradientProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int percent;

    public GradientProgressBar(Context context) {
        this(context, null);
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    public void setPercent(int percent) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives both shapes fully rounded ends.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // Reuses rect for the bar: at width 300 and 40 percent, right becomes 120.
        rect.right = getWidth() * percent / 100f;
        // Math.max(1, ...) keeps the gradient at least one pixel long when percent is 0.
        barPaint.setShader(new LinearGradient(0, 0, Math.max(1, rect.right), 0,
                Color.parseColor("#7FB2FF"), Color.parseColor("#2F6BFF"), Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, r, r, barPaint);
    }
}
