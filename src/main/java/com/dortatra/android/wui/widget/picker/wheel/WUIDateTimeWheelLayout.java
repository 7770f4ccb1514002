/*
 * Six wheels, each followed by a label, keep their selected values in mValues, indexed
 * YEAR..SECOND. setRange copies start, end and default into arrays and calls refreshFrom(YEAR),
 * which rebuilds each wheel's items from min to max and clamps its value. When a wheel is
 * selected, its value is stored, only the wheels after it are rebuilt, and the listener then gets
 * all six values. Hidden wheels still keep and refresh their values. Modes and formatters may be
 * set before setRange, because refreshFrom does nothing until mStart is set.
 */
package com.dortatra.android.wui.widget.picker.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second (those the date and time modes show),
 * kept inside a start..end range: each wheel offers only the values that, with the wheels before
 * it, stay in range.
 */
public class WUIDateTimeWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(int year, int month, int day, int hour, int minute, int second);
    }

    /**
     * Indexes into mWheels, mLabels, mMin, mValues, mStart and mEnd. prefixEquals relies on this
     * year-to-second order.
     */
    public static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    public final WUIWheelView[] mWheels = new WUIWheelView[6];
    public final TextView[] mLabels = new TextView[6];
    /** the first value each wheel offers */
    public final int[] mMin = new int[6];
    /**
     * mValues[i] - mMin[i] is wheel i's position, and onWheelSelected reverses that to get the
     * value back.
     */
    public final int[] mValues = new int[6];
    /**
     * Null until setRange is called, and while it is null refreshFrom returns at once.
     */
    public int[] mStart;
    public int[] mEnd;
    /**
     * With these defaults, the year, month, day, hour and minute wheels are shown, and the second
     * wheel is hidden.
     */
    public int mDateMode = DateMode.YEAR_MONTH_DAY;
    public int mTimeMode = TimeMode.HOUR_24_NO_SECOND;
    public DateItemFormatter mDateFormatter;
    public TimeItemFormatter mTimeFormatter;
    public OnDateTimeSelectedListener mListener;

    public WUIDateTimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            mWheels[i] = new WUIWheelView(context);
            // The layout listens to every wheel, and onWheelSelected finds which one fired by
            // comparing references.
            mWheels[i].setOnWheelChangedListener(this);
            addView(mWheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mLabels[i] = new TextView(context);
            addView(mLabels[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateVisibility();
    }

    public void setDateMode(int dateMode) {
        mDateMode = dateMode;
        updateVisibility();
    }

    public void setTimeMode(int timeMode) {
        mTimeMode = timeMode;
        updateVisibility();
    }

    public void setDateLabels(CharSequence year, CharSequence month, CharSequence day) {
        mLabels[YEAR].setText(year);
        mLabels[MONTH].setText(month);
        mLabels[DAY].setText(day);
    }

    public void setTimeLabels(CharSequence hour, CharSequence minute, CharSequence second) {
        mLabels[HOUR].setText(hour);
        mLabels[MINUTE].setText(minute);
        mLabels[SECOND].setText(second);
    }

    public void setDateFormatter(DateItemFormatter formatter) {
        mDateFormatter = formatter;
        refreshFrom(YEAR);
    }

    public void setTimeFormatter(TimeItemFormatter formatter) {
        mTimeFormatter = formatter;
        // Rebuilds every wheel so its items use the new formatter; before setRange this does
        // nothing.
        refreshFrom(YEAR);
    }

    public void setOnDateTimeSelectedListener(OnDateTimeSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Sets the range and selects defaultValue (clamped into the range).
     */
    public void setRange(DateTimeBean start, DateTimeBean end, DateTimeBean defaultValue) {
        mStart = start.toArray();
        mEnd = end.toArray();
        // The default is copied into mValues, so later changes to the bean do not move the wheels;
        // refreshFrom then clamps it into range.
        System.arraycopy(defaultValue.toArray(), 0, mValues, 0, 6);
        refreshFrom(YEAR);
    }

    public boolean isShown(int field) {
        switch (field) {
            case YEAR:
                return mDateMode == DateMode.YEAR_MONTH_DAY || mDateMode == DateMode.YEAR_MONTH;
            case MONTH:
                return mDateMode != DateMode.NONE;
            case DAY:
                return mDateMode == DateMode.YEAR_MONTH_DAY || mDateMode == DateMode.MONTH_DAY;
            case HOUR:
                return mTimeMode != TimeMode.NONE;
            case MINUTE:
                return mTimeMode != TimeMode.NONE && mTimeMode != TimeMode.HOUR_24_ONLY_HOUR;
            default:
                // Covers SECOND and any other field number.
                return mTimeMode == TimeMode.HOUR_24_HAS_SECOND || mTimeMode == TimeMode.HOUR_12_HAS_SECOND;
        }
    }

    private void updateVisibility() {
        for (int i = 0; i < 6; i++) {
            int visibility = isShown(i) ? View.VISIBLE : View.GONE;
            mWheels[i].setVisibility(visibility);
            mLabels[i].setVisibility(visibility);
        }
    }

    /**
     * True when every wheel before field holds the bound's value, which means field is still
     * limited by that bound. For YEAR the prefix is empty, so this gives true.
     */
    private boolean prefixEquals(int[] bound, int field) {
        for (int i = 0; i < field; i++) {
            if (mValues[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private int absoluteMax(int field) {
        switch (field) {
            case MONTH:
                return 12;
            case DAY:
                Calendar calendar = Calendar.getInstance();
                // clear() removes the current time, and day 1 is valid in any month, so only the
                // chosen year and month decide the result: 2024 month 2 gives 29, and 2023 month 2
                // gives 28.
                calendar.clear();
                calendar.set(mValues[YEAR], mValues[MONTH] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                // 12-hour modes offer hours 1-12, and 24-hour modes offer 0-23.
                return isHour12() ? 12 : 23;
            default:
                return 59;
        }
    }

    private boolean isHour12() {
        return mTimeMode == TimeMode.HOUR_12_NO_SECOND || mTimeMode == TimeMode.HOUR_12_HAS_SECOND;
    }

    private String format(int field, int value) {
        // YEAR..DAY are 0-2 and HOUR..SECOND are 3-5, so the comparisons split date from time.
        // Without a matching formatter, the plain number is shown.
        if (field <= DAY && mDateFormatter != null) {
            return field == YEAR ? mDateFormatter.formatYear(value)
                    : field == MONTH ? mDateFormatter.formatMonth(value) : mDateFormatter.formatDay(value);
        }
        if (field >= HOUR && mTimeFormatter != null) {
            return field == HOUR ? mTimeFormatter.formatHour(value)
                    : field == MINUTE ? mTimeFormatter.formatMinute(value) : mTimeFormatter.formatSecond(value);
        }
        return String.valueOf(value);
    }

    /**
     * Recomputes the offered values of the wheels from field on, clamping their selection.
     */
    private void refreshFrom(int field) {
        if (mStart == null) {
            return;
        }
        for (int i = field; i < 6; i++) {
            // Year always starts at the start year. A later wheel starts at the start's value only
            // while all earlier wheels equal the start; otherwise it starts at 1 for month, day
            // and the 12-hour hour, and at 0 for the rest. With start 2024-03-15, selecting
            // 2024-03 gives a day minimum of 15, and 2024-04 gives 1.
            int min = i == YEAR ? mStart[YEAR] : prefixEquals(mStart, i) ? mStart[i]
                    : (i == MONTH || i == DAY || (i == HOUR && isHour12())) ? 1 : 0;
            // The maximum mirrors the minimum: the end's value while the prefix matches the end,
            // and otherwise the field's absolute maximum.
            int max = i == YEAR ? mEnd[YEAR] : prefixEquals(mEnd, i) ? mEnd[i] : absoluteMax(i);
            // Caps a bound at the field's absolute maximum, so end day 31 in a 30-day month
            // becomes 30. It also never lets max fall below min, so each wheel keeps at least one
            // item.
            max = Math.max(min, Math.min(max, i == YEAR ? max : absoluteMax(i)));
            // Clamps the held value into min..max; a default before the start snaps to min.
            mValues[i] = Math.max(min, Math.min(mValues[i], max));
            mMin[i] = min;
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(format(i, v));
            }
            // The position is the value's offset from min, and onWheelSelected relies on that when
            // it turns a position back into a value.
            mWheels[i].setData(items, mValues[i] - min);
        }
    }

    public DateTimeBean getSelectedDateTime() {
        return new DateTimeBean(mValues[YEAR], mValues[MONTH], mValues[DAY], mValues[HOUR], mValues[MINUTE], mValues[SECOND]);
    }

    @Override
    public void onWheelSelected(WUIWheelView view, int position) {
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == view) {
                // Turns the position back into a value. Refreshing from i + 1 then re-clamps the
                // later wheels: moving from the start month to a later month widens the day wheel
                // from the start day down to 1.
                mValues[i] = mMin[i] + position;
                refreshFrom(i + 1);
                break;
            }
        }
        // Fires after every selection, including one from a view that matched none of the six
        // wheels.
        if (mListener != null) {
            mListener.onDateTimeSelected(mValues[YEAR], mValues[MONTH], mValues[DAY], mValues[HOUR], mValues[MINUTE], mValues[SECOND]);
        }
    }

    @Override
    public void onWheelScrolled(WUIWheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WUIWheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WUIWheelView view) {
    }
}
