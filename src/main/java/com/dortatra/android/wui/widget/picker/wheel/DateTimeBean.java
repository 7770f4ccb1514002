/*
 * Holds six public int fields and can be built from the current Calendar time, either now or some
 * years ahead. of converts Calendar's fields into this form. toArray gives the year-to-second
 * order that WUIDateTimeWheelLayout indexes with its YEAR..SECOND constants.
 */
package com.dortatra.android.wui.widget.picker.wheel;

import java.util.Calendar;

/**
 * A date and time as the wheels show it: month 1-12, day 1-31, hour 0-23.
 */
public class DateTimeBean {
    public int mYear;
    public int mMonth;
    public int mDay;
    public int mHour;
    public int mMinute;
    public int mSecond;

    public DateTimeBean(int year, int month, int day, int hour, int minute, int second) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mHour = hour;
        mMinute = minute;
        mSecond = second;
    }

    private static DateTimeBean of(Calendar calendar) {
        // Calendar.MONTH runs from 0 to 11, hence the +1: January (0) becomes 1.
        return new DateTimeBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public static DateTimeBean now() {
        // Calendar.getInstance uses the default time zone and locale.
        return of(Calendar.getInstance());
    }

    /**
     * Now, the given number of years ahead.
     */
    public static DateTimeBean yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add keeps the date valid: from 29 February, adding one year gives 28 February,
        // and the time of day is kept.
        calendar.add(Calendar.YEAR, years);
        return of(calendar);
    }

    /**
     * The fields from year to second, in that order.
     */
    public int[] toArray() {
        return new int[]{mYear, mMonth, mDay, mHour, mMinute, mSecond};
    }

    public int getYear() {
        return mYear;
    }

    /**
     * The setters do no range checks, so a value such as month 13 is stored as given.
     */
    public void setYear(int year) {
        mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public int getHour() {
        return mHour;
    }

    public void setHour(int hour) {
        mHour = hour;
    }

    public int getMinute() {
        return mMinute;
    }

    public void setMinute(int minute) {
        mMinute = minute;
    }

    public int getSecond() {
        return mSecond;
    }

    public void setSecond(int second) {
        mSecond = second;
    }
}
