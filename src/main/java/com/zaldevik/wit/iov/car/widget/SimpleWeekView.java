package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Draws each week cell as a round background, the day number and a dot marker.
 */
public class SimpleWeekView extends WeekView {

    public final Paint dotPaint = new Paint();

    public final int dotOffset;

    public final float dotRadius;

    public int selectedRadius;

    public SimpleWeekView(Context context) {
        super(context);
        dotOffset = dp2px(context, 3);
        dotRadius = dp2px(context, 2);
    }

    private static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * density + 0.5f);
    }

    /**
     * 初始化画笔
     */
    @Override
    public void onPreviewHook() {
        // Same rule as the month view: integer division first, so a minimum of 103 gives 40.
        selectedRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制点标记
     *
     * @param startX   起点的x坐标
     * @param calendar 日历日期
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int startX) {
        int playDayX = startX + mItemWidth / 2;
        // This signature has no startY, so vertical positions come from mItemHeight and mTextBaseLine alone. The dot
        // sits dotOffset * 3 above mItemHeight.
        int playDayY = mItemHeight - dotOffset * 3;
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
     * @param isSelected 该日期是否被选中
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int startX, boolean isSelected) {
        // Centred on the same column centre as the day text, startX + mItemWidth / 2.
        canvas.drawCircle(startX + mItemWidth / 2, mItemHeight / 2, selectedRadius, mSelectedPaint);
        return false;
    }

    /**
     * 绘制日期
     *
     * @param startX   起点的x坐标
     * @param calendar 日历日期
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int startX, boolean isSelected, boolean hasScheme) {
        float centerY = mTextBaseLine;
        int playDayX = startX + mItemWidth / 2;
        // Scheme dates use mSchemeTextPaint. All other dates use mCurDayTextPaint for the current day, then, as in the month view,
        // mSelectTextPaint (selected) or mCurMonthTextPaint (not selected) inside the current month and mOtherMonthTextPaint outside it.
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
