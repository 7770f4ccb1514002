/*
 * A pill-shaped horizontal bar drawn entirely in onDraw. A background fill sits under a primary
 * fill from the left edge to progress, and a second colour runs from progress to
 * secondaryProgress. setProgress clamps both values to percentages from 0 to 100, keeps secondary
 * at least equal to primary, and requests a redraw. The constructor sets the three paints from
 * colour resources.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zaldevik.wit.iov.car.R;

public class ChargingSocProgressBar extends View {

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF boundsRect = new RectF();
    public final Path clipPath = new Path();

    /**
     * Percentages from 0 to 100 once they pass through setProgress. Both start at 0, so a new bar
     * shows only the background.
     */
    public float progress;
    public float secondaryProgress;

    public ChargingSocProgressBar(Context context) {
        this(context, null);
    }

    public ChargingSocProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargingSocProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.charging_manage_progress_blue));
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setColor(ContextCompat.getColor(context, R.color.charging_manage_progress_green));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.charging_manage_progress_bg));
    }

    /**
     * Example: setProgress(130, 40) clamps to 100 and 40, then raises the secondary value to 100,
     * so only the primary colour fills the bar.
     */
    public void setProgress(float progress, float secondaryProgress) {
        this.progress = clampPercent(progress);
        this.secondaryProgress = clampPercent(secondaryProgress);
        if (this.secondaryProgress < this.progress) {
            this.secondaryProgress = this.progress;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is 0, so drawing is skipped.
        if (width <= 0 || height <= 0) {
            return;
        }
        boundsRect.set(0f, 0f, width, height);
        // A radius of half the height gives fully rounded ends.
        float cornerRadius = height / 2f;
        clipPath.reset();
        clipPath.addRoundRect(boundsRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping to the rounded path lets plain rectangles take the pill shape. restoreToCount
        // removes the clip so later drawing on this canvas is not affected.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawRect(boundsRect, backgroundPaint);
        // Example: width 300, progress 40 and secondary 60 give a primary fill from 0 to 120 and a
        // secondary fill from 120 to 180.
        float progressRight = width * progress / 100f;
        float secondaryRight = width * secondaryProgress / 100f;
        if (progressRight > 0f) {
            canvas.drawRect(0f, 0f, progressRight, height, progressPaint);
        }
        if (secondaryRight > progressRight) {
            canvas.drawRect(progressRight, 0f, secondaryRight, height, secondaryPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Values outside 0 to 100 snap to the nearest bound. NaN fails both comparisons and is
     * returned as is.
     */
    public final float clampPercent(float value) {
        if (value < 0f) {
            return 0f;
        }
        if (value > 100f) {
            return 100f;
        }
        return value;
    }
}
