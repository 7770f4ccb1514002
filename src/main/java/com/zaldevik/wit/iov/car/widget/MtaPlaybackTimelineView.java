/*
 * Draws a horizontal 0–24 h timeline that scrolls under a fixed centre indicator, so the time
 * under the centre is the play head. The drawn day is six view widths long, and scrollOffset is
 * the play head's pixel position on that strip. setPlayHead moves the play head from outside the
 * view. Touch drags and taps instead go through seekToX, which clamps the time and then snaps
 * scrollOffset back to it. Listeners get onSeeking for every move and onSeekFinished on up or
 * cancel.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * MTA 回放使用的横向时间轴。
 *
 * <p>控件支持绘制 0 到 24 点刻度，并通过触摸事件在时间轴上定位当前进度。
 */
public class MtaPlaybackTimelineView extends View {

    public static final long MS_PER_DAY = 24 * 60 * 60 * 1000L;
    public static final int TEXT_PADDING_DP = 4;

    public final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path indicatorPath = new Path();

    /**
     * Current position in milliseconds, kept within 0..maxPlayHeadMs by clampPlayHead.
     */
    public long playHeadMs;


    public boolean touching;

    /**
     * View-space x of the touch-down point, used only to decide whether the gesture counts as a
     * drag.
     */
    public float downX;

    public float lastRawX;

    /**
     * Pixel position of the play head on the full-day strip; onDraw scrolls by this value, not by
     * playHeadMs.
     */
    public float scrollOffset;

    /**
     * Set once a move passes the 4dp threshold and stays set until the next down; an up without a
     * drag is handled as a tap.
     */
    public boolean dragged;

    public final float density;

    public PlayHeadChangeListener playHeadListener;

    /**
     * Defaults to 86,399,000 ms, which is 23:59:59.
     */
    public long maxPlayHeadMs = MS_PER_DAY - 1000L;

    /**
     * 时间轴定位变化回调。
     */
    public interface PlayHeadChangeListener {
        /** 用户拖动过程中触发。 */
        void onSeeking(long positionMs);

        /** 用户抬手或触摸取消时触发。 */
        void onSeekFinished(long positionMs);
    }

    public MtaPlaybackTimelineView(Context context) {
        this(context, null);
    }

    public MtaPlaybackTimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtaPlaybackTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(0x66FFFFFF);
        axisPaint.setStrokeWidth(density);
        tickPaint.setColor(0x99FFFFFF);
        tickPaint.setStrokeWidth(density);
        labelPaint.setColor(0xCCFFFFFF);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                10f, getResources().getDisplayMetrics()));

        indicatorPaint.setColor(0xFFFFB839);
        indicatorPaint.setStrokeWidth(2f * density);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 更新播放进度。
     *
     * @param positionMs 播放进度，单位毫秒。
     * @param smoothScroll 非触摸状态下是否同步滚动到目标位置。
     */
    public void setPlayHead(long positionMs, boolean smoothScroll) {
        // setPlayHead goes through the same clamp as touch seeks, so values outside the allowed
        // range are pinned to 0 or to maxPlayHeadMs.
        long newPositionMs = clampPlayHead(positionMs);
        playHeadMs = newPositionMs;

        // During a touch, scrollOffset follows the finger, so an outside update only changes
        // playHeadMs; the drawing does not move until the offset is recomputed.
        if (smoothScroll && !touching) {
            updateScrollOffset();
        }
        invalidate();
    }

    /** 获取当前时间轴对应的毫秒时间。 */
    public long getPlayHeadMs() {
        return playHeadMs;
    }

    /** 设置时间轴允许跳转的最大播放时间。 */
    public void setMaxPlayHeadMs(long maxPlayHeadMs) {
        // Bounded to 0..86,399,000 ms; a negative value becomes 0. The play head is pulled back
        // only when it is past the new limit.
        long max = Math.max(0L, Math.min(MS_PER_DAY - 1000L, maxPlayHeadMs));
        this.maxPlayHeadMs = max;
        if (playHeadMs > max) {
            setPlayHead(max, true);
        }
    }

    /** 绑定自身事件监听器。 */
    public void setOnPlayHeadChangeListener(PlayHeadChangeListener listener) {
        this.playHeadListener = listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Pixels per day depend on the width, so the offset must be recomputed from the time
        // whenever the size changes.
        updateScrollOffset();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float timelineWidth = getPixelsPerDay();
        // Places the axis 18dp above the bottom (4dp × 4.5), leaving room for the labels drawn 4dp
        // above the bottom.
        float axisY = height - TEXT_PADDING_DP * density * 4.5f;
        float cx = width / 2f;

        canvas.save();
        // Shifts the strip so that pixel scrollOffset lands at the centre. With width 400 there
        // are 2400 px per day; 12:00 gives scrollOffset 1200, so the translation is 200 − 1200 =
        // −1000 and the 12:00 tick sits at x = 200.
        canvas.translate(cx - scrollOffset, 0f);

        canvas.drawLine(0f, axisY, timelineWidth, axisY, axisPaint);
        // Draws 13 ticks, one every two hours, including both ends.
        for (int hour = 0; hour <= 24; hour += 2) {
            float x = hour / 24f * timelineWidth;
            canvas.drawLine(x, axisY - 8f * density, x, axisY, tickPaint);
            String label = hour >= 24 ? "24:00" : String.format(Locale.US, "%02d:00", hour);
            float textWidth = labelPaint.measureText(label);
            canvas.drawText(label, x - textWidth / 2f, height - TEXT_PADDING_DP * density, labelPaint);
        }
        canvas.restore();

        // Drawn after restore, so the indicator stays at the view centre and does not scroll.
        canvas.drawLine(cx, 10f * density, cx, axisY, indicatorPaint);
        indicatorPath.reset();
        indicatorPath.moveTo(cx, 10f * density);
        // Triangle with its tip at 10dp, on top of the indicator line, and its 12dp-wide base at
        // 2dp.
        indicatorPath.lineTo(cx - 6f * density, 2f * density);
        indicatorPath.lineTo(cx + 6f * density, 2f * density);
        indicatorPath.close();
        canvas.drawPath(indicatorPath, indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastRawX = event.getRawX();
                dragged = false;
                touching = true;
                requestParentDisallowIntercept(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag threshold is 4dp measured from the down point.
                if (Math.abs(event.getX() - downX) > 4f * density) {
                    dragged = true;
                }
                // Raw screen x is used for the delta, so moving the finger left gives a positive
                // delta and advances the time. With 2400 px per day, a 100 px drag is 3,600,000
                // ms, which is one hour.
                float deltaPx = lastRawX - event.getRawX();
                seekToX(scrollOffset + deltaPx);
                lastRawX = event.getRawX();
                invalidate();
                if (playHeadListener != null) {
                    playHeadListener.onSeeking(playHeadMs);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap seeks to the tapped spot. With width 400, scrollOffset 1200 and a tap at x
                // = 300, the offset is 1200 + 300 − 200 = 1300, which is 46,800,000 ms, or 13:00.
                if (!dragged) {
                    seekToX(toScrollOffset(event.getX()));
                    invalidate();
                }
                // Cancel is handled like up: parents may intercept again and the listener still
                // gets onSeekFinished.
                touching = false;
                requestParentDisallowIntercept(false);
                if (playHeadListener != null) {
                    playHeadListener.onSeekFinished(playHeadMs);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
    public final void requestParentDisallowIntercept(boolean disallow) {
        ViewParent parent = getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            parent = parent.getParent();
        }
    }

    public final void seekToX(float rawOffset) {
        // After clamping, the offset is rebuilt from the time, so dragging past either end leaves
        // the strip pinned at that end.
        long positionMs = clampPlayHead(pixelToTime(rawOffset));
        playHeadMs = positionMs;
        updateScrollOffset();
    }

    public final void updateScrollOffset() {
        scrollOffset = timeToPixel(playHeadMs);
    }

    public final float toScrollOffset(float viewX) {
        return scrollOffset + viewX - getWidth() / 2f;
    }

    public final long pixelToTime(float offset) {
        // The cast truncates toward zero, so the time is rounded down to whole milliseconds for
        // positive offsets.
        return (long) (offset / getPixelsPerDay() * MS_PER_DAY);
    }

    public final float timeToPixel(long timeMs) {
        return timeMs * 1f / MS_PER_DAY * getPixelsPerDay();
    }

    public final long clampPlayHead(long timeMs) {
        if (timeMs < 0) {
            return 0L;
        }
        if (timeMs > maxPlayHeadMs) {
            return maxPlayHeadMs;
        }
        return timeMs;
    }

    public final float getPixelsPerDay() {
        // A minimum of 1 px keeps pixelToTime from dividing by zero before layout, when the width
        // is still 0.
        return Math.max(getWidth(), 1) * 6f;
    }

}
