/*
 * Draws a horizontal rounded bar with any number of coloured ranges over it, each given as start
 * and end fractions of the bar's width. The ranges live in one list in insertion order; the add,
 * set, update and remove methods edit it and call invalidate. onDraw recomputes the padded bar
 * rect, paints the background, then paints the ranges in list order, so a later range covers an
 * earlier one where they overlap. The same padded rect turns a touch X back into a fraction, which
 * a listener gets when the finger lifts.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.zaldevik.wit.iov.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多段选择的进度条组件 - 自定义View实现
 *
 * 功能特性：
 * 1. 支持多段独立选择和显示
 * 2. 支持自定义背景颜色和各段颜色
 * 3. 支持圆角显示
 * 4. 支持动态添加、移除和更新指定段
 * 5. 每段独立设置起始和结束点，实现精准控制
 */
public class MultiSegmentProgressView extends View {

    /**
     * 进度条段类，表示进度条上的一段选中区域
     * 每段有独立的起始、结束点和颜色
     */
    public static class Segment {
        private float startPercent; // 段起始位置（百分比 0-1）
        private float endPercent;   // 段结束位置（百分比 0-1）
        private int color;          // 该段的独立颜色

        /**
         * 创建一个进度条段
         *
         * @param startPercent 起始位置（百分比，范围：0-1）
         * @param endPercent 结束位置（百分比，范围：0-1）
         * @param color 段的独立颜色
         */
        public Segment(float startPercent, float endPercent, int color) {
            // Out-of-range input is clamped, not rejected, e.g. (-0.2, 1.5) becomes (0, 1); a
            // reversed pair such as (0.7, 0.3) is kept and then fails isValid.
            this.startPercent = Math.max(0, Math.min(1, startPercent));
            this.endPercent = Math.max(0, Math.min(1, endPercent));
            this.color = color;
        }

        /**
         * 获取此段的颜色
         *
         * @return 颜色值
         */
        public int getColor() {
            return color;
        }

        /**
         * 获取段结束位置
         *
         * @return 结束位置百分比
         */
        public float getEndPercent() {
            return endPercent;
        }

        /**
         * 计算段的长度
         *
         * @return 段长度（百分比）
         */
        public float getLength() {
            // Negative when start exceeds end, which a setter can cause after the segment has been
            // added.
            return endPercent - startPercent;
        }

        /**
         * 获取段起始位置
         *
         * @return 起始位置百分比
         */
        public float getStartPercent() {
            return startPercent;
        }

        /**
         * 判断段是否有效（起始小于结束）
         *
         * @return 若段有效返回true，否则返回false
         */
        public boolean isValid() {
            // Clamping keeps both bounds in [0,1], so in practice start < end decides; a
            // zero-length range such as (0.5, 0.5) is invalid.
            return startPercent >= 0 && endPercent <= 1 && startPercent < endPercent;
        }

        /**
         * 设置段的颜色
         *
         * @param color 新颜色值
         */
        public void setColor(int color) {
            this.color = color;
        }

        /**
         * 设置段结束位置
         *
         * @param endPercent 新结束位置百分比
         */
        public void setEndPercent(float endPercent) {
            // Setters clamp but do not check order or repaint; a segment held by the view
            // (getSegment returns the live object) shows the change on the next draw, or is
            // skipped there if it became invalid.
            this.endPercent = Math.max(0, Math.min(1, endPercent));
        }

        /**
         * 设置段起始位置
         *
         * @param startPercent 新起始位置百分比
         */
        public void setStartPercent(float startPercent) {
            this.startPercent = Math.max(0, Math.min(1, startPercent));
        }
    }

    public interface OnPositionClickListener {
        /**
         * 点击进度条时回调。
         *
         * @param percent 对应进度百分比，范围 [0,1]
         * @param xPx     手指在本 View 内的 X 坐标（像素）
         */
        void onPositionClick(float percent, float xPx);
    }

    // 默认背景颜色
    private static final int DEFAULT_BACKGROUND_COLOR = Color.LTGRAY;

    // 默认段颜色
    private static final int DEFAULT_SEGMENT_COLOR = Color.BLUE;

    // 默认圆角半径（像素）
    private static final float DEFAULT_CORNER_RADIUS = 8f;

    // 绘制相关
    private Paint backgroundPaint;
    /**
     * Shared by all segments and recoloured for each one in drawSegments.
     */
    private Paint segmentPaint;
    /**
     * Defaults here are overwritten by XML attributes in init when present.
     */
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    /**
     * Only the colour given to addSegment(start, end); changing it does not recolour segments
     * already added.
     */
    private int segmentColor = DEFAULT_SEGMENT_COLOR;
    /**
     * In pixels; onDraw caps it at half the bar height.
     */
    private float cornerRadius = DEFAULT_CORNER_RADIUS;

    /** 点击进度条时的回调监听 */
    private OnPositionClickListener onPositionClickListener;

    // 存储多个选中段
    private final List<Segment> segments = new ArrayList<>();

    // 存储绘制区域信息
    private final RectF backgroundRect = new RectF();

    /**
     * Reused for every segment so onDraw allocates nothing.
     */
    private final RectF segmentRect = new RectF();


    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public MultiSegmentProgressView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 属性集合
     */
    public MultiSegmentProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认样式
     */
    public MultiSegmentProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 添加一个新的段，使用默认颜色
     *
     * @param startPercent 起始位置百分比（0-1）
     * @param endPercent 结束位置百分比（0-1）
     */
    public void addSegment(float startPercent, float endPercent) {
        // The current segmentColor is copied into the segment at call time.
        addSegment(startPercent, endPercent, segmentColor);
    }

    /**
     * 添加一个新的进度条段
     *
     * @param startPercent 起始位置百分比（0-1）
     * @param endPercent 结束位置百分比（0-1）
     * @param color 段的独立颜色
     */
    public void addSegment(float startPercent, float endPercent, @ColorInt int color) {
        Segment segment = new Segment(startPercent, endPercent, color);
        // Invalid ranges are dropped silently and trigger no repaint.
        if (segment.isValid()) {
            segments.add(segment);
            invalidate();
        }
    }

    /**
     * 批量添加多个段
     *
     * @param segmentList 要添加的段列表
     */
    public void addSegments(List<Segment> segmentList) {
        // A null list is ignored; valid entries are stored by reference, so later changes to those
        // objects show in this view.
        if (segmentList != null) {
            for (Segment segment : segmentList) {
                if (segment.isValid()) {
                    segments.add(segment);
                }
            }
            // Repaints even when no entry was valid.
            invalidate();
        }
    }

    /**
     * 清除所有段
     */
    public void clearSegments() {
        segments.clear();
        invalidate();
    }

    /**
     * 获取指定索引的段
     *
     * @param index 段索引
     * @return 指定索引的段，若索引无效则返回null
     */
    public Segment getSegment(int index) {
        // The returned object is the live list element, not a copy.
        if (index >= 0 && index < segments.size()) {
            return segments.get(index);
        }
        return null;
    }

    /**
     * 获取段数量
     *
     * @return 段总数
     */
    public int getSegmentCount() {
        return segments.size();
    }

    /**
     * 获取所有段的副本
     *
     * @return 所有段的列表副本
     */
    public List<Segment> getSegments() {
        // The list is new but the Segment objects are shared with the view.
        return new ArrayList<>(segments);
    }

    /**
     * 获取所有选中段的总长度
     *
     * @return 所有段的总长度（百分比）
     */
    public float getTotalSelectedLength() {
        float total = 0;
        for (Segment segment : segments) {
            total += segment.getLength();
        }
        // Overlaps count twice, so the sum can exceed 1 and is capped, e.g. [0,0.6] and [0.4,1]
        // sum to 1.2 and return 1.
        return Math.min(total, 1f);
    }

    /**
     * 检查是否有两段重叠
     *
     * @return 若有重叠返回true，否则返回false
     */
    public boolean hasOverlap() {
        for (int i = 0; i < segments.size(); i++) {
            Segment segment1 = segments.get(i);
            for (int j = i + 1; j < segments.size(); j++) {
                Segment segment2 = segments.get(j);
                // Two ranges overlap when each starts before the other ends; ranges that only
                // touch, such as [0,0.5] and [0.5,1], do not count.
                if (segment1.getEndPercent() > segment2.getStartPercent() &&
                        segment1.getStartPercent() < segment2.getEndPercent()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 更新绘制区域
        updateDrawRectangles();

        // 检查绘制区域是否有效
        if (backgroundRect.width() <= 0 || backgroundRect.height() <= 0) {
            // Nothing is drawn when padding uses up the view, e.g. width 20 with 10px padding on
            // each side.
            return;
        }

        // 计算圆角半径（不超过高度的一半）
        float radius = Math.min(cornerRadius, backgroundRect.height() / 2f);

        // 绘制背景
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);

        // 绘制选中段（在背景上）
        drawSegments(canvas, radius);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The rect is also rebuilt in onDraw and onTouchEvent, so it is current even if those run
        // first.
        super.onSizeChanged(w, h, oldw, oldh);
        // 视图尺寸改变时更新绘制区域
        updateDrawRectangles();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (onPositionClickListener == null) {
            // Without a listener, touches get default View handling.
            return super.onTouchEvent(event);
        }
        // 在“抬手”时触发点击，避免和滑动过程冲突
        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            // Rebuilt so xToPercent uses the current size and padding even before the first draw.
            updateDrawRectangles();
            float x = event.getX();
            // A lift outside the bar clamps to 0 or 1, while x is passed on unclamped.
            float percent = this.xToPercent(x);
            onPositionClickListener.onPositionClick(percent, x);
            return true;
        }
        // Consuming every other action, ACTION_DOWN included, keeps the rest of the gesture, and
        // so ACTION_UP, coming to this view.
        return true;
    }

    /**
     * 删除指定索引的段
     *
     * @param index 要删除的段索引
     */
    public void removeSegment(int index) {
        if (index >= 0 && index < segments.size()) {
            segments.remove(index);
            invalidate();
        }
    }

    /**
     * 设置背景颜色
     *
     * @param color 新背景颜色
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Does not call the View method, so the view's own background is left alone and the colour
        // paints only the rounded bar.
        this.backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置圆角半径
     *
     * @param radius 新圆角半径（像素）
     */
    public void setCornerRadius(float radius) {
        // Not validated here; onDraw caps it at half the bar height on each draw.
        this.cornerRadius = radius;
        invalidate();
    }

    /**
     * 设置点击进度条时的回调监听。
     *
     * @param listener 回调，百分比与点击 X 坐标通过参数传递
     */
    public void setOnPositionClickListener(OnPositionClickListener listener) {
        this.onPositionClickListener = listener;
    }

    /**
     * 设置新的段颜色（用于addSegment方法）
     *
     * @param color 新段颜色
     */
    public void setSegmentColor(@ColorInt int color) {
        this.segmentColor = color;
        invalidate();
    }

    /**
     * 设置所有段（清除现有段并添加新段）
     *
     * @param segmentList 段列表
     */
    public void setSegments(List<Segment> segmentList) {
        // Old segments are dropped first; invalid entries in the new list are skipped, so the
        // count can be lower than the list size.
        segments.clear();
        addSegments(segmentList);
        invalidate();
    }

    /**
     * 更新指定索引的段
     *
     * @param index 段索引
     * @param startPercent 新的起始位置百分比
     * @param endPercent 新的结束位置百分比
     * @param color 新的段颜色
     */
    public void updateSegment(int index, float startPercent, float endPercent, @ColorInt int color) {
        if (index >= 0 && index < segments.size()) {
            // The slot gets a new object, so a Segment fetched earlier through getSegment no
            // longer affects drawing; an invalid range leaves the old segment in place.
            Segment newSegment = new Segment(startPercent, endPercent, color);
            if (newSegment.isValid()) {
                segments.set(index, newSegment);
                invalidate();
            }
        }
    }

    /**
     * 将横坐标（相对本 View）转换为 [0,1] 的进度百分比。
     *
     * @param x 相对本 View 左侧的 X，单位 px
     */
    public float xToPercent(float x) {
        float width = backgroundRect.width();
        if (width <= 0) {
            return 0f;
        }
        float p = (x - backgroundRect.left) / width;
        // Uses the rect from the last update, e.g. paddingLeft 10 and bar width 200 map x 110 to
        // 0.5; it returns 0 before any size is known.
        return Math.max(0f, Math.min(1f, p));
    }

    /**
     * 绘制所有选中的段
     *
     * @param canvas 画布
     * @param radius 圆角半径
     */
    private void drawSegments(Canvas canvas, float radius) {
        if (segments.isEmpty()) {
            return;
        }

        // 计算背景宽度
        float totalWidth = backgroundRect.width();
        if (totalWidth <= 0) {
            return;
        }

        // 绘制每个段
        float left = backgroundRect.left;
        float top = backgroundRect.top;
        float bottom = backgroundRect.bottom;

        // Each segment gets the full corner radius at both ends, so touching segments each show a
        // rounded edge where they meet.
        for (Segment segment : segments) {
            // Checked again because Segment setters can change entries after they were added.
            if (!segment.isValid()) {
                continue;
            }

            // 计算段的实际位置
            float segmentLeft = left + segment.getStartPercent() * totalWidth;
            // E.g. left 10, width 200, start 0.25 and end 0.5 give 60 to 110.
            float segmentRight = left + segment.getEndPercent() * totalWidth;

            // 跳过宽度不为正的段
            if (segmentRight <= segmentLeft) {
                continue;
            }

            // 设置段颜色
            segmentPaint.setColor(segment.getColor());

            // 设置段区域
            segmentRect.set(segmentLeft, top, segmentRight, bottom);

            // 绘制段（使用圆角）
            canvas.drawRoundRect(segmentRect, radius, radius, segmentPaint);
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param attrs 属性集合
     */
    private void init(Context context, AttributeSet attrs) {
        // 创建画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);

        segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentPaint.setStyle(Paint.Style.FILL);

        // 从属性集中初始化参数
        if (attrs != null) {
            // Only inflation from XML supplies attrs; getDimension converts dp or sp to pixels.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiSegmentProgressView);

            // 背景颜色
            backgroundColor = a.getColor(R.styleable.MultiSegmentProgressView_mspv_backgroundColor, DEFAULT_BACKGROUND_COLOR);

            // 段颜色
            segmentColor = a.getColor(R.styleable.MultiSegmentProgressView_mspv_segmentColor, DEFAULT_SEGMENT_COLOR);

            // 圆角半径
            cornerRadius = a.getDimension(R.styleable.MultiSegmentProgressView_mspv_cornerRadius, DEFAULT_CORNER_RADIUS);

            // The TypedArray has to be recycled after its values are read.
            a.recycle();
        }

        // 应用颜色
        backgroundPaint.setColor(backgroundColor);
        // Only a starting colour; drawSegments sets each segment's own colour before drawing it.
        segmentPaint.setColor(segmentColor);
    }

    /**
     * 更新绘制矩形区域
     */
    private void updateDrawRectangles() {
        // 计算背景区域
        backgroundRect.set(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom()
        );
    }
}
