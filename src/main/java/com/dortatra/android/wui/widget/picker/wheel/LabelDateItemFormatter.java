/*
 * Formats each date part as the bare number followed by a Chinese unit character, with no padding,
 * e.g. 5 becomes "5日" and 2024 becomes "2024年".
 */
package com.dortatra.android.wui.widget.picker.wheel;

public class LabelDateItemFormatter implements DateItemFormatter {

    @Override
    public String formatDay(int day) {
        return day + "日";
    }

    @Override
    public String formatMonth(int month) {
        return month + "月";
    }

    @Override
    public String formatYear(int year) {
        return year + "年";
    }
}
