package com.dortatra.android.wui.widget.picker.wheel;

/**
 * Turns hour, minute and second values into display text for the time wheels.
 */
public interface TimeItemFormatter {
    /**
     * 时间格式化
     * @param hour 小时
     */
    String formatHour(int hour);

    /**
     * 分格式化
     * @param minute 分
     */
    String formatMinute(int minute);

    /**
     * 秒钟格式化
     * @param second 秒钟
     */
    String formatSecond(int second);
}
