package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * Draws each month cell as a round background, the day number and a dot marker.
 */
public class SimpleMonthView extends MonthView {

    public final Paint dotPaint = new Paint();

    public final int dotOffset;

    public final float dotRadius;

    public int selectedRadius;

    public SimpleMonthView(Context context) {
        super(context);
        dotOffset = dp2px(context, 3);
        dotRadius = dp2px(context, 2);
    }

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3dp at density 2.75 is 8.25 → 8, and 2dp
        // is 5.5 + 0.5 → 6.
        return (int)(dpValue * density + 0.5f);
    }

    /**
     * 初始化画笔
     */
    @Override
    public void onPreviewHook() {
        // Integer division runs before the multiply, so a minimum of 103 gives 103 / 5 = 20, then
        // 40, not 41.2.
        selectedRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Left empty on purpose; this override draws nothing.
     */
    @Override
    public void onLoopStart(int startX, int startY) {

    }

    /**
     * 绘制点标记
     *
     * @param startX   起点的x坐标
     * @param startY   起点的y坐标
     * @param calendar 日历日期
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int startX, int startY) {
        int playDayX = startX + mItemWidth / 2;
        // The dot sits dotOffset * 3 above startY + mItemHeight, which is 24px at density 2.75.
        int playDayY = startY + mItemHeight - dotOffset * 3;
        // When isSelected(calendar) holds, the dot is white; otherwise it takes the date's scheme colour.
        if (isSelected(calendar)) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(calendar.getSchemeColor());
        }
        canvas.drawCircle(playDayX, playDayY, dotRadius, dotPaint);
    }

    /**
     * 绘制日期背景
     *
     * @param startX     起点的x坐标
     * @param startY     起点的y坐标
     * @param isSelected 该日期是否被选中
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int startX, int startY, boolean isSelected) {
        canvas.drawCircle(startX + mItemWidth / 2, startY + mItemHeight / 2, selectedRadius, mSelectedPaint);
        return false;
    }

    /**
     * 绘制日期
     *
     * @param startX   起点的x坐标
     * @param startY   起点的y坐标
     * @param calendar 日历日期
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int startX, int startY, boolean isSelected, boolean hasScheme) {
        float centerY = startY + mTextBaseLine;
        int playDayX = startX + mItemWidth / 2;
        // A scheme date always uses paint mSchemeTextPaint, selected or not. For the other dates the current day
        // takes mCurDayTextPaint before the month check.
        if (hasScheme) {
            String text = String.valueOf(calendar.getDay());
            canvas.drawText(text, playDayX, centerY, mSchemeTextPaint);
        } else if (isSelected) {
            String text = String.valueOf(calendar.getDay());
            Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSelectTextPaint : mOtherMonthTextPaint;
            canvas.drawText(text, playDayX, centerY, paint);
        } else {
            String text = String.valueOf(calendar.getDay());
            Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(text, playDayX, centerY, paint);
        }
    }

}
