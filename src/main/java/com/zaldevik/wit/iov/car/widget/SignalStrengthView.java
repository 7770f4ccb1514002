/*
 * Draws a signal meter of LEVEL_COUNT rounded bars that rise in equal steps from left to right.
 * The first signalLevel bars use the fill paint and the rest use the empty paint. The constructors
 * read colours, corner radius, gap and starting level from XML through initAttributes, which also
 * sets both paints. onMeasure asks for 28 x 18 dp by default, and onDraw divides the space inside
 * the padding. The setters redraw only when a value actually changes.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zaldevik.wit.iov.car.R;

/**
 * 信号强度自定义View
 */
public class SignalStrengthView extends View {

    /**
     * 信号总等级数
     */
    public static final int LEVEL_COUNT = 4;

    /**
     * 填充颜色
     */
    public static final int DEFAULT_FILL_COLOR = 0xFF35C59D;

    /**
     * 空白颜色
     */
    public static final int DEFAULT_EMPTY_COLOR = 0xFF999999;

    /**
     * 默认信号Bar圆角大小(2DP)
     */
    public static final float DEFAULT_CORNER_RADIUS = 2;

    /**
     * 默认信号Bar间隔大小(2DP)
     */
    public static final float DEFAULT_BAR_GAP = 2;

    /**
     * 填充画笔
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 空白画笔
     */
    public final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 圆角大小
     */
    public float cornerRadius;

    /**
     * Bar间隔大小
     */
    public float barGap;

    /**
     * 当前层级，范围0-4
     */
    public int signalLevel = 0;

    /**
     * 填充色
     */
    public int fillColor = DEFAULT_FILL_COLOR;

    /**
     * 空白色
     */
    public int emptyColor = DEFAULT_EMPTY_COLOR;

    public SignalStrengthView(Context context) {
        this(context, null);
    }

    public SignalStrengthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyleAttr only reaches the superclass; initAttributes reads styled attributes from attrs
     * alone, so no default style named by defStyleAttr is consulted for this view's own
     * attributes.
     */
    public SignalStrengthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * DP->像素
     */
    public final float dpToPx(float value) {
        // Scales by the screen density, e.g. 28 dp at density 2.75 gives 77.0 px; onMeasure
        // truncates the result to int.
        return getContext().getResources().getDisplayMetrics().density * value;
    }

    /**
     * 读取属性
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        // Both defaults are 2 dp, so the gap starts equal to the corner radius in pixels, e.g. 4
        // px at density 2; XML dimensions then replace either value.
        cornerRadius = density * DEFAULT_CORNER_RADIUS;
        barGap = cornerRadius;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignalStrengthView);
            fillColor = typedArray.getColor(R.styleable.SignalStrengthView_car_signalFillColor, DEFAULT_FILL_COLOR);
            emptyColor = typedArray.getColor(R.styleable.SignalStrengthView_car_signalEmptyColor, DEFAULT_EMPTY_COLOR);
            cornerRadius = typedArray.getDimension(R.styleable.SignalStrengthView_car_signalCornerRadius, cornerRadius);
            barGap = typedArray.getDimension(R.styleable.SignalStrengthView_car_signalBarGap, barGap);
            // The XML level is taken as given, without the 0..LEVEL_COUNT clamp of setSignalLevel;
            // onDraw still copes, filling every bar for levels above LEVEL_COUNT and none below 1.
            signalLevel = typedArray.getInt(R.styleable.SignalStrengthView_car_signalLevel, 0);
            typedArray.recycle();
        }
        // Colours reach the paints only after the attribute block, so XML colours win over the
        // defaults; the colour setters keep paints and fields in step afterwards.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(emptyColor);
    }

    /**
     * 获取当前信号强度，范围0-4
     */
    public int getSignalLevel() {
        return signalLevel;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Before layout, or when collapsed to zero, there is nothing to draw.
        if (width <= 0 || height <= 0) {
            return;
        }

        //单个Bar宽度
        float barWidth = (width - getPaddingLeft() - getPaddingRight() - barGap * (LEVEL_COUNT - 1)) / LEVEL_COUNT;

        //Bar高度
        float barHeight = height - getPaddingTop() - getPaddingBottom();

        // All bars share this bottom edge. For example, at 56 x 36 px with no padding and a gap of
        // 4, bar width is (56 - 3*4)/4 = 11 and the full height is 36. Bar i then starts at left
        // i*15 with top 36 - (i+1)*9, from 0..11 with top 27 up to 45..56 with top 0.
        float bottom = height - getPaddingBottom();

        for (int index = 0; index < LEVEL_COUNT; index++) {
            float left = getPaddingLeft() + index * (barWidth + barGap);
            float top = bottom - ((index + 1) * barHeight / LEVEL_COUNT);
            RectF rectF = new RectF(left, top, left + barWidth, bottom);
            // Only bars with index below signalLevel are filled, so level 0 shows all empty and
            // level 4 all filled.
            if (index < signalLevel) {
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
            } else {
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, emptyPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps these 28 x 18 dp defaults under UNSPECIFIED, caps them at the given
        // size under AT_MOST and uses the given size under EXACTLY.
        int defaultMeasuredSize = (int) dpToPx(28);
        int defaultMeasuredHeight = (int) dpToPx(18);
        setMeasuredDimension(
                resolveSize(defaultMeasuredSize, widthMeasureSpec),
                resolveSize(defaultMeasuredHeight, heightMeasureSpec)
        );
    }

    /**
     * 设置空白色
     */
    public void setEmptyColor(int emptyColor) {
        if (this.emptyColor != emptyColor) {
            this.emptyColor = emptyColor;
            emptyPaint.setColor(emptyColor);
            invalidate();
        }
    }

    /**
     * 设置填充色
     */
    public void setFillColor(int fillColor) {
        if (this.fillColor != fillColor) {
            this.fillColor = fillColor;
            fillPaint.setColor(fillColor);
            invalidate();
        }
    }

    /**
     * 设置信号强度
     */
    public void setSignalLevel(int signalLevel) {
        // Input is clamped before the change check, e.g. 7 becomes 4 and -1 becomes 0, so a
        // clamped value equal to the current level triggers no redraw.
        if (signalLevel < 0) {
            signalLevel = 0;
        } else if (signalLevel > LEVEL_COUNT) {
            signalLevel = LEVEL_COUNT;
        }
        if (this.signalLevel != signalLevel) {
            this.signalLevel = signalLevel;
            invalidate();
        }
    }

}
