/*
 * Draws an ImageView's content clipped to a rounded rectangle or a centered circle, with an
 * optional border stroke. onSizeChanged and the setters (through refresh) recompute the image and
 * border rectangles and radii; onDraw then opens an offscreen layer bounded by the image
 * rectangle, lets ImageView draw, masks it with a PorterDuff mode, paints the border and merges
 * the layer back. Up to API 27 the mask is the shape drawn with DST_IN; from API 28 it is the
 * rectangle minus the shape drawn with DST_OUT. One Paint and one Path are shared by the mask and
 * border steps, each resetting them first.
 */
package com.dortatra.android.wui.widget.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dortatra.android.wui.R;

/**
 * ImageView图片形状裁切，支持圆角和圆形裁切
 */
@SuppressLint("AppCompatCustomView")
public class WUIImageView extends ImageView {
    /**
     * 图片要渲染的Path、画笔Paint和PATH对应RectF
     */
    public Path mPath;
    public Paint mPaint;
    public RectF mImageRectF;

    /**
     * 形状裁切使用的混合模式及边框绘制区域的RectF
     */
    public Xfermode xfermode;
    public RectF mBorderRectF;

    /**
     * 实际半径、视图宽和高
     */
    public float mRadius;
    /**
     * Copied back into mRadius by initImageRectF whenever the shape is rounded, so switching from
     * CIRCLE back to ROUND restores the configured value.
     */
    private float mCornerRadius;
    public int mWidth;
    public int mHeight;

    /**
     * 边框转角半径，颜色以及边框宽度
     */
    public float mBorderRadius;
    public int mBorderColor;
    public int mBorderWidth;

    /**
     * 当前裁切形状
     */
    public int mShape;

    /**
     * IMAGE形状Path，只有在API 28及以上版本才使用该值
     */
    public Path mImagePath;

    public WUIImageView(Context context) {
        this(context, null);
    }

    public WUIImageView(Context context, @Nullable AttributeSet attrs) {
        // Uses the library's default style attribute so theme values apply where XML leaves
        // attributes out.
        this(context, attrs, R.attr.WUIImageViewDefaultStyle);
    }

    public WUIImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 进行参数初始化
     *
     * @param context      当前上下文对象
     * @param attrs        当前视图属性集合
     * @param defStyleAttr 默认样式
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WUIImageView, defStyleAttr, 0);
        // Radius and border width both default to 0, giving a plain rectangle with no border
        // unless set.
        mRadius = typedArray.getDimensionPixelSize(R.styleable.WUIImageView_wui_radius, 0);
        mCornerRadius = mRadius;
        // Any value other than CIRCLE is handled as rounded mode.
        mShape = typedArray.getInt(R.styleable.WUIImageView_wui_iv_shape, ImageViewShape.ROUND);

        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.WUIImageView_wui_border_width, 0);
        // With the default transparent color the border draws nothing visible even when a width is
        // set.
        mBorderColor = typedArray.getColor(R.styleable.WUIImageView_wui_border_color, Color.TRANSPARENT);
        typedArray.recycle();

        mPaint = new Paint();
        mPath = new Path();
        mImageRectF = new RectF();
        mBorderRectF = new RectF();

        // 对与SRC_OUT和DST_OUT混合模式，只有在高于或等于Android P,API为28的版本中才达到预期效果
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            // The difference path is only created on API 28 and above; on older versions
            // mImagePath stays null and is never touched.
            mImagePath = new Path();
        }
    }

    /**
     * 绘制边界
     *
     * @param canvas 当前Canvas对象
     */
    private void drawBorder(Canvas canvas) {
        // 初始化画笔等
        resetBorderPaint();

        // 添加Path并绘制
        if (isCircle()) {
            // The circle border is drawn around the view center with mBorderRadius rather than
            // from mBorderRectF.
            mPath.addCircle(mWidth / 2.0F, mHeight / 2.0F, mBorderRadius, Path.Direction.CCW);
        } else {
            mPath.addRoundRect(mBorderRectF, mBorderRadius, mBorderRadius, Path.Direction.CCW);
        }

        // Drawn after the mask with a freshly reset paint, so the stroke is composited normally on
        // top of the clipped image inside the layer.
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 完成形状裁切
     *
     * @param canvas 当前Canvas对象
     */
    private void drawShape(Canvas canvas) {
        // 初始化画笔
        resetShapePaint();

        // 设置PorterDuffXfermode
        mPaint.setXfermode(xfermode);

        // 在RectF中添加Path
        if (isCircle()) {
            // In circle mode mRadius is half the shorter side here, as set by initImageRectF.
            mPath.addCircle(mWidth / 2.0F, mHeight / 2.0F, mRadius, Path.Direction.CCW);
        } else {
            mPath.addRoundRect(mImageRectF, mRadius, mRadius, Path.Direction.CCW);
        }

        // API 27及以下用DST_IN直接绘制裁切路径，更高版本用DST_OUT绘制裁切路径之外的区域
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // DST_IN keeps existing pixels only where the path is painted, so everything outside
            // the shape becomes transparent.
            canvas.drawPath(mPath, mPaint);
        } else {
            // The layer rectangle minus the shape is painted with DST_OUT, which clears the image
            // there; for a 100 x 100 circle view this is the four corners outside the radius-50
            // circle.
            mImagePath.addRect(mImageRectF, Path.Direction.CCW);
            mImagePath.op(mPath, Path.Op.DIFFERENCE);
            canvas.drawPath(mImagePath, mPaint);
            // Reset so the next draw does not add a second rectangle to the same path.
            mImagePath.reset();
        }

        // 清空xFerMode混合模式
        mPaint.setXfermode(null);
    }

    /**
     * 初始化边框绘制区域
     */
    private void initBorderRectF() {
        // 添加偏移量，目前而言边框的绘制为内外绘制，要有将边框宽度的一半添加到偏移量
        mBorderRadius = mRadius - mBorderWidth / 2.0F;

        // mRadius must already be updated by initImageRectF, which refresh and onSizeChanged call
        // first. The stroke is centered on its path, so pulling the path in by half the width
        // keeps it inside the shape: radius 50 and width 4 give a path radius of 48 whose stroke
        // spans 46 to 50.
        if (isCircle()) {
            mBorderRectF.set(
                    mWidth / 2.0F - mBorderRadius, mHeight / 2.0F - mBorderRadius,
                    mWidth / 2.0F + mBorderRadius, mHeight / 2.0F + mBorderRadius
            );
        } else {
            // Inset by half the stroke width on every side; a 100 x 80 view with width 4 gives (2,
            // 2, 98, 78).
            mBorderRectF.set(
                    mBorderWidth / 2.0F, mBorderWidth / 2.0F,
                    mWidth - mBorderWidth / 2.0F, mHeight - mBorderWidth / 2.0F
            );
        }
    }

    /**
     * 初始化图片绘制区域及圆角值
     */
    private void initImageRectF() {
        // 如果是圆形裁切，由于API的限制将RectF扩展为正方，通过计算扩展区域进行裁切
        if (isCircle()) {
            // Circle mode overwrites mRadius with half the shorter side; the configured radius is
            // kept for rounded mode. Example: a 200 x 100 view gives radius 50 and the rectangle
            // (50, 0, 150, 100).
            mRadius = Math.min(mWidth, mHeight) / 2.0F;
            mImageRectF.set(
                    mWidth / 2.0F - mRadius, mHeight / 2.0F - mRadius,
                    mWidth / 2.0F + mRadius, mHeight / 2.0F + mRadius
            );
        } else {
            // 如果是圆角处理，直接绘制其即可，
            mRadius = mCornerRadius;
            // Rounded mode clips against the full view bounds.
            mImageRectF.set(0.0F, 0.0F, mWidth, mHeight);
        }
    }

    /**
     * 判断当前形状是否为圆形
     *
     * @return true，若当前为圆形裁切
     */
    private boolean isCircle() {
        return mShape == ImageViewShape.CIRCLE;
    }

    /**
     * 重绘视图
     */
    private void refresh() {
        initImageRectF();
        initBorderRectF();
        // invalidate leads to onDraw using the recomputed rectangles.
        invalidate();
    }

    /**
     * 重置边框画笔
     */
    private void resetBorderPaint() {
        mPath.reset();
        // Resetting clears the style and any xfermode left by the previous drawing step.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(mBorderColor);
    }


    /**
     * 重置形状裁切画笔
     */
    private void resetShapePaint() {
        mPath.reset();
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is backed by a hardware layer only while attached; the layer type is cleared
        // again on detach.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onDetachedFromWindow() {
        setLayerType(LAYER_TYPE_NONE, null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layer is bounded by mImageRectF, so in circle mode anything outside the centered
        // square is discarded, and before the first onSizeChanged the rectangle is empty.
        int saveLayerID = canvas.saveLayer(mImageRectF, null, Canvas.ALL_SAVE_FLAG);
        // ImageView draws into the offscreen layer, so the following mask affects only the image
        // and not what lies beneath the view.
        super.onDraw(canvas);
        drawShape(canvas);
        drawBorder(canvas);
        // Merges the masked, bordered layer back onto the canvas.
        canvas.restoreToCount(saveLayerID);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        // Recomputes geometry for the new size in the same order refresh uses.
        initImageRectF();
        initBorderRectF();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        refresh();
    }

    public void setBorderWidth(int borderWidth) {
        // Border geometry depends on the width, so refresh recomputes the inset rectangle and
        // border radius.
        mBorderWidth = borderWidth;
        refresh();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        // Updates both fields, but in circle mode refresh replaces mRadius with half the shorter
        // side, so the value only shows in rounded mode.
        mCornerRadius = radius;
        refresh();
    }

    public void setShape(@ImageViewShape int shape) {
        mShape = shape;
        // Recomputes the radius for the new shape, restoring mCornerRadius when leaving CIRCLE.
        refresh();
    }
}
