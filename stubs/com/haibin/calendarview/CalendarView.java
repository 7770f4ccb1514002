/*
 * Stand-in for the haibin CalendarView library (com.haibin:calendarview, not served by any
 * registry): shows one month as rows of day cells; a tapped day is selected and reported to the
 * listener, days in the scheme map are drawn in their scheme colour. Only the members the app
 * calls are here.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The week always starts on Sunday here (a month whose 1st falls on a Wednesday gets 3 blank cells
 * before it), while the library can start it on another day through its week-start setting.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only LinearLayout, so the month is always laid out as rows of plain
     * TextViews and no custom MonthView or WeekView is used here; the library reads its own
     * attributes from them, among them the classes of the views that draw the cells.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** One day at a time is selected (the only mode this stand-in has). */
    public void setSelectSingleMode() {
        selected = null;
        render();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        render();
    }

    /** Selects the day and shows its month, without reporting it to the listener. */
    public void setSelectStartCalendar(Calendar calendar) {
        selected = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
    }

    /** Selects the day and shows its month, and reports it to the listener as not clicked. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        setSelectStartCalendar(calendar);
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, false);
        }
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return shownYear;
    }

    public int getCurMonth() {
        return shownMonth;
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        render();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void render() {
        removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (cell < lead) {
                continue;
            }
            Calendar day = new Calendar();
            day.setYear(shownYear);
            day.setMonth(shownMonth);
            day.setDay(cell - lead + 1);
            text.setText(String.valueOf(day.getDay()));
            Calendar scheme = schemes.get(day.toString());
            if (day.equals(selected)) {
                text.setBackgroundColor(Color.parseColor("#1E6FFF"));
                text.setTextColor(Color.WHITE);
            } else if (scheme != null) {
                text.setTextColor(scheme.getSchemeColor());
            }
            text.setOnClickListener(v -> {
                selected = day;
                render();
                if (selectListener != null) {
                    selectListener.onCalendarSelect(day, true);
                }
            });
        }
        for (int pad = (lead + days) % 7; pad != 0 && pad < 7; pad++) {
            row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
