/*
 * Builds a date-time picker from six number wheels placed side by side in a given LinearLayout,
 * indexed 0 to 5 as year, month, day, hour, minute and second. setPicker loads and selects a time,
 * then updateRanges narrows the month, day and hour wheels to fit the configured limits and the
 * selected year and month. A selection on the year, month or day wheel runs updateRanges again,
 * and a selection on any wheel notifies the optional ISelectTimeCallback. getTime reads the
 * current values back as text. The range and hour setters only store values, so call them before
 * setPicker.
 */
package com.tencent.cloud.uikit.widget.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.tencent.cloud.uikit.widget.pickerview.adapter.NumericWheelAdapter;
import com.tencent.cloud.uikit.widget.pickerview.listener.ISelectTimeCallback;
import com.tencent.cloud.uikit.widget.wheelview.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Six wheels (year, month, day, hours, minutes, seconds) in a row, the ones that {@code type}
 * turns on shown. Month and day wheels keep to the range and to the days of the chosen month.
 */
public class WheelTime {

    /**
     * Shared by every instance; the pattern matches the text that getTime builds, so callers can
     * parse that text with it.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Default unit suffixes in wheel index order; setLabels uses them again for any null argument.
     */
    private static final String[] DEFAULT_LABELS = {"年", "月", "日", "时", "分", "秒"};

    /**
     * Index order is fixed: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second; every method
     * relies on it.
     */
    private final WheelView[] wheels = new WheelView[6];
    private ISelectTimeCallback selectChangeCallback;
    /**
     * Month bounds here are 1-based, unlike Calendar.MONTH; start and end day apply only in the
     * start and end month of the start and end year.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;
    private int startHour = 0;
    private int endHour = 23;
    /**
     * When true, the hour wheel cannot go below the current hour while the selected date is today.
     */
    private boolean startHourNow;
    private boolean lunar;

    /**
     * The view must be a LinearLayout, or the cast throws. Any existing children are removed
     * first, so the same container can be rebuilt.
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        LinearLayout layout = (LinearLayout) view;
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.removeAllViews();
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(view.getContext());
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            wheel.setLabel(DEFAULT_LABELS[i]);
            // A wheel shows only if type has a true entry at its index; a null or short array
            // hides the remaining wheels.
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            final int index = i;
            wheel.setOnItemSelectedListener(position -> {
                // Only year, month and day changes can alter the allowed months, days or hour
                // floor, so time wheels skip the range update.
                if (index < 3) {
                    updateRanges();
                }
                if (selectChangeCallback != null) {
                    selectChangeCallback.onTimeSelectChanged();
                }
            });
            wheels[i] = wheel;
            // Zero width with weight 1 lets the visible wheels share the row equally; GONE wheels
            // take no space.
            layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Selects the given time; month is zero-based, as in {@link Calendar#MONTH}. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        // Each wheel first gets its full range, and setWheel clamps the value into it. For
        // example, year 2200 with endYear 2100 selects 2100.
        setWheel(0, startYear, endYear, year);
        setWheel(1, 1, 12, month + 1);
        setWheel(2, 1, 31, day);
        setWheel(3, 0, 23, h);
        setWheel(4, 0, 59, m);
        setWheel(5, 0, 59, s);
        // Needed after loading, because the full 1 to 31 day range and the 0 to 23 hour range
        // ignore the month length and the configured limits.
        updateRanges();
    }

    /**
     * Replaces the adapter and selects by offset from min: min 1990 and value 2000 give item index
     * 10.
     */
    private void setWheel(int index, int min, int max, int value) {
        wheels[index].setAdapter(new NumericWheelAdapter(min, max));
        wheels[index].setCurrentItem(Math.max(min, Math.min(max, value)) - min);
    }

    /**
     * Returns 0 before any adapter is set or when the item is not an Integer.
     */
    private int value(int index) {
        WheelView wheel = wheels[index];
        if (wheel.getAdapter() == null) {
            return 0;
        }
        Object item = wheel.getAdapter().getItem(wheel.getCurrentItem());
        return item instanceof Integer ? (Integer) item : 0;
    }

    /** Narrows the month, day and hour wheels to the range for the year and month selected. */
    private void updateRanges() {
        // Does nothing until setPicker has installed adapters.
        if (wheels[0].getAdapter() == null) {
            return;
        }
        int year = value(0);
        // Months are cut only in the boundary years. Example: startYear 2020 and startMonth 3 give
        // 3 to 12 in 2020, and 1 to 12 in 2021.
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        int month = Math.max(minMonth, Math.min(maxMonth, value(1)));
        setWheel(1, minMonth, maxMonth, month);
        // Day 1 of the chosen month keeps the field from rolling into the next month, so
        // getActualMaximum gives that month's length, such as 29 for February 2024.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        if (year == endYear && month == endMonth) {
            maxDay = Math.min(maxDay, endDay);
        }
        // Keeps the chosen day when it still fits, otherwise the nearest bound: day 31 becomes 30
        // in April.
        int day = Math.max(minDay, Math.min(maxDay, value(2)));
        setWheel(2, minDay, maxDay, day);
        int minHour = startHour;
        Calendar now = Calendar.getInstance();
        if (startHourNow && year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) + 1
                && day == now.get(Calendar.DAY_OF_MONTH)) {
            minHour = Math.max(startHour, now.get(Calendar.HOUR_OF_DAY));
        }
        // Reads the hour before the adapter is replaced, so the chosen hour survives unless it
        // falls below the new floor.
        setWheel(3, minHour, endHour, value(3));
    }

    /** The selected time as "yyyy-MM-dd HH:mm:ss" ({@link #dateFormat}). */
    public String getTime() {
        // Uses the 1-based month value, so March 5 2024 08:07:09 gives "2024-03-05 08:07:09".
        return String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d:%02d",
                value(0), value(1), value(2), value(3), value(4), value(5));
    }

    /**
     * A null argument keeps that side's previous bounds. The wheels change only at the next
     * setPicker call or date selection.
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * The year and hour setters take effect at the next setPicker call.
     */
    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setStartHourNow(boolean startHourNow) {
        this.startHourNow = startHourNow;
    }

    public void setLunarMode(boolean lunar) {
        this.lunar = lunar;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    /**
     * A null label keeps the default suffix for that wheel.
     */
    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i] != null ? labels[i] : DEFAULT_LABELS[i]);
        }
    }

    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        int[] offsets = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setTextXOffset(offsets[i]);
        }
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(count);
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wheel : wheels) {
            wheel.setAlphaGradient(alphaGradient);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(color);
        }
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(type);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(color);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(color);
        }
    }

    public void isCenterLabel(boolean centerLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(centerLabel);
        }
    }
}
