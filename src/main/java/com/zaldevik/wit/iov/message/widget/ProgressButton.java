/*
 * Button that paints a filled progress bar behind its text. setProgress clamps the value to 0–100,
 * and onDraw draws it as a GradientDrawable inset by the margin attribute, rounded only on the
 * left until it reaches 100 and then on every corner. The color, margin and radius attributes are
 * read only in the constructor, so later changes to them have no effect.
 */
package com.zaldevik.wit.iov.message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zaldevik.wit.iov.message.R;

public class ProgressButton extends AppCompatButton {
    private GradientDrawable mDrawableProgress;
    /**
     * Radius pairs follow GradientDrawable's order top-left, top-right, bottom-right, bottom-left;
     * mCornerRadii rounds only the left pairs, so the growing right edge stays square.
     */
    private float[] mFullCornerRadii, mCornerRadii;
    /**
     * A color of 0 is transparent, which is what the bar gets when the attribute is missing.
     */
    private int mProgressColor = 0;
    private int mProgressMargin = 0;
    private int mProgressRadius = 0;
    private int mNormalCornerRadius = 0;
    private static final int MIN_PROGRESS = 0;
    private static final int MAX_PROGRESS = 100;
    private int mProgress = 0;

    public ProgressButton(@NonNull Context context) {
        this(context, null);
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        mProgressColor = attributes.getColor(R.styleable.ProgressButton_pb_progressColor, mProgressColor);
        mProgressMargin = attributes.getDimensionPixelSize(R.styleable.ProgressButton_pb_progressMargin, mProgressMargin);
        mProgressRadius = attributes.getDimensionPixelSize(R.styleable.ProgressButton_pb_progressRadius, mProgressRadius);
        attributes.recycle();

        mDrawableProgress = new GradientDrawable();
        mDrawableProgress.setColor(mProgressColor);
        // Inner radius is the outer radius minus the inset, e.g. radius 20 and margin 4 give 16
        // for the inset bar.
        mNormalCornerRadius = mProgressRadius - mProgressMargin;
        mFullCornerRadii = new float[]{mNormalCornerRadius, mNormalCornerRadius, mNormalCornerRadius, mNormalCornerRadius, mNormalCornerRadius, mNormalCornerRadius, mNormalCornerRadius, mNormalCornerRadius};
        mCornerRadii = new float[]{mNormalCornerRadius, mNormalCornerRadius, 0, 0, 0, 0, mNormalCornerRadius, mNormalCornerRadius};
        mDrawableProgress.setCornerRadii(mCornerRadii);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // At progress 0 no bar is drawn, only the button itself.
        if (mProgress > MIN_PROGRESS && mProgress <= MAX_PROGRESS) {
            // With MIN_PROGRESS 0 this is progress/100 of the width, e.g. 50 on a 300 px button
            // gives 150.
            float newWidth = (mProgress / (float) MAX_PROGRESS - MIN_PROGRESS / (float) MAX_PROGRESS) * getMeasuredWidth();
            // The width is clamped to [radius, width - radius]. With a width of 300 and radius 20,
            // 1% draws 20 and 99% draws 280; 100% fills the full width with every corner rounded.
            if (newWidth < mProgressRadius) {
                newWidth = mProgressRadius;
            }
            if (newWidth > getMeasuredWidth() - mProgressRadius) {
                newWidth = getMeasuredWidth() - mProgressRadius;
            }
            if (mProgress == MAX_PROGRESS) {
                newWidth = getMeasuredWidth();
                mDrawableProgress.setCornerRadii(mFullCornerRadii);
            } else {
                mDrawableProgress.setCornerRadii(mCornerRadii);
            }

            // The margin insets every side, so a width of 150 with margin 4 ends the bar at 146.
            mDrawableProgress.setBounds(mProgressMargin, mProgressMargin, (int) (newWidth - mProgressMargin), getMeasuredHeight() - mProgressMargin);
            mDrawableProgress.draw(canvas);
        }
        // Drawing the bar before super.onDraw keeps the button's text on top of it.
        super.onDraw(canvas);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped: -5 becomes 0 and 150 becomes 100.
        mProgress = progress < 0 ? 0 : progress;

        mProgress = mProgress > MAX_PROGRESS ? MAX_PROGRESS : mProgress;

        // invalidate schedules a redraw so onDraw picks up the new value.
        invalidate();
    }
}
