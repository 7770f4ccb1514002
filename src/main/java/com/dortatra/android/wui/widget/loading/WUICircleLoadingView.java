/*
 * Draws a single stroked arc that grows, moves and shrinks around a circle, for as long as the
 * view is attached and visible. Three one-step AnimatorSets are chained into mAnimator. Each step
 * first grows the sweep while a rotation offset advances, then pulls the tail forward while the
 * offset keeps advancing. When the full set ends without being cancelled, it clears itself and
 * start() rebuilds it, which makes it loop. onDraw reads the shared angle fields, and the arc
 * rectangle is recomputed from mSize and mThickness whenever the size changes.
 */
package com.dortatra.android.wui.widget.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;

/**
 * <pre>
 *     desc   : 圆形loading
 *              使用canvas实现
 * </pre>
 */
public class WUICircleLoadingView extends View {

    /**
     * Each of the four animators in a step runs for ANIM_DURATION / 6, which is 666 ms after
     * integer division. A step runs two of them in sequence, so three steps take about 3996 ms.
     */
    public static final int ANIM_DURATION = 4000;
    public static final int ANIM_STEPS = 3;
    public static final float MIN_SWEEP = 15f;

    public AnimatorSet mAnimator;
    public int mPaintColor;
    public int mSize;
    public int mThickness;
    public Paint mPaint;
    public RectF mArcRectF = new RectF();
    /**
     * In canvas arc angles, 0 is 3 o'clock and angles increase clockwise, so -90 starts the arc at
     * 12 o'clock.
     */
    public float mStartAngle = -90;
    public float mSweepAngle;
    public float mStartOffsetAngle;

    public WUICircleLoadingView(Context context) {
        this(context, null);
    }

    public WUICircleLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.WUICircleLoadingViewDefaultStyle);
    }

    public WUICircleLoadingView(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // XML path: size defaults to dp_48, thickness to dp_4, and color to the theme's primary
        // color. The color is read with getInt.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WUICircleLoadingView,
                defStyleAttr, 0);
        mSize = a.getDimensionPixelSize(R.styleable.WUICircleLoadingView_wui_icon_size,
                getResources().getDimensionPixelSize(R.dimen.dp_48));
        mPaintColor = a.getInt(R.styleable.WUICircleLoadingView_android_color,
                WUIResHelper.getAttrColor(context, R.attr.wui_config_color_primary));
        mThickness = a.getDimensionPixelSize(R.styleable.WUICircleLoadingView_wui_clv_thickness,
                getResources().getDimensionPixelSize(R.dimen.dp_4));
        a.recycle();
        initPaint();
    }

    public WUICircleLoadingView(Context context, int size, int color) {
        this(context, size, color, context.getResources().getDimensionPixelSize(R.dimen.dp_4));
    }

    public WUICircleLoadingView(Context context, int size, int color, int thickness) {
        super(context);
        mSize = size;
        mPaintColor = color;
        // A thickness of zero or less falls back to dp_4. Size and color are used exactly as
        // given.
        mThickness = thickness <= 0 ?
                context.getResources().getDimensionPixelSize(R.dimen.dp_4) : thickness;
        initPaint();
    }

    /**
     * Animate sweep angle and start angle for one step
     */
    private AnimatorSet createOneStepAnimator(final int step) {
        // Continuity example: step 0's tail phase moves mStartAngle from -90 to 150, and step 1
        // begins at start = 150. After step 2 it has reached 630 with an offset of 720. When the
        // loop restarts, it draws 630 + 0, which is -90 mod 360.
        final float start = 240f * step - 90f;

        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(MIN_SWEEP, 255f);
        sweepAnimator.setDuration(ANIM_DURATION / 6);
        sweepAnimator.setInterpolator(new DecelerateInterpolator(1));
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // The offset moves 120 degrees per phase. For step 1 it goes from 240 to 360 here, then
        // from 360 to 480 below, so the three steps together turn it 720 degrees.
        ValueAnimator startMoveAnimator = ValueAnimator.ofFloat(2 * 360f * step / ANIM_STEPS,
                2 * 360f * (step + 0.5f) / ANIM_STEPS);
        startMoveAnimator.setDuration(ANIM_DURATION / 6);
        startMoveAnimator.setInterpolator(new LinearInterpolator());
        startMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartOffsetAngle = (float) animation.getAnimatedValue();
            }
        });

        ValueAnimator sweepAnimator1 = ValueAnimator.ofFloat(start, start + 255f - MIN_SWEEP);
        sweepAnimator1.setDuration(ANIM_DURATION / 6);
        sweepAnimator1.setInterpolator(new DecelerateInterpolator(1));
        sweepAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartAngle = (float) animation.getAnimatedValue();
                // The head stays at start + 255 while the tail mStartAngle approaches it, so the
                // sweep shrinks. Example with start = 150: tail 150 gives 255, and tail 390 gives
                // 15, which is MIN_SWEEP.
                mSweepAngle = 255f - mStartAngle + start;
                invalidate();
            }
        });

        ValueAnimator startMoveAnimator1 = ValueAnimator.ofFloat(2 * 360f * (step + 0.5f) / ANIM_STEPS,
                2 * 360f * (step + 1) / ANIM_STEPS);
        startMoveAnimator1.setDuration(ANIM_DURATION / 6);
        startMoveAnimator1.setInterpolator(new LinearInterpolator());
        startMoveAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartOffsetAngle = (float) animation.getAnimatedValue();
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(sweepAnimator).with(startMoveAnimator);
        // The tail phase is ordered after startMoveAnimator. Since both growth animators share the
        // same duration, the second phase starts when the growth phase finishes.
        set.play(sweepAnimator1).with(startMoveAnimator1).after(startMoveAnimator);
        return set;
    }

    private void drawLoading(Canvas canvas) {
        canvas.drawArc(mArcRectF, mStartAngle + mStartOffsetAngle, mSweepAngle, false, mPaint);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mPaintColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mThickness);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    private void start() {
        if (mAnimator == null) {
            // The sweep is reset so that the first frame draws a short arc. mStartAngle and
            // mStartOffsetAngle are left unchanged, and they line up as shown in the step example.
            mSweepAngle = MIN_SWEEP;
            mAnimator = new AnimatorSet();
            AnimatorSet preSet = null;
            for (int i = 0; i < ANIM_STEPS; i++) {
                AnimatorSet set = createOneStepAnimator(i);
                AnimatorSet.Builder builder = mAnimator.play(set);
                if (preSet != null) {
                    builder.after(preSet);
                }
                preSet = set;
            }
            mAnimator.addListener(new AnimatorListenerAdapter() {

                // stop() removes the listeners before cancelling, so this flag only matters for
                // cancellations that happen some other way. Without it, onAnimationEnd, which also
                // fires after a cancel, would restart the loop.
                public boolean wasCancelled = false;

                @Override
                public void onAnimationCancel(Animator animation) {
                    wasCancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!wasCancelled) {
                        mAnimator = null;
                        start();
                    }
                }
            });
            mAnimator.start();
        } else if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    private void stop() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing happens into an offscreen layer the size of the view, which restoreToCount then
        // composites back.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        drawLoading(canvas);

        canvas.restoreToCount(count);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view always asks for an mSize by mSize square.
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRectF();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // changedView can be this view or one of its ancestors. Any visibility other than VISIBLE
        // cancels the animation and drops it.
        if (visibility == View.VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    public void setColor(int color) {
        mPaintColor = color;
        mPaint.setColor(mPaintColor);
        invalidate();
    }

    public void setSize(int size) {
        mSize = size;
        // updateRectF runs from onSizeChanged, so the arc rectangle only updates if the new
        // measured size actually differs.
        requestLayout();
    }

    private void updateRectF() {
        // The stroke is centered on the rectangle's edge. Insetting by the full thickness
        // therefore leaves a gap of half the thickness. Example: size 48 and thickness 4 give the
        // rect 4..44, and the stroke then spans 2..46.
        mArcRectF.set(mThickness, mThickness, mSize - mThickness, mSize - mThickness);
    }

}
