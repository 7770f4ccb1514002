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
    public void h() {
        // Same rule as the month view: integer division first, so a minimum of 103 gives 40.
        selectedRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制点标记
     *
     * @param startX   起点的x坐标
     * @param calendar 日历日期
     */
    @Override
    public void w(Canvas canvas, Calendar calendar, int startX) {
        int playDayX = startX + q / 2;
        // This signature has no startY, so vertical positions come from p and r alone. The dot
        // sits dotOffset * 3 above p.
        int playDayY = p - dotOffset * 3;
        if (e(calendar)) {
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
    public boolean x(Canvas canvas, Calendar calendar, int startX, boolean isSelected) {
        // Centred on the same column centre as the day text, startX + q / 2.
        canvas.drawCircle(startX + q / 2, p / 2, selectedRadius, i);
        return false;
    }

    /**
     * 绘制日期
     *
     * @param startX   起点的x坐标
     * @param calendar 日历日期
     */
    @Override
    public void y(Canvas canvas, Calendar calendar, int startX, boolean isSelected, boolean hasScheme) {
        float centerY = r;
        int playDayX = startX + q / 2;
        // Scheme dates use k. All other dates use l for the current day, b inside the current
        // month and j outside it, selected or not.
        if (hasScheme) {
            String text = String.valueOf(calendar.getDay());
            canvas.drawText(text, playDayX, centerY, k);
        } else if (isSelected) {
            String text = String.valueOf(calendar.getDay());
            Paint paint = calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b : j;
            canvas.drawText(text, playDayX, centerY, paint);
        } else {
            String text = String.valueOf(calendar.getDay());
            Paint paint = calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b : j;
            canvas.drawText(text, playDayX, centerY, paint);
        }
    }

}
