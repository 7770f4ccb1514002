/*
 * Turns day, month and year numbers into the text shown on each wheel item.
 */
package com.dortatra.android.wui.widget.picker.wheel;

public interface DateItemFormatter {

    /**
     * 日期格式化
     */
    String formatDay(int day);

    /**
     * 月份格式化
     */
    String formatMonth(int month);

    /**
     * 年格式化
     */
    String formatYear(int year);
}
