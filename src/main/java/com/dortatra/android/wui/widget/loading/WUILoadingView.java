/*
 * Draws a square spinner mSize pixels wide. While the view is attached, a looping 600 ms animator
 * steps mAnimateValue through 0..11 and invalidates the view. onDraw rotates the canvas by that
 * many 30° steps, so the fan of faint-to-solid strokes turns. Detaching cancels the animator.
 */
package com.dortatra.android.wui.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spoke spinner: 12 strokes of fading alpha that turn one step at a time.
 */
public class WUILoadingView extends View {
    private static final int LINE_COUNT = 12;
    private static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mAnimateValue;
    private ValueAnimator mAnimator;

    public WUILoadingView(Context context, int size, int color) {
        super(context);
        mSize = size;
        mPaint.setColor(color);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs, so the parent cannot stretch or shrink the view.
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on each attach. onDetachedFromWindow cancels and drops it, so no
        // updates keep invalidating a detached view.
        mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
        mAnimator.addUpdateListener(animation -> {
            mAnimateValue = (int) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.setDuration(600);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.rotate(mAnimateValue * DEGREE_PER_LINE, mSize / 2f, mSize / 2f);
        // The stroke width is a twelfth of the size, and each stroke runs from that inset to a
        // third of the height. Size 120 gives width 10 and a line from y=10 to y=40 at x=60.
        float width = mSize / 12f;
        mPaint.setStrokeWidth(width);
        for (int i = 0; i < LINE_COUNT; i++) {
            // Rotations add up on the saved canvas, so stroke i sits (i+1)×30° past the base
            // angle; restoreToCount undoes all of them.
            canvas.rotate(DEGREE_PER_LINE, mSize / 2f, mSize / 2f);
            // Alpha rises from 21 for the first stroke to 255 for the twelfth.
            mPaint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            canvas.drawLine(mSize / 2f, width, mSize / 2f, mSize / 3f, mPaint);
        }
        canvas.restoreToCount(saveCount);
    }
}
