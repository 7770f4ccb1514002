/*
 * Draws a ring-shaped progress indicator: a full grey circle as the track, with a coloured
 * round-capped arc over it whose length is progress divided by maxProgress. Attributes from XML,
 * or the field defaults, are read once in the constructors into two Paint objects. onSizeChanged
 * sizes the shared RectF that onDraw strokes both arcs into. setProgress clamps the value and
 * invalidates, so the next onDraw shows the new arc.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.zaldevik.wit.iov.manager.R;

public class CircularProgressBar extends View {

    public int maxProgress = 100;
    public int progress = 0;
    public @ColorInt
    int circleBackgroundColor = Color.GRAY;
    public @ColorInt
    int progressColor = Color.GREEN;
    public int circleWidth = 20;
    public int startAngle = 0;

    public Paint backgroundPaint;
    public Paint progressPaint;
    public RectF progressRect;


    public CircularProgressBar(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }


    /**
     * Every constructor calls this; with no attribute set the field defaults are kept. Either way
     * the paints and rect are always created here, so onDraw and onSizeChanged never see them
     * null.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CircularProgressBar, defStyleAttr, 0);

            maxProgress = typedArray.getInt(R.styleable.CircularProgressBar_maxProgress, 100);
            progress = typedArray.getInt(R.styleable.CircularProgressBar_progress, 0);
            circleBackgroundColor = typedArray.getColor(R.styleable.CircularProgressBar_circleBackgroundColor, Color.GRAY);
            progressColor = typedArray.getColor(R.styleable.CircularProgressBar_progressColor, Color.GREEN);
            circleWidth = typedArray.getDimensionPixelSize(R.styleable.CircularProgressBar_circleWidth, 20);
            int startAngleIndex = typedArray.getInt(R.styleable.CircularProgressBar_startAngle, 0);
            // Only 0, 90, 180 and 270 are accepted as start positions; any other integer falls
            // back to 0, the top of the circle.
            switch (startAngleIndex) {
                case 90:
                    startAngle = 90;
                    break;
                case 180:
                    startAngle = 180;
                    break;
                case 270:
                    startAngle = 270;
                    break;
                case 0:
                default:
                    startAngle = 0;
                    break;
            }

            typedArray.recycle();
        }

        // Both paints stroke rather than fill and use the same width, so the progress arc lies
        // exactly over the track.
        backgroundPaint = new Paint();
        backgroundPaint.setColor(circleBackgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(circleWidth);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(circleWidth);
        // Round caps make the arc ends extend slightly past the sweep, by half the stroke width.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        progressRect = new RectF();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Clamps into 0..maxProgress, so -5 becomes 0 and 150 becomes 100 with the default maximum.
     */
    public void setProgress(int progress) {
        if (progress > maxProgress) {
            this.progress = maxProgress;
        } else {
            this.progress = Math.max(progress, 0);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is always a full 360-degree sweep, drawn first so that the progress arc paints
        // on top of it.
        canvas.drawArc(progressRect, 0, 360, false, backgroundPaint);

        // Worked example: progress 25 of maxProgress 100 gives 360 * 25 / 100 = 90 degrees, a
        // quarter ring.
        float sweepAngle = 360f * progress / maxProgress;
        float circleStartAngle = 0;

        // Configured start angle 0 means the top of the circle, which is -90 on the canvas
        switch (startAngle) {
            case 90:
                circleStartAngle = 0;
                break;
            case 180:
                circleStartAngle = 90;
                break;
            case 270:
                circleStartAngle = 180;
                break;
            case 0:
            default:
                circleStartAngle = -90;
                break;
        }

        // Canvas angles run clockwise from the 3 o'clock position, so each configured start is
        // shifted back by 90 degrees; for example, 180 (bottom) becomes 90.
        canvas.drawArc(progressRect, circleStartAngle, sweepAngle, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The rect is inset by half the stroke so the stroke stays inside the view; with
        // circleWidth 20 and a 200×200 view, the rect spans 10 to 190.
        int padding = circleWidth / 2;
        progressRect.set(padding, padding, w - padding, h - padding);
    }
}
