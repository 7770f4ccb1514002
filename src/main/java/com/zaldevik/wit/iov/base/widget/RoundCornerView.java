/*
 * Rounded-corner FrameLayout that clips its background and children to a path with four separate
 * corner radii. It can also fill that path with a solid colour and outline it with a stroke.
 * Values come from XML attributes in initView or from the setters, and each radius setter goes
 * through notifyCornerChanged to rebuild the paths and redraw. Paths are built only once the view
 * has a size, so values set before layout take effect in onSizeChanged.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldevik.wit.iov.base.R;

public class RoundCornerView extends FrameLayout {

    private final Path clipPath = new Path();
    /**
     * Outline inset by half the stroke width, so a stroke centred on it ends exactly at the view
     * edge.
     */
    private final Path strokePath = new Path();
    private final RectF viewRect = new RectF();
    private final RectF strokeRect = new RectF();
    /**
     * Eight values in the order Path.addRoundRect expects: an x and a y radius for each corner,
     * clockwise from top-left.
     */
    private final float[] radii = new float[8];
    private final float[] strokeRadii = new float[8];
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;
    private float strokeWidth;

    @ColorInt
    private int solidColor = Color.TRANSPARENT;

    @ColorInt
    private int strokeColor = Color.TRANSPARENT;

    public RoundCornerView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public RoundCornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public RoundCornerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Before the first size is known the path is empty, so drawing runs unclipped rather than
        // clipping everything away.
        if (clipPath.isEmpty()) {
            super.draw(canvas);
            return;
        }
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
        // Drawn after the restore, so the stroke lies over the children. Zero width or a
        // transparent colour skips it, even if strokePath still holds an earlier shape.
        if (strokeWidth > 0f && strokeColor != Color.TRANSPARENT) {
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    public float getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    /**
     * Overrides View's hook, so any framework caller of getSolidColor also receives the fill
     * colour set here.
     */
    @Override
    @ColorInt
    public int getSolidColor() {
        return solidColor;
    }

    public float getTopLeftRadius() {
        return topLeftRadius;
    }

    public float getTopRightRadius() {
        return topRightRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw runs inside super.draw after the background and before the children, so the fill
        // sits behind child views.
        super.onDraw(canvas);
        if (solidColor != Color.TRANSPARENT) {
            canvas.drawPath(clipPath, fillPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildPath(w, h);
    }

    public void setBottomLeftRadius(float radius) {
        bottomLeftRadius = Math.max(0f, radius);
        notifyCornerChanged();
    }

    public void setBottomRightRadius(float radius) {
        bottomRightRadius = Math.max(0f, radius);
        notifyCornerChanged();
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        topLeftRadius = Math.max(0f, topLeft);
        topRightRadius = Math.max(0f, topRight);
        bottomRightRadius = Math.max(0f, bottomRight);
        bottomLeftRadius = Math.max(0f, bottomLeft);
        notifyCornerChanged();
    }

    public void setRadius(float radius) {
        float radius2 = Math.max(0f, radius);
        topLeftRadius = radius2;
        topRightRadius = radius2;
        bottomRightRadius = radius2;
        bottomLeftRadius = radius2;
        notifyCornerChanged();
    }

    public void setSolidColor(@ColorInt int solidColor) {
        this.solidColor = solidColor;
        fillPaint.setColor(solidColor);
        invalidate();
    }

    public void setStroke(@ColorInt int strokeColor, float strokeWidth) {
        this.strokeColor = strokeColor;
        this.strokeWidth = Math.max(0f, strokeWidth);
        applyPaint();
        // The stroke outline depends on the width, so unlike setSolidColor this rebuilds the paths
        // as well as repainting.
        rebuildPath();
        invalidate();
    }

    public void setTopLeftRadius(float radius) {
        topLeftRadius = Math.max(0f, radius);
        notifyCornerChanged();
    }

    public void setTopRightRadius(float radius) {
        topRightRadius = Math.max(0f, radius);
        notifyCornerChanged();
    }

    private void applyPaint() {
        fillPaint.setColor(solidColor);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Subtracts the inset from every radius, floored at zero. Example: radius 16 with a 4 px
     * stroke gives inset 2 and a stroke radius of 14, keeping the stroke's curve parallel to the
     * clip's; a radius of 1 becomes 0.
     */
    private void applyRadii(float[] target, float inset) {
        float topLeft = Math.max(0f, topLeftRadius - inset);
        float topRight = Math.max(0f, topRightRadius - inset);
        float bottomRight = Math.max(0f, bottomRightRadius - inset);
        float bottomLeft = Math.max(0f, bottomLeftRadius - inset);
        target[0] = topLeft;
        target[1] = topLeft;
        target[2] = topRight;
        target[3] = topRight;
        target[4] = bottomRight;
        target[5] = bottomRight;
        target[6] = bottomLeft;
        target[7] = bottomLeft;
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // FrameLayout skips onDraw by default; without this the solid fill would never be painted.
        setWillNotDraw(false);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.RoundCornerView,
                    defStyleAttr,
                    0
            );
            // Each corner falls back to rcv_radius, which falls back to 0. Example: rcv_radius 8dp
            // with rcv_topLeftRadius 0dp gives a square top-left corner and 8dp on the other
            // three.
            float radius = typedArray.getDimension(R.styleable.RoundCornerView_rcv_radius, 0f);
            topLeftRadius = typedArray.getDimension(R.styleable.RoundCornerView_rcv_topLeftRadius, radius);
            topRightRadius = typedArray.getDimension(R.styleable.RoundCornerView_rcv_topRightRadius, radius);
            bottomRightRadius = typedArray.getDimension(R.styleable.RoundCornerView_rcv_bottomRightRadius, radius);
            bottomLeftRadius = typedArray.getDimension(R.styleable.RoundCornerView_rcv_bottomLeftRadius, radius);
            solidColor = typedArray.getColor(R.styleable.RoundCornerView_rcv_solidColor, Color.TRANSPARENT);
            strokeColor = typedArray.getColor(R.styleable.RoundCornerView_rcv_strokeColor, Color.TRANSPARENT);
            strokeWidth = typedArray.getDimension(R.styleable.RoundCornerView_rcv_strokeWidth, 0f);
            typedArray.recycle();
        }
        // Runs with or without attributes, so both paints match the fields before the first draw.
        applyPaint();
    }

    private void notifyCornerChanged() {
        rebuildPath();
        invalidate();
    }

    private void rebuildPath() {
        rebuildPath(getWidth(), getHeight());
    }

    private void rebuildPath(int w, int h) {
        // Setters called before layout reach here with a zero size and only store their values;
        // onSizeChanged builds the paths later.
        if (w <= 0 || h <= 0) {
            return;
        }
        viewRect.set(0f, 0f, w, h);
        applyRadii(radii, 0f);
        clipPath.reset();
        clipPath.addRoundRect(viewRect, radii, Path.Direction.CW);
        if (strokeWidth > 0f) {
            float inset = strokeWidth / 2f;
            strokeRect.set(inset, inset, w - inset, h - inset);
            applyRadii(strokeRadii, inset);
            strokePath.reset();
            strokePath.addRoundRect(strokeRect, strokeRadii, Path.Direction.CW);
        }
    }
}
