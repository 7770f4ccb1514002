/*
 * Formats dates for wheels that show fixed-width numbers rather than unit labels.
 */
package com.dortatra.android.wui.widget.picker.wheel;

public class SimpleDateItemFormatter implements DateItemFormatter {

    @Override
    public String formatDay(int day) {
        // Values below 10 get a leading zero, so 7 becomes "07" and 12 stays "12"; the month
        // formatter below works the same way.
        return (day < 10 ? "0" : "") + day;
    }

    @Override
    public String formatMonth(int month) {
        return (month < 10 ? "0" : "") + month;
    }

    @Override
    public String formatYear(int year) {
        // Years are shown as given, so 25 shows as "25".
        return "" + year;
    }
}
